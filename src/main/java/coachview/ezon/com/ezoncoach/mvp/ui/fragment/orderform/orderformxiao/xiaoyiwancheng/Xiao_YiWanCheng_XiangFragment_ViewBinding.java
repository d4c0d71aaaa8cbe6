/*
 * Butter Knife binding for Xiao_YiWanCheng_XiangFragment. The constructor finds the six views by
 * id in the given root and writes them into the fragment's fields, and unbind sets them back to
 * null. Each lookup is required and typed, so a missing id or a view of the wrong class throws at
 * bind time with the field named.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoyiwancheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_YiWanCheng_XiangFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
   */
  private Xiao_YiWanCheng_XiangFragment target;

  @UiThread
  public Xiao_YiWanCheng_XiangFragment_ViewBinding(Xiao_YiWanCheng_XiangFragment target, View source) {
    this.target = target;

    target.iv_xiaodaizhifu_tou = Utils.findRequiredViewAsType(source, R.id.iv_xiaodaizhifu_tou, "field 'iv_xiaodaizhifu_tou'", ImageView.class);
    target.tv_xiaodaizhifu_name = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_name, "field 'tv_xiaodaizhifu_name'", TextView.class);
    target.tv_xiaodaizhifu_shijian = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_shijian, "field 'tv_xiaodaizhifu_shijian'", TextView.class);
    target.iv_xiaodaizhifu = Utils.findRequiredViewAsType(source, R.id.iv_xiaodaizhifu, "field 'iv_xiaodaizhifu'", ImageView.class);
    target.tv_xiaodaizhifu_dingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_dingdanhao, "field 'tv_xiaodaizhifu_dingdanhao'", TextView.class);
    target.tv_xiaodaizhifu_qian = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_qian, "field 'tv_xiaodaizhifu_qian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xiao_YiWanCheng_XiangFragment target = this.target;
    // A second unbind throws instead of quietly passing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder stops referring to the fragment even though the
    // fields are nulled through the local copy.
    this.target = null;

    target.iv_xiaodaizhifu_tou = null;
    target.tv_xiaodaizhifu_name = null;
    target.tv_xiaodaizhifu_shijian = null;
    target.iv_xiaodaizhifu = null;
    target.tv_xiaodaizhifu_dingdanhao = null;
    target.tv_xiaodaizhifu_qian = null;
  }
}
