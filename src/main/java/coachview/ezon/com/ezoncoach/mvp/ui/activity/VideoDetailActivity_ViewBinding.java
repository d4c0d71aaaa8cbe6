/*
 * Binds VideoDetailActivity's fields to views found by id in a source view, checking each view's
 * type, and routes clicks on the back icon and the like row to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls the fields and removes both
 * click listeners.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view2131296666;

  /**
   * Holds the like row so unbind can remove its click listener.
   */
  private View view2131297018;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    target.mRlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'mRlDetail'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296666 = view;
    // DebouncingOnClickListener ignores a tap that follows a handled tap too closely, so a quick
    // double tap on back or like runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.parentLike, "field 'mParentLike' and method 'onViewClicked'");
    target.mParentLike = Utils.castView(view, R.id.parentLike, "field 'mParentLike'", LinearLayout.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs only once: target is nulled on the first call, so a second call throws
   * IllegalStateException. Clearing the listeners stops the views from calling back into the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mTvName = null;
    target.mTvDetail = null;
    target.mTvPraiseCount = null;
    target.mRlDetail = null;
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mIvLike = null;
    target.mParentLike = null;

    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
