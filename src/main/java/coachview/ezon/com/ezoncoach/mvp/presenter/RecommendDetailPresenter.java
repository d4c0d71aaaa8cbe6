/*
 * Presenter for a post detail screen. Its public methods pass user actions to the model: loading
 * the post, posting, liking, deleting or paging comments, marking a message read, downloading a
 * file and counting a video play. The model answers through the Listener callbacks, and most of
 * them relay the result to the view when mRootView is non-null. The shared state is mCommentList,
 * a flat list in which top-level comments are followed by their replies; each list-changing
 * callback edits it in place and then hands the whole list to refreshGetCommentListSuccess.
 * parentCommentId switches between the main page (0) and a single thread, and the paging fields
 * set by loadCommentList decide how getCommentListSuccess merges the next response.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.os.Build;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.DateUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@ActivityScope
public class RecommendDetailPresenter extends BasePresenter<RecommendDetailModel, RecommendDetailContract.View> implements RecommendDetailContract.Listener {
    @Inject
    public RecommendDetailPresenter(RecommendDetailModel model, RecommendDetailContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the model's listener, so every request below reports back
        // through the Listener callbacks; this has to happen before any request method runs.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * The request methods up to loadCommentList only forward to the model; their results come back
     * through callbacks, not as return values.
     */
    public void maraPostDetail(long postId) {
        mModel.getMaraPostDetail(postId);
    }

    public void postComment(long postId, String content, long targetUserId, String targetUserName, long parentCommentId, long rootId) {
        mModel.postComment(postId, content, targetUserId, targetUserName, parentCommentId, rootId);
    }

    public void readMsg(long msgId) {
        mModel.readMsg(msgId);
    }

    public void downloadFile(String savePath, String url) {
        mModel.downloadFile(savePath, url);
    }

    /**
     * Taken from the isEnd flag of the latest page; while true, load-more calls are ignored until
     * a fresh load resets it.
     */
    private boolean isDataEnd = false;
    /**
     * Keeps page requests from overlapping: it is set when a request goes out and cleared by both
     * getCommentListSuccess and getCommenListFail.
     */
    private boolean isLoadingComment = false;
    /**
     * Paging cursor, the updateTime of the latest page, sent as the start time of the next
     * load-more request.
     */
    private long lastUpdateTime = 0;
    /**
     * Zero on the main comment page, otherwise the id of the comment whose thread is listed; it
     * drives isSubCommentPage and the parent-data flag of new CommentInfo rows.
     */
    private long parentCommentId = 0;
    /**
     * Tells getCommentListSuccess whether to append to the list (true) or replace it (false).
     */
    private boolean loadMore = false;

    /**
     * Loads one page of comments. A fresh load (loadMore false) clears the end flag and asks from
     * time 0, while load-more continues from the updateTime of the last response. Calls are
     * dropped while a load is in flight or after the server reported the end. parentCommentId is
     * stored before those checks, so even a dropped call changes how the next response is merged.
     * loadMore is stored only when a request goes out.
     */
    public void loadCommentList(long postId, long parentCommentId, boolean loadMore) {
        this.parentCommentId = parentCommentId;
        // The reset comes before the end check, so a refresh goes through even after the last
        // page, unless a request is still in flight.
        if (!loadMore) {
            isDataEnd = false;
        }
        if (isDataEnd) {
            return;
        }
        if (isLoadingComment) {
            return;
        }
        isLoadingComment = true;
        this.loadMore = loadMore;
        // Example: if the last page returned updateTime 1700, a load-more asks from 1700, while a
        // refresh asks from 0.
        long updateTime = loadMore ? lastUpdateTime : 0;
        mModel.getCommentList(null, postId, updateTime, parentCommentId);
    }

    public void likeMaraPost(Race.RunnerThoughtModel model) {
        mModel.likeMaraPost(model);
    }

    public void deleteMaraPost(long postId) {
        mModel.deleteMaraPost(postId);
    }

    public void deleteComment(long postId, CommentInfo commentInfo) {
        mModel.deleteComment(postId, commentInfo);
    }

    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        mModel.videoInc(videoName, videoSourceId, type);
    }

    public void likeComment(CommentInfo commentInfo) {
        mModel.updateThumb(commentInfo);
    }

    @Override
    public void getMaraPostDetailSuccess(Race.RunnerThoughtModel model) {
        if (mRootView != null) {
            mRootView.refreshMaraPostDetailSuccess(model);
        }
    }

    @Override
    public void getMaraPostDetailFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshMaraPostDetailFail(msg);
        }
    }

    /**
     * Builds the new comment locally instead of reloading the list. Name, icon and sender id come
     * from the saved user info, the time is the current time in yyyyMMddHHmm form, and the comment
     * id comes from the response. A top-level comment (parentCommentId 0) is appended at the end
     * of the list; a reply goes through refreshSubComment. The success message reaches the view
     * only after the list has been updated.
     */
    @Override
    public void postCommentSuccess(Race.OperateUserCommentResponse resp, long postId, String content, long targetUserId, String targetUserName, long parentCommentId, long rootId) {
        // The message shown differs for a top-level comment and a reply, chosen by
        // parentCommentId.
        String msg = parentCommentId == 0 ? "评论已完成" : "回复已完成";

        User.GetUserInfoResponse user = UserSaver.getInstance().getUserInfo();
        Race.CommentInfoModel.Builder b = Race.CommentInfoModel.newBuilder().setUserIconPath(user.getIcon().getSmallPath())
                .setUserName(user.getNickName())
                .setCommentTime(DateUtils.getPatternTime("yyyyMMddHHmm", new Date()))
                .setFromUserId(user.getId()).setContent(content).setTargetUserId(targetUserId).setTargetUserName(targetUserName).setUserCommentId(resp.getUserCommentId()).setParentCommentId(parentCommentId).setRootId(rootId);
        // The new row gets 0 as its count and is flagged as parent data only when it is top-level.
        CommentInfo info = new CommentInfo(b.build(), parentCommentId == 0, 0);
        if (parentCommentId == 0) {
            mCommentList.add(info);
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        } else {
            refreshSubComment(info);
        }
        if (mRootView != null) {
            mRootView.refreshPoseCommentSuccess(resp, msg);
        }

    }

    /**
     * True while the list shows one comment's thread rather than the post's top-level comments.
     */
    private boolean isSubCommentPage() {
        return this.parentCommentId != 0;
    }

    /**
     * Places a new reply. On a thread page the list holds just that thread, so the reply goes at
     * the end. On the main page its root is looked up by rootId; the loop does not break, so the
     * last match wins. If the root is not loaded, the reply is not added and the view is not
     * refreshed.
     */
    private void refreshSubComment(CommentInfo info) {
        if (isSubCommentPage()) {
            mCommentList.add(info);

            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        } else {
            long rootId = info.getCommentData().getRootId();
            CommentInfo parentInfo = null;
            for (int i = 0; i < mCommentList.size(); i++) {
                if (mCommentList.get(i).getCommentData().getUserCommentId() == rootId) {
                    parentInfo = mCommentList.get(i);
                }
            }
            if (parentInfo != null) {
                incrementSubComment(parentInfo, rootId, info);
            }
        }
    }

    private void addNewComment(CommentInfo commentInfo) {
        refreshSubComment(commentInfo);
    }

    /**
     * Adds a reply under its root on the main page while keeping the preview short. The root's
     * count rises by one, and that count is copied onto every shown reply, because each reply row
     * carries the total. With no replies shown, the new one goes right after the root; with one or
     * two shown, it goes after the last of them; with three or more, only the counts change.
     * Example: a root with count 5 and three shown replies ends with count 6 on all four rows and
     * no new row.
     */
    private void incrementSubComment(CommentInfo parentComment, long rootId, CommentInfo newComment) {
        parentComment.setSubCommentNum(parentComment.getSubCommentNum() + 1);
        List<CommentInfo> subCommentList = new ArrayList<>();
        for (CommentInfo comment : mCommentList) {
            if (comment.getCommentData().getRootId() == rootId) {
                subCommentList.add(comment);
            }
        }
        if (subCommentList.isEmpty()) {
            // refreshSubComment calls this only after finding the root, so this search finds its
            // index and the insert lands right after it.
            int position = -1;
            for (int i = 0; i < mCommentList.size(); i++) {
                if (mCommentList.get(i).getCommentData().getUserCommentId() == rootId) {
                    position = i;
                    break;
                }
            }
            newComment.setSubCommentNum(parentComment.getSubCommentNum());
            mCommentList.add(position + 1, newComment);
        } else {
            for (CommentInfo comment : subCommentList) {
                comment.setSubCommentNum(parentComment.getSubCommentNum());
            }
            if (subCommentList.size() < 3) {
                newComment.setSubCommentNum(parentComment.getSubCommentNum());
                int position = -1;
                // Searching backwards finds the last shown reply of this root, so the new reply
                // follows it.
                for (int i = mCommentList.size() - 1; i >= 0; i--) {
                    if (mCommentList.get(i).getCommentData().getRootId() == rootId) {
                        position = i;
                        break;
                    }
                }
                mCommentList.add(position + 1, newComment);
            }
        }
        if (mRootView != null) {
            mRootView.refreshGetCommentListSuccess(mCommentList);
        }
    }

    @Override
    public void postCommentFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshPoseCommentFail(msg);
        }
    }

    /**
     * Flat display list read and changed by every callback. On the main page each top-level
     * comment is followed by its replies, which are tied to it through rootId; on a thread page it
     * holds that thread. The same list object is handed to the view after each change.
     */
    private List<CommentInfo> mCommentList = new ArrayList<>();

    /**
     * Merges one page. The in-flight guard and the loading indicator are cleared first; a fresh
     * load then empties the list, while load-more appends to it. isDataEnd and lastUpdateTime are
     * stored for the next call. Each comment is followed by the replies embedded in its subInfo,
     * and those replies get the comment's reply count.
     */
    @Override
    public void getCommentListSuccess(Race.GetUserCommentListResponse resp) {
        isLoadingComment = false;
        if (mRootView != null) {
            mRootView.hideCommentLoading();
        }
        if (!loadMore) {
            mCommentList.clear();
        }
        isDataEnd = resp.getIsEnd();
        lastUpdateTime = resp.getUpdateTime();
        // Both branches add the same rows in the same order; Iterable.forEach needs Android N (API
        // 24), so older devices use the plain loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resp.getCommentListList().forEach(commentModel -> {
                Race.SubCommentInfo subInfo = commentModel.getSubInfo();
                // Top-level rows count as parent data only on the main page; on a thread page
                // every row is a reply, which deleteCommentSuccess relies on.
                mCommentList.add(new CommentInfo(commentModel, parentCommentId == 0, subInfo.getCommentNum()));
                subInfo.getSubCommentListList().forEach(subCommentModel -> {
                    mCommentList.add(new CommentInfo(subCommentModel, false, subInfo.getCommentNum()));
                });
            });
        } else {
            for (Race.CommentInfoModel commentModel : resp.getCommentListList()) {
                Race.SubCommentInfo subInfo = commentModel.getSubInfo();
                mCommentList.add(new CommentInfo(commentModel, parentCommentId == 0, subInfo.getCommentNum()));
                for (Race.CommentInfoModel subCommentModel : subInfo.getSubCommentListList()) {
                    mCommentList.add(new CommentInfo(subCommentModel, false, subInfo.getCommentNum()));
                }
            }
        }
        if (mRootView != null) {
            mRootView.refreshGetCommentListSuccess(mCommentList);
        }
    }

    /**
     * Replaces the replies shown under comment commentId with the first three from the response,
     * placed right below it, or with all of them when fewer came back. Nothing changes if that
     * comment is no longer in the list.
     */
    @Override
    public void getSubCommentListSuccess(CommentInfo commentInfo, long commentId, Race.GetUserCommentListResponse resp) {
        int position = -1;
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i).getCommentData().getUserCommentId() == commentId) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            // Walking backwards keeps index removal from skipping neighbouring rows.
            for (int i = mCommentList.size() - 1; i >= 0; i--) {
                if (mCommentList.get(i).getCommentData().getRootId() == commentId) {
                    mCommentList.remove(i);
                }
            }
            List<CommentInfo> subComments = new ArrayList<>();
            for (int i = 0; i < Math.min(3, resp.getCommentListList().size()); i++) {
                Race.CommentInfoModel model = resp.getCommentListList().get(i);
                // Each new row copies the count stored on commentInfo, not a count from the
                // response.
                subComments.add(new CommentInfo(model, false, commentInfo.getSubCommentNum()));
            }
            // Example: with the root at index 4, its replies at 5 and 6, and five replies
            // returned, the two old rows are removed and the first three returned rows fill
            // indexes 5 to 7.
            mCommentList.addAll(position + 1, subComments);
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        }
    }

    /**
     * Only the in-flight guard is cleared, so the same page can be requested again; lastUpdateTime
     * and isDataEnd keep their values.
     */
    @Override
    public void getCommenListFail(String msg) {
        isLoadingComment = false;
        if (mRootView != null) {
            mRootView.refreshGetCommenListFail(msg);
        }
    }

    @Override
    public void likeMaraPostSuccess(Race.UpdateThumbResponse response) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostSuccess(response);
        }
    }

    /**
     * Applies a confirmed like or unlike. The direction comes from the comment as it was sent: a
     * like id of 0 means it was a like, so the row gets the returned id and one more thumb;
     * otherwise the id is cleared and the count drops by one, not below 0. The row is found by
     * identity. On a thread page, if that exact object is no longer in the list, for example after
     * getCommentListSuccess rebuilt the rows, the change is applied by comment id instead.
     */
    @Override
    public void updateThumbSuccess(CommentInfo info, Race.UpdateThumbResponse response) {
        boolean isThumbUp = info.getCommentData().getUserThumbUpId() == 0;
        int position = -1;
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i) == info) {
                position = i;
                break;
            }
        }
        // newId is what updateLikeCommentLocal receives: non-zero for a like, 0 for an unlike.
        long newId = isThumbUp ? response.getUserThumbUpId() : 0;
        if (position >= 0) {
            CommentInfo mInfo = mCommentList.get(position);
            Race.CommentInfoModel.Builder b = mInfo.getCommentData().toBuilder();
            if (isThumbUp) {
                newId = response.getUserThumbUpId();
                // Example: 4 thumbs with like id 0 become 5 thumbs carrying the server's id;
                // unliking a row with 0 thumbs leaves it at 0.
                b = b.setUserThumbUpId(newId).setThumbCount(info.getCommentData().getThumbCount() + 1);
            } else {
                b = b.setUserThumbUpId(0).setThumbCount(Math.max(0, info.getCommentData().getThumbCount() - 1));
            }
            mInfo.setCommentData(b.build());
        }
        if (mRootView != null) {
            mRootView.refreshGetCommentListSuccess(mCommentList);
        }
        if (isSubCommentPage() && position < 0) {
            updateLikeCommentLocal(info.getCommentData().getUserCommentId(), newId);
        }
    }

    /**
     * Applies a like change to the first row with this comment id, reading the count from that
     * row's own data. If the id is not in the list, nothing changes and the view is not refreshed.
     */
    private void updateLikeCommentLocal(long commentId, long newId) {
        CommentInfo comment = null;
        for (CommentInfo item : mCommentList) {
            if (item.getCommentData().getUserCommentId() == commentId) {
                comment = item;
                break;
            }
        }
        if (comment != null) {
            Race.CommentInfoModel.Builder b = comment.getCommentData().toBuilder();
            if (newId != 0) {
                b.setUserThumbUpId(newId).setThumbCount(b.getThumbCount() + 1);
            } else {
                b.setUserThumbUpId(0).setThumbCount(Math.max(0, b.getThumbCount() - 1));
            }
            comment.setCommentData(b.build());
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        }
    }

    @Override
    public void likeMaraPostFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostFail(msg);
        }
    }

    /**
     * Both pages first mirror the delete through syncDelComment. On a thread page a reply is then
     * also removed by object equality and the list is refreshed; removing a row that is already
     * gone leaves the list unchanged. The view is told that the delete succeeded in every case.
     */
    @Override
    public void deleteCommentSuccess(long postId, CommentInfo commentInfo) {
        if (isSubCommentPage()) {
            syncDelComment(postId, commentInfo);

            if (!commentInfo.isParentData()) {
                mCommentList.remove(commentInfo);
                if (mRootView != null) {
                    mRootView.refreshGetCommentListSuccess(mCommentList);
                }
            }

        } else {
            syncDelComment(postId, commentInfo);
        }


        if (mRootView != null) {
            mRootView.refreshDeleteCommentSuccess();
        }
    }

    @Override
    public void deleteCommentFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshDeleteCommentFail(msg);
        }
    }

    @Override
    public void deleteMaraSuccess() {
        if (mRootView != null) {
            mRootView.refreshDeleteMaraSuccess();
        }
    }

    @Override
    public void deleteMaraFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshDeleteMaraFail(msg);
        }
    }

    @Override
    public void readMsgSuccess() {
        if (mRootView != null) {
            mRootView.refreshReadMsgSuccess();
        }
    }

    @Override
    public void readMsgFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshReadMsgFail(msg);
        }
    }

    @Override
    public void downloadFileProgress(int progress) {
        if (mRootView != null) {
            mRootView.refreshDownloadFileProgress(progress);
        }
    }

    @Override
    public void downloadFileSuccess(String savePath) {
        if (mRootView != null) {
            mRootView.refreshDownloadFileSuccess(savePath);
        }
    }

    @Override
    public void downloadFileFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshDownloadFileFail(msg);
        }
    }

    @Override
    public void downloadNoWaterFile() {
        if (mRootView != null) {
            mRootView.refreshDownloadNoWaterFile();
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

    /**
     * Mirrors a successful delete in the local list. Deleting a reply removes it, lowers its
     * root's count, and refetches the root's replies when fewer than three remain shown while three
     * or more exist, keeping the three-row preview full. Deleting a root removes it together
     * with every entry whose rootId points to it.
     */
    public void syncDelComment(long postId, CommentInfo delInfo) {

        if (!delInfo.isParentData()) {
            // Removes every row with the deleted id, walking backwards so that index removal skips
            // nothing.
            for (int i = mCommentList.size() - 1; i >= 0; i--) {
                if (mCommentList.get(i).getCommentData().getUserCommentId() == delInfo.getCommentData().getUserCommentId()) {
                    mCommentList.remove(i);
                }
            }

            CommentInfo parentInfo = null;
            for (int i = 0; i < mCommentList.size(); i++) {
                if (mCommentList.get(i).getCommentData().getUserCommentId() == delInfo.getCommentData().getRootId()) {
                    parentInfo = mCommentList.get(i);
                    break;
                }
            }
            // requireNonNull throws NullPointerException when the root is not in the list, so a
            // reply can only be synced while its root is loaded.
            Objects.requireNonNull(parentInfo).setSubCommentNum(parentInfo.getSubCommentNum() - 1);
            List<CommentInfo> subCommentList = new ArrayList<>();
            for (CommentInfo comment : mCommentList) {
                if (comment.getCommentData().getRootId() == delInfo.getCommentData().getRootId()) {
                    subCommentList.add(comment);
                }
            }
            // As with insertion, every shown reply carries the root's total, so the lowered count
            // is copied onto each of them.
            for (CommentInfo comment : subCommentList) {
                comment.setSubCommentNum(parentInfo.getSubCommentNum());
            }
            // Example: a root with count 5 and three shown replies drops to count 4 with two
            // shown, so its replies are requested again and no refresh is sent from here. At count
            // 2 after the delete, the view is refreshed directly.
            if (subCommentList.size() < 3 && parentInfo.getSubCommentNum() >= 3) {
                pullSubComment(postId, parentInfo);
            } else {
                if (mRootView != null) {
                    mRootView.refreshGetCommentListSuccess(mCommentList);
                }
            }

        } else {
            // Rows are collected first and removed after the loop, because removing from an
            // ArrayList inside a for-each over it throws ConcurrentModificationException.
            List<CommentInfo> delItem = new ArrayList<>();
            for (CommentInfo item : mCommentList) {
                if (item.getCommentData().getRootId() == delInfo.getCommentData().getUserCommentId() ||
                        item.getCommentData().getUserCommentId() == delInfo.getCommentData().getUserCommentId()) {
                    delItem.add(item);
                }
            }
            mCommentList.removeAll(delItem);
            if (mRootView != null) {
                mRootView.refreshGetCommentListSuccess(mCommentList);
            }
        }

    }

    /**
     * Requests the root's replies from time 0 with the root's id as parent. Unlike
     * loadCommentList, it passes the root's CommentInfo and leaves the paging fields and in-flight
     * guard untouched, so an ongoing page load does not block it.
     */
    private void pullSubComment(long postId, CommentInfo parentInfo) {
        long commentId = parentInfo.getCommentData().getUserCommentId();
        mModel.getCommentList(parentInfo, postId, 0, commentId);
    }
}
