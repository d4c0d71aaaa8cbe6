/*
 * Sits between the fragment and XiaoQuanBuModel. It forwards getChoices to the model and, as the
 * model's listener, relays success or failure to the view. The constructor registers itself and
 * the view's context with the model through buildContext, so the model is ready before any request
 * is made.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class XiaoQuanBuPresenter extends BasePresenter<XiaoQuanBuModel, XiaoQuanBuContract.View> implements XiaoQuanBuContract.Listener {

    @Inject
    public XiaoQuanBuPresenter(XiaoQuanBuModel model, XiaoQuanBuContract.View rootView) {
        super(model, rootView);
        this.mModel.buildContext(this.mRootView.getViewContext(), this);
    }

    public void getChoices(long type, long statusId, long updateTime) {
        this.mModel.getChoices(type, statusId, updateTime);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.get_order_to_status_response response) {
        // Results that arrive while no view is attached are dropped rather than delivered.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(response);
        }
    }

    @Override
    public void getChoicesFail(String errMsg) {
        // Same guard as the success path; without a view, the error message is discarded.
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(errMsg);
        }
    }

}
