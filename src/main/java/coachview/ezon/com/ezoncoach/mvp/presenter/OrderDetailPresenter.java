/*
 * Connects the order detail screen's view to its model. Request methods forward straight to
 * OrderDetailModel, and the listener callbacks pass results back to the view, skipping the call
 * when mRootView is null. Beyond relaying, the presenter owns the comment list shown on screen and
 * the paging state used to load it. That list is flat: each root comment is followed by the
 * replies placed under it. Posting, liking and loading replies all edit this one list in place and
 * then hand the whole list to the view again. parentCommentId, set by loadCommentList, decides
 * whether the screen is the top-level list or a reply page.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.os.Build;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.DateUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailContract.View> implements OrderDetailContract.Listener {

    /**
     * The same list instance is passed to the view on every refresh, so edits here are what the
     * view shows after the next refreshGetCommentListSuccess call.
     */
    private List<CommentInfo> mCommentList = new ArrayList<>();
    /**
     * Mode of the outstanding request, saved by loadCommentList: false makes the next list
     * response replace mCommentList, and true makes it append.
     */
    private boolean loadMore = false;
    /**
     * Copied from the last response's isEnd flag. While it is true, load-more calls are dropped
     * until a refresh resets it.
     */
    private boolean isDataEnd = false;
    /**
     * True from the moment a list request is sent until getCommentListSuccess or getCommenListFail
     * clears it. Any loadCommentList call made in between is ignored, not queued.
     */
    private boolean isLoadingComment = false;
    /**
     * Paging cursor taken from the last response's updateTime and sent back on load-more; a
     * refresh sends 0 instead.
     */
    private long lastUpdateTime = 0;
    /**
     * 0 means the top-level comment list, and any other value means a reply page under that
     * comment. It changes how list responses and new replies are placed.
     */
    private long parentCommentId = 0;

    @Inject
    public OrderDetailPresenter(OrderDetailModel model, OrderDetailContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the model's listener, so request results come back through
        // the overridden callbacks below; mRootView must already be set when this runs.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getOrderDetail(long orderId, boolean isExpert) {
        // The outcome returns through getOrderDetailSuccess or getOrderDetailFail, which pass it
        // on to the view.
        mModel.getOrderDetail(orderId, isExpert);
    }

    public void getEzonEventDetail(long id, Race.ThumbUpEventType thumbUpEventType) {
        // A failure reaches the view through getEzonEventFail.
        mModel.getEzonEventDetail(id, thumbUpEventType);
    }

    //大神点赞
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo models) {
        // The model receives the whole order message, and the outcome returns through
        // likeMaraPostSuccess or likeMaraPostFail.
        mModel.likeMaraPost(models);
    }

    public void downloadFile(String savePath, String url) {
        // Unlike the four-argument overload, this one sends no order id or privacy flag along with
        // the request.
        mModel.downloadFile(savePath, url);
    }

    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        // Forwards the video name, source id and article type; videoIncSuccess and videoIncFail
        // relay the outcome to the view.
        mModel.videoInc(videoName, videoSourceId, type);
    }

    /**
     * 下载课件文件
     *
     * @param savePath
     * @param isPrivate
     */
    public void downloadFile(long orderId, String savePath, String url, boolean isPrivate) {
        // The order id and isPrivate flag travel with the request. downloadFileSuccess(long,
        // String, boolean) has the same parameters, so the view can match a finished file to its
        // order.
        mModel.downloadFile(orderId, savePath, url, isPrivate);
    }

    /**
     * 发表评论
     *
     * @param content
     * @param targetUserId
     * @param targetUserName
     * @param parentId
     */
    public void postComment(long articleId, String content, long targetUserId, String targetUserName, long parentId, long rootId) {
        // parentId 0 means a top-level comment. postCommentSuccess takes the same arguments back
        // and builds the local copy of the new comment from them.
        mModel.postComment(articleId, content, targetUserId, targetUserName, parentId, rootId);
    }

    public void likeComment(CommentInfo info) {
        // updateThumbSuccess looks for the given object in mCommentList by reference, so passing
        // an entry taken from that list lets the change land on it.
        mModel.updateThumb(info);
    }

    public void readMsg(long msgId) {
        mModel.readMsg(msgId);
    }

    /**
     * parentCommentId is stored before the early returns, so even a skipped call changes how the
     * next response is read. loadMore is stored only when a request goes out. isDataEnd is reset
     * before it is tested, so a refresh
     * always goes out after the last page.
     */
    public void loadCommentList(long orderId, long parentId, boolean loadMore) {
        this.parentCommentId = parentId;
        if (!loadMore) {
            // A refresh clears the end flag first, so an earlier last page cannot block it.
            isDataEnd = false;
        }
        if (isDataEnd) {
            return;
        }
        // A call made while a request is in flight is dropped, so a refresh issued during a
        // load-more never goes out.
        if (isLoadingComment) {
            return;
        }
        isLoadingComment = true;
        this.loadMore = loadMore;
        // This local shadows the field. Example: after a response with updateTime 1500, a
        // load-more sends 1500 and a refresh sends 0.
        long lastUpdateTime = loadMore ? this.lastUpdateTime : 0;
        mModel.getCommentList(null, orderId, lastUpdateTime, parentId);
    }

    @Override
    public void getEzonEventSuccess(Race.CommentInfoModel commentInfoModel) {

    }

    @Override
    public void getEzonEventFail(String error) {
        // A failure is dropped when there is no view to show it.
        if (mRootView != null)
            mRootView.refreshGetEzonEventFail(error);
    }

    @Override
    public void downloadFileProgress(int progress) {
        if (mRootView != null)
            mRootView.refreshDownloadFileProgress(progress);
    }

    @Override
    public void downloadFileSuccess(String path) {
        if (mRootView != null)
            mRootView.refreshDownloadFileSuccess(path);
    }

    @Override
    public void downloadFileSuccess(long orderId, String path, boolean isPrivate) {
        if (mRootView != null)
            mRootView.refreshDownloadFileSuccess(orderId, path, isPrivate);
    }

    @Override
    public void downloadFileFail(String error) {
        if (mRootView != null)
            mRootView.refreshDownloadFileFail(error);
    }

    @Override
    public void downloadNoWaterFile() {
        if (mRootView != null)
            mRootView.refreshDownloadNoWaterFile();
    }

    @Override
    public void getOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo models) {
        if (mRootView != null) {
            mRootView.refreshGetOrderDetailSuccess(models);
        }
    }

    @Override
    public void getOrderDetailFail(String error) {
        if (mRootView != null) {
            mRootView.refreshGetOrderDetailFail(error);
        }
    }

    @Override
    public void postCommentSuccess(Race.OperateUserCommentResponse response, long orderId, String content, long targetUserId, String targetUserName, long parentCommentId, long rootId) {
        // The parentCommentId here is the parameter, not the field. 0 picks the first message, for
        // a new comment; any other value picks the second, for a reply.
        String successText = parentCommentId == 0 ? "\u8bc4\u8bba\u5df2\u5b8c\u6210" : "\u56de\u590d\u5df2\u5b8c\u6210";

        //本地存一条评论或回复
        User.GetUserInfoResponse userInfo = UserSaver.getInstance().getUserInfo();
        // The local copy is built from the user info held by UserSaver, the device clock formatted
        // as yyyyMMddHHmm and the id returned by the server. This lets the new comment appear
        // without reloading the list.
        Race.CommentInfoModel commentInfoModel = Race.CommentInfoModel.newBuilder()
                .setUserIconPath(userInfo.getIcon().getSmallPath())
                .setUserName(userInfo.getNickName())
                .setCommentTime(DateUtils.getPatternTime("yyyyMMddHHmm", new Date()))
                .setFromUserId(userInfo.getId())
                .setContent(content)
                .setTargetUserId(targetUserId)
                .setTargetUserName(targetUserName)
                .setUserCommentId(response.getUserCommentId())
                .setParentCommentId(parentCommentId)
                .setRootId(rootId)
                .build();

        // The top-level flag follows parentCommentId, and the reply count starts at 0.
        CommentInfo commentInfo = new CommentInfo(commentInfoModel, parentCommentId == 0, 0);

        // A top-level comment is appended at the end of the list; a reply goes through
        // refreshSubComment to find its place.
        if (parentCommentId == 0) {
            mCommentList.add(commentInfo);
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        } else {
            refreshSubComment(commentInfo);
        }

        // The view gets the response and the message after the list has been refreshed.
        if (mRootView != null) {
            mRootView.refreshPoseCommentSuccess(response, successText);
        }
    }

    @Override
    public void postCommentFail(String error) {
        if (mRootView != null)
            mRootView.refreshPoseCommentFail(error);
    }

    /**
     * Places a new reply. On a reply page it is appended at the end. On the top-level list it is
     * matched to its root by rootId, and the root's reply count grows by one. The reply is then
     * inserted after its thread, but only while fewer than three replies are shown.
     */
    private void refreshSubComment(CommentInfo commentInfo) {
        if (isSubCommentPage()) { //二级列表的评论刷新 直接加
            mCommentList.add(commentInfo);
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        } else {
            //更新列表
            CommentInfo parentComment = null;
            long rootId = commentInfo.getCommentData().getRootId();
            // 取最后一条匹配的根评论
            for (int i = 0; i < mCommentList.size(); i++) {
                CommentInfo comment = mCommentList.get(i);
                if (comment.getCommentData().getUserCommentId() == rootId) {
                    parentComment = mCommentList.get(i);
                }
            }
            // If the root comment is not in the list, nothing changes and the view is not
            // refreshed.
            if (parentComment != null) {
                // The raised count is copied onto every reply shown under this root and onto the
                // new reply, so all entries of one thread show the same total.
                int newNum = parentComment.getSubCommentNum() + 1;
                parentComment.setSubCommentNum(newNum);
                List<CommentInfo> subInfoList = new ArrayList<>();
                for (CommentInfo info : mCommentList) {
                    if (info.getCommentData().getRootId() == rootId) {
                        subInfoList.add(info);
                    }
                }
                // With no reply shown yet, the new one goes right after the first entry with the
                // root's id. Example: a root at index 4 puts the new reply at index 5.
                if (subInfoList.isEmpty()) {
                    int lastCommentPos = -1;
                    for (int i = 0; i < mCommentList.size(); i++) {
                        CommentInfo info = mCommentList.get(i);
                        if (info.getCommentData().getUserCommentId() == rootId) {
                            lastCommentPos = i;
                            break;
                        }
                    }
                    commentInfo.setSubCommentNum(parentComment.getSubCommentNum());
                    mCommentList.add(lastCommentPos + 1, commentInfo);
                } else {
                    for (CommentInfo subInfo : subInfoList) {
                        subInfo.setSubCommentNum(parentComment.getSubCommentNum());
                    }
                    if (subInfoList.size() < 3) { //小于3条展示  将新评论插到最后一条
                        int lastCommentPos = -1;
                        commentInfo.setSubCommentNum(parentComment.getSubCommentNum());
                        // Searching from the end finds the thread's last reply. Example: replies
                        // at indexes 5 and 6 put the new one at 7. With three or more shown, it is
                        // not inserted and only the counts change.
                        for (int i = mCommentList.size() - 1; i >= 0; i--) {
                            CommentInfo info = mCommentList.get(i);
                            if (info.getCommentData().getRootId() == rootId) {
                                lastCommentPos = i;
                                break;
                            }
                        }
                        mCommentList.add(lastCommentPos + 1, commentInfo);
                    }
                }
                if (mRootView != null) {
                    mRootView.refreshGetCommentListSuccess(mCommentList);
                }
            }
        }
    }

    private boolean isSubCommentPage() {
        // Reads the field saved by the most recent loadCommentList call.
        return parentCommentId != 0;
    }

    private void addNewComment(CommentInfo commentInfo) {
        // Uses the same placement rules as refreshSubComment.
        refreshSubComment(commentInfo);
    }

    @Override
    public void getCommentListSuccess(Race.GetUserCommentListResponse response) {
        // Cleared before anything else so that the next loadCommentList can send a request.
        isLoadingComment = false;
        if (mRootView != null) {
            mRootView.hideCommentLoading();
        }

        // Uses the mode saved with the request: a refresh replaces the list and a load-more
        // appends to it.
        if (!loadMore) {
            mCommentList.clear();
        }
        // Saved for the next call: the end flag stops further load-more requests, and the cursor
        // is sent with the next one.
        isDataEnd = response.getIsEnd();
        lastUpdateTime = response.getUpdateTime();

        // Both branches build the same list. Iterable.forEach needs API level 24, so older devices
        // use plain loops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            response.getCommentListList().forEach(model -> {
                Race.SubCommentInfo subInfo = model.getSubInfo();
                // Each comment is followed by its preview replies, and all of them carry the
                // thread's total reply count. A comment counts as top-level only when this is not
                // a reply page.
                mCommentList.add(new CommentInfo(model, parentCommentId == 0, subInfo.getCommentNum()));
                subInfo.getSubCommentListList().forEach(subModel -> {
                    mCommentList.add(new CommentInfo(subModel, false, subInfo.getCommentNum()));
                });
            });
        } else {
            for (Race.CommentInfoModel model : response.getCommentListList()) {
                Race.SubCommentInfo subInfo = model.getSubInfo();
                mCommentList.add(new CommentInfo(model, parentCommentId == 0, subInfo.getCommentNum()));
                for (Race.CommentInfoModel subModel : subInfo.getSubCommentListList()) {
                    mCommentList.add(new CommentInfo(subModel, false, subInfo.getCommentNum()));
                }
            }
        }


        if (mRootView != null) {
            mRootView.refreshGetCommentListSuccess(mCommentList);
        }
    }

    @Override
    public void getSubCommentListSuccess(CommentInfo info, long rootId, Race.GetUserCommentListResponse response) {
        // Finds the first entry whose id is rootId; if none exists, the response is ignored.
        int pos = -1;
        for (int i = 0; i < mCommentList.size(); i++) {
            CommentInfo commentInfo = mCommentList.get(i);
            if (commentInfo.getCommentData().getUserCommentId() == rootId) {
                pos = i;
                break;
            }
        }

        if (pos > -1) {
            // Removes every reply of that thread, walking backwards so that a removal does not
            // shift entries still to be checked.
            for (int i = mCommentList.size() - 1; i >= 0; i--) {
                if (mCommentList.get(i).getCommentData().getRootId() == rootId) {
                    mCommentList.remove(i);
                }
            }

            List<CommentInfo> subList = new ArrayList<>();
            int count = Math.min(3, response.getCommentListList().size()); //只需显示3条 即根评论下方楼中楼
            for (int i = 0; i < count; i++) {
                subList.add(new CommentInfo(response.getCommentListList().get(i), false, info.getSubCommentNum()));
            }
            // Example: a response with 5 replies inserts its first 3 right after the root, each
            // carrying the count taken from info.
            mCommentList.addAll(pos + 1, subList);

            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        }
    }

    @Override
    public void getCommenListFail(String error) {
        // Only the in-flight flag is cleared. The end flag and cursor keep their values, so a
        // retry continues from the same place.
        isLoadingComment = false;
        if (mRootView != null) {
            mRootView.refreshGetCommenListFail(error);
        }
    }

    @Override
    public void likeMaraPostSuccess(Race.UpdateThumbResponse response) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostSuccess(response);
        }
    }

    @Override
    public void updateThumbSuccess(CommentInfo info, Race.UpdateThumbResponse response) {
        // A thumb id of 0 on the passed entry means it was not liked yet, so this response
        // confirms a like; otherwise it confirms an unlike. thumbId is the new id from the
        // response for a like and 0 for an unlike.
        boolean isLikeAction = info.getCommentData().getUserThumbUpId() == 0;
        long thumbId = isLikeAction ? response.getUserThumbUpId() : 0;
        int pos = -1;
        for (int i = 0; i < mCommentList.size(); i++) {
            // Compares references, not comment ids.
            if (mCommentList.get(i) == info) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            CommentInfo commentInfo = mCommentList.get(pos);
            // Protobuf messages are immutable, so a changed copy is built and stored back in the
            // same CommentInfo. Example: count 4 with id 0 becomes the response's id with count 5,
            // and an unlike at count 0 stays at 0.
            Race.CommentInfoModel.Builder newModelBuilder = commentInfo.getCommentData().toBuilder();
            if (isLikeAction) {
                thumbId = response.getUserThumbUpId();
                newModelBuilder.setUserThumbUpId(thumbId).setThumbCount(info.getCommentData().getThumbCount() + 1);
            } else {
                newModelBuilder.setUserThumbUpId(0).setThumbCount(Math.max(0, info.getCommentData().getThumbCount() - 1));
            }
            commentInfo.setCommentData(newModelBuilder.build());
        }
        // The view is refreshed even when the entry was not found.
        if (mRootView != null) {
            mRootView.refreshGetCommentListSuccess(mCommentList);
        }

        //二级列表需同步更新本地数据
        if (isSubCommentPage() && pos < 0) {
            // When the entry is not found by reference, the reply page applies the change by
            // comment id, to the first matching entry.
            updateLikeCommentLocal(info.getCommentData().getUserCommentId(), thumbId);
        }
    }

    /**
     * Applies the change to the first entry with that comment id. thumbId 0 clears the id and
     * lowers the count, floored at 0; any other thumbId is stored and the count is raised by one.
     * The view is refreshed only when an entry was found.
     */
    private void updateLikeCommentLocal(long commentId, long thumbId) {
        CommentInfo commentInfo = null;
        for (CommentInfo tempInfo : mCommentList) {
            if (tempInfo.getCommentData().getUserCommentId() == commentId) {
                commentInfo = tempInfo;
                break;
            }
        }
        if (commentInfo != null) {
            Race.CommentInfoModel.Builder newModelBuilder = commentInfo.getCommentData().toBuilder();

            if (thumbId == 0) {
                newModelBuilder.setUserThumbUpId(0).setThumbCount(Math.max(0, newModelBuilder.getThumbCount() - 1));
            } else {
                newModelBuilder.setUserThumbUpId(thumbId).setThumbCount(newModelBuilder.getThumbCount() + 1);
            }
            commentInfo.setCommentData(newModelBuilder.build());
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        }
    }

    @Override
    public void likeMaraPostFail(String error) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostFail(error);
        }
    }

    @Override
    public void videoIncSuccess() {
        if (mRootView != null) {
            mRootView.refreshVideoIncSuccess();
        }
    }

    @Override
    public void videoIncFail() {
        if (mRootView != null) {
            mRootView.refreshVideoIncFail();
        }
    }
}
