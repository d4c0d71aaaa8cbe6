/*
 * Presenter that passes fetch requests from the fragment to the model and, as the model's
 * listener, sends each result back to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MemberlistPresenter extends BasePresenter<MemberlistModel, MemberlistContract.View> implements MemberlistContract.Listener {

    @Inject
    public MemberlistPresenter(MemberlistModel model, MemberlistContract.View rootView) {
        super(model, rootView);

        // Hands the view's activity and this presenter to the model at construction, so getChoices
        // can be called right away.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long updateTime,long  cityId) {
        mModel.getChoices(updateTime, cityId);
    }

    @Override
    public void getChoicesSuccess(MemberWelfare.GetMemberStoreToCityResponse response) {
        // The null check drops a late reply when no view is attached.
        if (mRootView != null)
            mRootView.refreshGetChoicesSuccess(response);
    }

    @Override
    public void getChoicesFail(String msg) {
        if (mRootView != null)
            mRootView.refreshGetChoicesFail(msg);
    }
}
