/*
 * Handles three requests from ExpertDetailContract.View: loading one expert by id, uploading
 * files, and buying a consultation. Each request is forwarded unchanged to ExpertDetailModel. The
 * model reports each outcome through a success and fail callback pair, registered in the
 * constructor, and every callback forwards to the matching view refresh method only while
 * mRootView is non-null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ExpertDetailPresenter extends BasePresenter<ExpertDetailModel, ExpertDetailContract.View> implements ExpertDetailContract.Listener {

    @Inject
    public ExpertDetailPresenter(ExpertDetailModel model, ExpertDetailContract.View view) {
        super(model, view);
        // This relies on super(model, view) having set mModel and mRootView. Passing this makes
        // the presenter the model's listener.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void expertDetail(long id) {
        mModel.expertDetail(id);
    }

    /**
     * fileList and waterVideoName go through unchanged. The result returns through
     * uploadRescourceSuccess with the upload response, or through uploadRescourceFail with a
     * message.
     */
    public void uploadRescource(List<File> fileList, String waterVideoName) {
        mModel.uploadRescource(fileList, waterVideoName);
    }

    /**
     * width and height are not checked here, so zero or negative values reach the model
     * as given.
     */
    public void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height) {
        mModel.purchaseAdvisory(expertId, consultUrl, consultContent, picName, width, height);
    }

    @Override
    public void expertDetailSuccess(EzonZld.EzonZLDExpertInfo expert) {
        if (mRootView != null) {
            mRootView.refreshExpertDetailSuccess(expert);
        }
    }

    @Override
    public void expertDetailFail(String errMsg) {
        if (mRootView != null) {
            mRootView.refreshExpertDetailFail(errMsg);
        }
    }

    @Override
    public void uploadRescourceSuccess(Common.UploadDocumentResourceResponse resource) {
        if (mRootView != null) {
            mRootView.refreshUploadRescourceSuccess(resource);
        }
    }

    @Override
    public void uploadRescourceFail(String errMsg) {
        if (mRootView != null) {
            mRootView.refreshUploadRescourceFail(errMsg);
        }
    }

    /**
     * A successful purchase carries no data, so the view is told only that the purchase went
     * through.
     */
    @Override
    public void purchaseSuccess() {
        if (mRootView != null) {
            mRootView.refreshPurchaseSuccess();
        }
    }

    @Override
    public void purchaseFail(String errMsg) {
        if (mRootView != null) {
            mRootView.refreshPurchaseFail(errMsg);
        }
    }
}
