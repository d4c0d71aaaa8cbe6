/*
 * Binds AlbumSelectFragment's views with ButterKnife. The constructor looks up the image view,
 * bottom bar and crop overlay into the fragment's fields, and sends clicks on the take-photo and
 * album rows to onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches both listeners.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PhotoView;

public class AlbumSelectFragment_ViewBinding implements Unbinder {
  private AlbumSelectFragment target;

  /**
   * The clickable rows are kept so that unbind can remove their listeners.
   */
  private View viewTakePhoto;

  private View viewAlbum;

  @UiThread
  public AlbumSelectFragment_ViewBinding(final AlbumSelectFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", PhotoView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mViewCrop = Utils.findRequiredView(source, R.id.view_crop_album, "field 'mViewCrop'");
    // findRequiredView throws if the id is not in the inflated layout; the quoted text names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumSelectFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAlbum = null;
    target.mLlBottom = null;
    target.mViewCrop = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
  }
}
