/*
 * Loads the message lists about the current user for one screen. Four request methods each ask the
 * model for a different RelatedToMeMsgType (thumbs, comments, at-mentions and system messages)
 * through the same getEngageMsg call. Every answer comes back through a single success or failure
 * callback that carries no type, so the result itself does not say which of the four requests it
 * answers. Callbacks skip the view when it is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OtherInfoPresenter extends BasePresenter<OtherInfoModel, OtherInfoContract.View> implements OtherInfoContract.Listener {

    @Inject
    public OtherInfoPresenter(OtherInfoModel model, OtherInfoContract.View view) {
        super(model, view);
        // Registers this presenter as the listener that receives getEngageMsg results.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void requestLike() {
        //点赞通知消息
        mModel.getEngageMsg(EnumerationFile.RelatedToMeMsgType.RelatedToMe_THUMB);

    }

    public void requestComment() {
        //评论通知消息
        mModel.getEngageMsg(EnumerationFile.RelatedToMeMsgType.RelatedToMe_COMMENT);
    }

    public void requestAt() {
        //@我的通知消息
        mModel.getEngageMsg(EnumerationFile.RelatedToMeMsgType.RelatedToMe_ATTOME);
    }

    public void requestSystem() {
        //系统消息通知
        mModel.getEngageMsg(EnumerationFile.RelatedToMeMsgType.System_MESSAGES);
    }

    @Override
    public void getEngageMsgSuccess(List<EzonZld.EngageMsgInfo> models) {

        if (mRootView != null) {
            // The list is passed to the view as received from the model.
            mRootView.refreshGetEngageMsgSuccess(models);
        }
    }

    @Override
    public void getEngageMsgFail(String err) {
        if (mRootView != null) {
            mRootView.refreshGetEngageMsgFail(err);
        }
    }
}
