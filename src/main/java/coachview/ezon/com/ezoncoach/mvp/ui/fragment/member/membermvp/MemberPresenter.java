/*
 * Presenter that forwards getChoices from the fragment to the model and, as the model's listener,
 * relays each outcome to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MemberPresenter extends BasePresenter<MemberModel, MemberContract.View> implements MemberContract.Listener {

    @Inject
    public MemberPresenter(MemberModel model, MemberContract.View rootView) {
        super(model, rootView);

        // Registers the view's activity and this presenter with the model at construction, which
        // the model needs before any fetch.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long updateTime) {
        mModel.getChoices(updateTime);
    }

    @Override
    public void getChoicesSuccess(MemberWelfare.GetMemberWelfareModulesResponse response) {
        // A reply that arrives when no view is attached is silently dropped.
        if (mRootView != null)
            mRootView.refreshGetChoicesSuccess(response);
    }

    @Override
    public void getChoicesFail(String msg) {
        if (mRootView != null)
            mRootView.refreshGetChoicesFail(msg);
    }
}
