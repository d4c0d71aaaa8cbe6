/*
 * Connects the views in Member_Item_Fragment's layout to its @BindView fields, and later drops
 * those references. The constructor runs on the UI thread against the fragment's inflated root
 * view, and unbind clears every field the constructor set. unbind can succeed only once per
 * binding, because a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

/**
 * ================================================
 * Description: 商店详情界面 viewbinding
 * ================================================
 */
public class Member_Item_Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound; null marks the binding as already released.
   */
  private Member_Item_Fragment target;

  @UiThread
  public Member_Item_Fragment_ViewBinding(Member_Item_Fragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type. The quoted
    // field name appears in the error thrown when the id is missing from the layout or the view
    // has another type.
    target.mrv_memberitem = Utils.findRequiredViewAsType(source, R.id.rv_memberitem, "field 'mrv_memberitem'", ImageView.class);
    target.mtv_memberitem_name = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_name, "field 'mtv_memberitem_name'", TextView.class);
    target.mtv_memberitem_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_dizhi, "field 'mtv_memberitem_dizhi'", TextView.class);
    target.mtv_memberitem_shijian = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_shijian, "field 'mtv_memberitem_shijian'", TextView.class);
    target.mtv_memberitem_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_jieshao, "field 'mtv_memberitem_jieshao'", TextView.class);
    target.mtv_memberitem_youhui = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_youhui, "field 'mtv_memberitem_youhui'", TextView.class);
    target.mtv_memberitem_wenyi = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_wenyi, "field 'mtv_memberitem_wenyi'", TextView.class);
    target.mrv_memberitema = Utils.findRequiredViewAsType(source, R.id.rv_memberitema, "field 'mrv_memberitema'", ImageView.class);
    target.mtv_memberitem_wener = Utils.findRequiredViewAsType(source, R.id.tv_memberitem_wener, "field 'mtv_memberitem_wener'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Member_Item_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails the null check
    // above with IllegalStateException instead of running twice.
    this.target = null;

    target.mrv_memberitem = null;
    target.mtv_memberitem_name = null;
    target.mtv_memberitem_dizhi = null;
    target.mtv_memberitem_shijian = null;
    target.mtv_memberitem_jieshao = null;
    target.mtv_memberitem_youhui = null;
    target.mtv_memberitem_wenyi = null;
    target.mrv_memberitema = null;
    target.mtv_memberitem_wener = null;
  }
}
