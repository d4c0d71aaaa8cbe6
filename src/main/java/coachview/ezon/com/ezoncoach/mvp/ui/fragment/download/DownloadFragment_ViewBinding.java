/*
 * ButterKnife binding that finds the iv_download view in the given root and stores it in
 * mDownload, failing if the view is absent or is not an ImageView. unbind clears the field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
      this.target = target;

    target.mDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mDownload'", ImageView.class);
}

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
      // A second unbind throws, because target was already set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.mDownload = null;
}
}
