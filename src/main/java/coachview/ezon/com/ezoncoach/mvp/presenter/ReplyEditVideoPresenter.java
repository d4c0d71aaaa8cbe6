/*
 * Links a video reply editing screen to its model. Resource uploads and order replies are
 * forwarded to the model with their arguments unchanged. Results come back through the Listener
 * callbacks, which call the view's matching refresh methods. The constructor hands the view's
 * context and this presenter to the model, so callbacks are wired before the first request. Each
 * callback skips the view when mRootView is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReplyEditVideoPresenter extends BasePresenter<ReplyEditVideoModel,ReplyEditVideoContract.View> implements ReplyEditVideoContract.Listener {

    @Inject
    public ReplyEditVideoPresenter(ReplyEditVideoModel model, ReplyEditVideoContract.View view) {
        super(model, view);
        // Requires mRootView to be set when the presenter is built, because getViewContext is
        // called on it without a check.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    public void uploadRescource(List<File> fileList,String waterVideoName){
        // The file list and waterVideoName are passed on unchanged. Null or empty lists are not checked
        // here.
        mModel.uploadRescource(fileList,waterVideoName);
    }

    /**
     * The orderId, media list and privacy flag go to the model as given. The reply result returns
     * through replyOrderSuccess or replyOrderFail.
     */
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> list,boolean isPrivate){
        mModel.replyOrder(orderId,list,isPrivate);
    }

    @Override
    public void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {
        // Passes the parsed upload response to the view without reading it.
        if(mRootView!=null){
            mRootView.refreshUploadRescourceSuccess(response);
        }
    }

    @Override
    public void uploadRescourceFail(String msg) {
        if(mRootView!=null){
            mRootView.refreshUploadRescourceFail(msg);
        }
    }

    @Override
    public void replyOrderSuccess() {
        if(mRootView!=null){
            mRootView.refreshReplyOrderSuccess();
        }
    }

    @Override
    public void replyOrderFail(String msg) {
        if(mRootView!=null){
            mRootView.refreshReplyOrderFail(msg);
        }
    }
}
