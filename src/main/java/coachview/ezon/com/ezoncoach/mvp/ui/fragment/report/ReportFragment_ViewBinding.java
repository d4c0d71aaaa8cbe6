/*
 * Looks up the list view and the content EditText in the fragment's view and assigns them to
 * ReportFragment. unbind() nulls both fields, so the views are not held after use.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, citing the quoted field, when the id is absent.
    // The EditText lookup is reached only if this one succeeds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.et_content = null;
  }
}
