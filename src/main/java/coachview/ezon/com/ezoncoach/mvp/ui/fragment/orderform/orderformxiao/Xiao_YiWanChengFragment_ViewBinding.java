/*
 * Binds Xiao_YiWanChengFragment to its inflated layout with ButterKnife. The constructor looks up
 * rv_xiaoyiwancheng in the source view and assigns it to the fragment, and fails if that view is
 * missing or is not a RecyclerView. unbind clears the field and the stored target and may run only
 * once; a second call throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_YiWanChengFragment_ViewBinding implements Unbinder {
    private Xiao_YiWanChengFragment target;

    @UiThread
    public Xiao_YiWanChengFragment_ViewBinding(Xiao_YiWanChengFragment target, View source) {
        this.target = target;
        target.rv_xiaoyiwancheng = Utils.findRequiredViewAsType(source, R.id.rv_xiaoyiwancheng, "field 'rv_xiaoyiwancheng'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Xiao_YiWanChengFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_xiaoyiwancheng = null;
    }
}
