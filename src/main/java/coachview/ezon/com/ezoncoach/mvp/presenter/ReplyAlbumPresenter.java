/*
 * Links an album reply screen to the reply-edit-video model and contract. The upload and reply
 * methods forward their arguments to the model unchanged. The model reports through the four
 * Listener callbacks, and each one forwards to a view refresh method only when mRootView is not
 * null. The constructor registers this presenter with the model, together with the view's context,
 * before any request can be made.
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
public class ReplyAlbumPresenter extends BasePresenter<ReplyEditVideoModel,ReplyEditVideoContract.View> implements ReplyEditVideoContract.Listener {

    @Inject
    public ReplyAlbumPresenter(ReplyEditVideoModel model, ReplyEditVideoContract.View view) {
        super(model, view);
        // Needs a non-null view at construction, because getViewContext is called on it without a
        // check.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    public void uploadRescource(List<File> fileList,String waterVideoName){
        // The file list and waterVideoName go to the model as given. Null or empty lists are not checked
        // here.
        mModel.uploadRescource(fileList,waterVideoName);
    }

    /**
     * Arguments go to the model unchanged. The outcome returns through replyOrderSuccess or
     * replyOrderFail.
     */
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> list,boolean isPrivate){
        mModel.replyOrder(orderId,list,isPrivate);
    }

    @Override
    public void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {
        // The upload response object is handed to the view as received. It is not inspected here.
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
