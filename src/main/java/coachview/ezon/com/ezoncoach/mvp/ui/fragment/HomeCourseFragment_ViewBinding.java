/*
 * Fills HomeCourseFragment's region and type lists, indicator, pager and help button with views
 * found by id in a given root view, and later clears those fields. The constructor runs on the UI
 * thread once the layout exists; unbind releases the references a single time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeCourseFragment_ViewBinding implements Unbinder {
  private HomeCourseFragment target;

  @UiThread
  public HomeCourseFragment_ViewBinding(HomeCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ScrollViewPager.class);
    target.mBtnCardHelp = Utils.findRequiredViewAsType(source, R.id.btn_card_help, "field 'mBtnCardHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRegion = null;
    target.mRvType = null;
    target.mMagicIndicator = null;
    target.mViewpager = null;
    target.mBtnCardHelp = null;
  }
}
