/*
 * Relays the order record screen's requests to OrderRecordModel and passes the results back to the
 * view. Requests cover the first and later pages of order messages, resource upload, replying to
 * an order and downloading a file. The presenter keeps no state of its own, so each request method
 * simply forwards its arguments. The constructor registers the presenter as the model's listener.
 * Callbacks with bodies return early when mRootView is null and otherwise pass the result to the
 * matching refresh method on the view.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderRecordPresenter extends BasePresenter<OrderRecordModel, OrderRecordContract.View> implements OrderRecordContract.Listener {

    @Inject
    public OrderRecordPresenter(OrderRecordModel model, OrderRecordContract.View view) {
        super(model, view);
        // Uses mModel and mRootView as set by the superclass constructor; results then arrive
        // through the overrides below.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getOrderMsg(boolean isExpert, boolean isZjdp) {
        // Requests the first page; results come back through getOrderMsgSuccess or
        // getOrderMsgFail.
        mModel.getOrderMsg(isExpert, isZjdp);
    }

    /**
     * This presenter keeps no paging state of its own, so the caller supplies the updateTime cursor.
     */
    public void getOrderMsgMore(boolean isExpert, boolean isZjdp, long updateTime) {
        // Later pages come back through getOrderMsgMoreSuccess, kept apart from first-page results
        // so the view can append rather than replace.
        mModel.getOrderMsgMore(isExpert, isZjdp, updateTime);
    }

    public void uploadRescource(List<File> fileList, String waterVideoName) {
        // The upload response reaches the view through uploadRescourceSuccess, or through
        // uploadRescourceFail on error.
        mModel.uploadRescource(fileList, waterVideoName);
    }

    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> mediaList, boolean isPrivate) {
        // The model method is named reply; the outcome returns through replySuccess or replyFail.
        mModel.reply(orderId, mediaList, isPrivate);
    }

    public void downloadFile(long orderId, String savePath, String url, boolean isPrivate) {
        // downloadFileSuccess receives the same order id and privacy flag back along with the
        // saved path.
        mModel.downloadFile(orderId, savePath, url, isPrivate);
    }

    @Override
    public void getModulesSuccess(EzonZld.GetModulesResponse response) {
        // A result that arrives with no view attached is dropped.
        if (mRootView == null) return;
        mRootView.refreshGetModulesSuccess(response);

    }

    @Override
    public void getModulesFail(String error) {
        if (mRootView == null) return;
        mRootView.refreshGetModulesFail(error);
    }

    @Override
    public void getOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response) {
        if (mRootView == null) return;
        mRootView.refreshGetOrderMsgSuccess(response);
    }

    @Override
    public void getOrderMsgFail(String error) {
        if (mRootView == null) return;
        mRootView.refreshGetOrderMsgFail(error);

    }

    @Override
    public void getOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response) {
        if (mRootView == null) return;
        mRootView.refreshGetOrderMsgMoreSuccess(response);
    }

    @Override
    public void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {
        if (mRootView == null) return;
        mRootView.refreshUploadRescourceSuccess(response);
    }

    @Override
    public void uploadRescourceFail(String error) {
        if (mRootView == null) return;
        mRootView.refreshUploadRescourceFail(error);
    }

    @Override
    public void replySuccess() {
        if (mRootView == null) return;
        mRootView.refreshReplySuccess();
    }

    @Override
    public void replyFail(String error) {
        if (mRootView == null) return;
        mRootView.refreshReplyFail(error);
    }

    @Override
    public void downloadFileProgress(int progress) {
        if (mRootView == null) return;
        // The progress value is passed on unchanged.
        mRootView.refreshDownloadFileProgress(progress);
    }

    @Override
    public void downloadFileSuccess(long orderId, String filePath, boolean isPrivate) {
        if (mRootView == null) return;
        mRootView.refreshDownloadFileSuccess(orderId, filePath, isPrivate);
    }

    @Override
    public void downloadFileFail(String error) {
        if (mRootView == null) return;
        mRootView.refreshDownloadFileFail(error);
    }

    @Override
    public void likeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response) {

    }

    @Override
    public void likeMaraPostFail(String error) {

    }

    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }

    @Override
    public void getActivityListSuccess(EzonZldActivity.GetActivityListResponse models) {

    }

    @Override
    public void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse models) {

    }

    @Override
    public void getActivityListFail(String error) {

    }
}
