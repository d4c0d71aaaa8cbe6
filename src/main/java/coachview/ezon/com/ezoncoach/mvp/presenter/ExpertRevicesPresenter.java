/*
 * Presenter over OrderRecordModel that covers several order-related requests: the module list,
 * order messages with a first page and later pages, resource upload, replying to an order with
 * media, file download with progress, video counting, the activity list and liking an order post.
 * Each public request method passes its arguments to the matching model method unchanged. Each
 * OrderRecordContract.Listener callback forwards its payload to the matching refresh method on the
 * view, and only when the view field is non-null. Apart from the inherited model and view fields
 * it keeps no state, so ordering between requests is left to the view and the model.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ExpertRevicesPresenter extends BasePresenter<OrderRecordModel, OrderRecordContract.View>
        implements OrderRecordContract.Listener {

    @Inject
    public ExpertRevicesPresenter(OrderRecordModel model, OrderRecordContract.View rootView) {
        super(model, rootView);

        // Registers this presenter with the model as its Listener and gives it the view's context.
        // This needs mModel and mRootView, which super has just set, and it fails with a
        // NullPointerException if the view is null.
        mModel.buildContext(mRootView.getViewContext(), this);

    }


    @Override
    public void getModulesSuccess(EzonZld.GetModulesResponse getModulesResponse) {
        if (mRootView != null)
            mRootView.refreshGetModulesSuccess(getModulesResponse);
    }

    @Override
    public void getModulesFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetModulesFail(err);
    }

    public void getModules() {
        // Takes no arguments; the answer comes back through getModulesSuccess or getModulesFail
        // above.
        mModel.getModules();
    }

    @Override
    public void getOrderMsgSuccess(EzonZld.GetOrderMsgListResponse getOrderMsgListResponse) {
        // Both guard styles in this class, the early return and the single if, behave the same:
        // nothing reaches a null view.
        if (mRootView == null)
            return;
        mRootView.refreshGetOrderMsgSuccess(getOrderMsgListResponse);
    }

    @Override
    public void getOrderMsgFail(String err) {
        if (mRootView == null)
            return;
        mRootView.refreshGetOrderMsgFail(err);
    }

    /**
     * Both flags reach the model unchanged; getOrderMsgMore takes the same pair plus an updateTime.
     */
    public void getOrderMsg(boolean isExpert, boolean isZjdp) {
        mModel.getOrderMsg(isExpert, isZjdp);
    }

    @Override
    public void getOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse getOrderMsgListResponse) {
        // Later pages have their own success refresh, so the view can tell appending apart from
        // replacing.
        if (mRootView == null)
            return;
        mRootView.refreshGetOrderMsgMoreSuccess(getOrderMsgListResponse);
    }

    @Override
    public void uploadRescourceSuccess(Common.UploadDocumentResourceResponse uploadDocumentResourceResponse) {
        if (mRootView == null)
            return;
        // The upload response object goes to the view intact, with nothing unpacked here.
        mRootView.refreshUploadRescourceSuccess(uploadDocumentResourceResponse);
    }

    @Override
    public void uploadRescourceFail(String err) {
        if (mRootView == null)
            return;
        mRootView.refreshUploadRescourceFail(err);
    }

    /**
     * updateTime is handed to the model as the paging position, along with the same two flags as
     * getOrderMsg.
     */
    public void getOrderMsgMore(boolean isExpert, boolean isZjdp, long updateTime) {
        mModel.getOrderMsgMore(isExpert, isZjdp, updateTime);
    }

    public void uploadRescource(List<File> files, String waterVideoName) {
        // The file list and watermark video name are passed as given; no empty-list check is made
        // before the model call.
        mModel.uploadRescource(files, waterVideoName);
    }

    @Override
    public void replySuccess() {
        if (mRootView == null)
            return;
        // No payload is passed, so the view learns only that the reply went through, not which
        // order.
        mRootView.refreshReplySuccess();

    }

    @Override
    public void replyFail(String err) {
        if (mRootView == null)
            return;
        mRootView.refreshReplyFail(err);
    }

    /**
     * Named replyOrder here but calls the model's reply; the media list and isPrivate are forwarded
     * as given.
     */
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> exportMediaInfos, boolean isPrivate) {
        mModel.reply(orderId, exportMediaInfos, isPrivate);
    }

    @Override
    public void downloadFileProgress(int progress) {
        if (mRootView == null)
            return;
        // The progress int is forwarded raw with no clamping or throttling, so the view gets every
        // value the model reports.
        mRootView.refreshDownloadFileProgress(progress);
    }

    @Override
    public void downloadFileSuccess(long orderId, String filePath, boolean isPrivate) {
        if (mRootView == null)
            return;
        // orderId and isPrivate come along with the saved path, so the view can match the finished
        // download to its order without keeping its own record.
        mRootView.refreshDownloadFileSuccess(orderId, filePath, isPrivate);
    }

    @Override
    public void downloadFileFail(String err) {
        if (mRootView == null)
            return;
        mRootView.refreshDownloadFileFail(err);
    }

    public void downloadFile(long orderId, String savePath, String url, boolean isPrivate) {
        // Results come back through the three download callbacks above: progress, success or
        // failure.
        mModel.downloadFile(orderId, savePath, url, isPrivate);
    }

    @Override
    public void videoIncSuccess() {
        if (mRootView == null)
            return;
        mRootView.refreshVideoIncSuccess();
    }

    @Override
    public void videoIncFail() {
        if (mRootView == null)
            return;
        // Unlike the other failure callbacks this one carries no message, so the view can only
        // show a generic failure.
        mRootView.refreshVideoIncFail();
    }

    /**
     * videoName is a String, while videoSourceId is a single long; both go to the model unchanged.
     */
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType) {
        mModel.videoInc(videoName, videoSourceId, zldArticleType);
    }

    @Override
    public void getActivityListSuccess(EzonZldActivity.GetActivityListResponse getActivityListResponse) {
        // First-load and load-more results go to different refresh methods on the view.
        if (mRootView != null)
            mRootView.refreshGetActivityListSuccess(getActivityListResponse);
    }

    @Override
    public void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse getActivityListResponse) {
        if (mRootView != null)
            mRootView.refreshGetActivityListMoreSuccess(getActivityListResponse);
    }

    @Override
    public void getActivityListFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetActivityListFail(err);
    }

    /**
     * isHot and updateTime are forwarded unchanged. First load and load-more have separate success callbacks
     * but share one failure callback.
     */
    public void getActivityList(int isHot, long updateTime) {
        mModel.getActivityList(isHot, updateTime);
    }

    @Override
    public void likeMaraPostSuccess(long orderId, Race.UpdateThumbResponse updateThumbResponse) {
        // The order id and the thumb response go to the view together, unchanged.
        if (mRootView != null)
            mRootView.refreshLikeMaraPostSuccess(orderId, updateThumbResponse);
    }

    @Override
    public void likeMaraPostFail(String err) {
        if (mRootView != null)
            mRootView.refreshLikeMaraPostFail(err);
    }

    /**
     * Takes the whole order message; the success callback identifies the order only by orderId.
     */
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo ezonZLDOrderMsgInfo) {
        // The whole message object is handed to the model, which picks out what the request needs.
        mModel.likeMaraPost(ezonZLDOrderMsgInfo);
    }
}
