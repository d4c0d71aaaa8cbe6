/*
 * Connects the views of MainActivity2's layout to that activity's fields and sends clicks on four
 * of them to its onViewClick. The constructor looks each view up under the given root and casts
 * it, keeping the four clickable views in private fields. unbind then clears the activity's fields
 * and removes those listeners. The binding has to be made after the layout is set, and unbind may
 * run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  /**
   * Only the clickable views are kept here, because unbind needs them to detach their listeners
   * after the activity's own fields have been cleared.
   */
  private View ivAddView;
  private View tvMoreVideoView;
  private View tvMorePicView;
  private View tvMyRoomView;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so every bound id must exist in the layout.
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, and each of the four views hands its view to the same onViewClick, which has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRvRecentVideos = Utils.findRequiredViewAsType(source, R.id.rv_recent_videos, "field 'mRvRecentVideos'", RecyclerView.class);
    target.mRvRecentPics = Utils.findRequiredViewAsType(source, R.id.rv_recent_pics, "field 'mRvRecentPics'", RecyclerView.class);
    target.mTvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_meida_count, "field 'mTvMediaCount'", TextView.class);
    target.mTvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'mTvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_video, "field 'mTvMoreVideo' and method 'onViewClick'");
    target.mTvMoreVideo = Utils.castView(view, R.id.tv_more_video, "field 'mTvMoreVideo'", TextView.class);
    tvMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pic, "field 'mTvMorePic' and method 'onViewClick'");
    target.mTvMorePic = Utils.castView(view, R.id.tv_more_pic, "field 'mTvMorePic'", TextView.class);
    tvMorePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_room, "field 'mTvMyRoom' and method 'onViewClick'");
    target.mTvMyRoom = Utils.castView(view, R.id.tv_my_room, "field 'mTvMyRoom'", TextView.class);
    tvMyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the line after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.mIvAvator = null;
    target.mIvAdd = null;
    target.mRvRecentVideos = null;
    target.mRvRecentPics = null;
    target.mTvMediaCount = null;
    target.mTvPicCount = null;
    target.mTvMoreVideo = null;
    target.mTvMorePic = null;
    target.mTvMyRoom = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous listener classes.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvMoreVideoView.setOnClickListener(null);
    tvMoreVideoView = null;
    tvMorePicView.setOnClickListener(null);
    tvMorePicView = null;
    tvMyRoomView.setOnClickListener(null);
    tvMyRoomView = null;
  }
}
