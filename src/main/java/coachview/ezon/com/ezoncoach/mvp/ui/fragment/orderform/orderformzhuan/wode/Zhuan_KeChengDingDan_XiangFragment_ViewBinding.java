/*
 * Looks up six views by id in the inflated root view and stores them in the fields of a
 * Zhuan_KeChengDingDan_XiangFragment, then sets those fields back to null in unbind. The
 * constructor must run on the UI thread. findRequiredViewAsType fails if an id is missing from the
 * layout or its view has another type, and the quoted field name goes into that failure message.
 * unbind can run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Zhuan_KeChengDingDan_XiangFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so null means the bindings were already
     * cleared.
     */
    private Zhuan_KeChengDingDan_XiangFragment target;

    @UiThread
    public Zhuan_KeChengDingDan_XiangFragment_ViewBinding(Zhuan_KeChengDingDan_XiangFragment target, View source) {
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
        Zhuan_KeChengDingDan_XiangFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call fails at the check
        // above and does not clear the fields a second time.
        this.target = null;

        target.iv_xiaodaizhifu_tou = null;
        target.tv_xiaodaizhifu_name = null;
        target.tv_xiaodaizhifu_shijian = null;
        target.iv_xiaodaizhifu = null;
        target.tv_xiaodaizhifu_dingdanhao = null;
        target.tv_xiaodaizhifu_qian = null;
    }
}
