/*
 * Binds the fragment's PDFView field from its layout, and clears that field again when the binding
 * is released.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.lidong.pdf.PDFView;

public class CourseClass_WenDanFragment_ViewBinding implements Unbinder {
  private CourseClass_WenDanFragment target;

  @UiThread
  public CourseClass_WenDanFragment_ViewBinding(CourseClass_WenDanFragment target, View source) {
    this.target = target;

    // Throws if the layout has no pdfView view or if that view is not a PDFView. The message names
    // the field.
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClass_WenDanFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfView = null;
  }
}
