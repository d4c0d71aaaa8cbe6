/*
 * Connects the fragment view to the order-status model: it forwards requests to the model and
 * passes the model's results to the view. It registers itself as the model's listener when it is
 * built, so a request made through it reports back here.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class XiaoDaiZhiFuPresenter extends BasePresenter<XiaoDaiZhiFuModel, XiaoDaiZhiFuContract.View>
        implements XiaoDaiZhiFuContract.Listener {

    @Inject
    public XiaoDaiZhiFuPresenter(XiaoDaiZhiFuModel model, XiaoDaiZhiFuContract.View rootView) {
        super(model, rootView);
        // This has to run at construction, before any getChoices call, so the model has a context
        // and a listener when it builds requests.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * Passes the arguments through unchanged, and the result comes back later through the listener
     * methods below.
     */
    public void getChoices(long type, long statusId, long updateTime) {
        mModel.getChoices(type, statusId, updateTime);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.get_order_to_status_response response) {
        // A result that arrives after the view reference has become null is dropped and not
        // delivered.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(response);
        }
    }

    @Override
    public void getChoicesFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(msg);
        }
    }


}
