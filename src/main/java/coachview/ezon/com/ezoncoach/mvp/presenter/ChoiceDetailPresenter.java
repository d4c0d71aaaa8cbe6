/*
 * Keeps the comment list of one choice detail page in step with the server and the user's actions,
 * and passes every other model result on to the view. Public methods hand requests to the model,
 * and the model reports back through the Listener callbacks because the constructor registers this
 * presenter with it. Loaded comments, new posts, deletions and likes all edit the one flat
 * mCommentList in place, then hand the whole list to refreshGetCommentListSuccess. parentCommentId
 * is set by loadCommentList and picks the mode: 0 for the main page, where replies are grouped
 * under their root, and non-zero for a single comment's reply page, where new items are appended.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.os.Build;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel;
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
import java.util.Objects;

import javax.inject.Inject;

/**
 * 看点详情
 */
@ActivityScope
public class ChoiceDetailPresenter extends BasePresenter<ChoiceDetailModel, ChoiceDetailContract.View>
		implements ChoiceDetailContract.Listener {

	/**
	 * Flat list shown by the view. On the main page each root comment is followed by its shown
	 * replies, and each reply carries the root's userCommentId as its rootId. Every edit is made
	 * in place, and the same list instance is passed to the view.
	 */
	private List<CommentInfo> mCommentList = new ArrayList<>();
	/**
	 * Set by loadCommentList from parentCommentId. A value of 0 means the main comment page; any
	 * other value means the reply page of that comment.
	 */
	private long parentCommentId = 0;//顶评论id
	/**
	 * Set by loadCommentList only when a request goes out. getCommentListSuccess appends to the
	 * list when this is true and replaces the list when it is false.
	 */
	private boolean loadMore = false;
	/**
	 * Copied from the server's isEnd. While it is true, load-more calls return early; a fresh load
	 * resets it.
	 */
	private boolean isDataEnd = false;
	/**
	 * Set before a list request and cleared on success or failure, so a second load is skipped
	 * while one is pending.
	 */
	private boolean isLoadingComment;//是否正在获取评论列表
	/**
	 * Server update time from the last list reply. It is sent back on load-more, and a fresh load
	 * sends 0.
	 */
	private long lastUpdateTime = 0;//上次加载评论时间

	@Inject
	public ChoiceDetailPresenter(ChoiceDetailModel model, ChoiceDetailContract.View rootView) {
		super(model, rootView);

		// Registers this presenter as the model's listener, so each result the model reports
		// arrives at the callbacks below.
		mModel.buildContext(mRootView.getViewContext(), this);
	}

	public void getChoiceDeatal(long choiceId) {
		mModel.getChoiceDeatal(choiceId);
	}

	public void readMsg(long msgId) {
		mModel.readMsg(msgId);
	}

	public void postComment(long choiceId, String content, long targetUserId, long parentCommentId, long rootId) {
		mModel.postComment(choiceId, content, targetUserId, parentCommentId, rootId);
	}

	public void deleteComment(long choiceId, CommentInfo commentInfo) {
		mModel.deleteComment(choiceId, commentInfo);
	}

	public void likeMaraPost(EzonZld.ZldChoice maraPostInfo) {
		mModel.likeMaraPost(maraPostInfo);
	}

	public void likeComment(CommentInfo commentInfo) {
		mModel.updateThumb(commentInfo);
	}

	public void downloadFile(String savePath, String url) {
		mModel.downloadFile(savePath, url);
	}

	public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
		mModel.videoInc(videoName, videoSourceId, articleType);
	}

	@Override
	public void getChoiceDeatalSuccess(EzonZld.ZldChoice emChoiceInfo) {
		if (mRootView != null) {
			mRootView.refreshGetChoiceDeatalSuccess(emChoiceInfo);
		}
	}

	@Override
	public void getChoiceDeatalFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshGetChoiceDeatalFail(errorInfo);
		}
	}

	@Override
	public void postCommentSuccess(Race.OperateUserCommentResponse data, long choiceId, String content, long targetUserId, long parentCommentId, long rootId) {
		// Picks the top-level toast when parentCommentId is 0 and the reply toast otherwise.
		String toastStr = parentCommentId == 0 ? "\u8bc4\u8bba\u5df2\u5b8c\u6210" : "\u56de\u590d\u5df2\u5b8c\u6210";
		User.GetUserInfoResponse userInfo = UserSaver.getInstance().getUserInfo();
		// Builds the new comment locally from the saved user info and the server's new
		// userCommentId instead of reloading the list. The time is formatted to the minute with
		// the pattern shown.
		Race.CommentInfoModel model = Race.CommentInfoModel.newBuilder()
				.setUserIconPath(userInfo.getIcon().getSmallPath())
				.setUserName(userInfo.getNickName())
				.setCommentTime(DateUtils.getPatternTime("yyyyMMddHHmm", new Date()))
				.setFromUserId(userInfo.getId())
				.setContent(content)
				.setTargetUserId(targetUserId)
				.setUserCommentId(data.getUserCommentId())
				.setParentCommentId(parentCommentId)
				.setRootId(rootId)
				.build();
		// The comment is marked as a root only when it is top-level, and its reply count starts at
		// 0.
		CommentInfo commentInfo = new CommentInfo(model, parentCommentId == 0, 0);
		//一级评论添加到列表末尾，回复插入到所属主评论下
		if (parentCommentId == 0) {
			mCommentList.add(commentInfo);
			if (mRootView != null) {
				mRootView.refreshGetCommentListSuccess(mCommentList);
			}
		} else {
			refreshSubComment(commentInfo);
		}
		if (mRootView != null) {
			// The post result and toast go to the view after the list has been refreshed.
			mRootView.refreshPostCommentSuccess(data, toastStr);
		}
	}

	@Override
	public void postCommentFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshPostCommentFail(errorInfo);
		}
	}

	@Override
	public void getCommentListSuccess(Race.GetUserCommentListResponse data) {
		isLoadingComment = false;
		if (mRootView != null) {
			mRootView.hideCommentLoading();
		}
		// A fresh load replaces the list; a load-more appends the next page to it.
		if (!loadMore) {
			mCommentList.clear();
		}
		isDataEnd = data.getIsEnd();
		lastUpdateTime = data.getUpdateTime();
		// Both branches add the same entries. List.forEach needs API level 24 (N), so older
		// devices use plain loops.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			data.getCommentListList().forEach(commentInfoModel -> {
				Race.SubCommentInfo subInfo = commentInfoModel.getSubInfo();
				// Each server item is a root only on the main page (parentCommentId 0); on a reply
				// page the items are replies. Its preview replies follow it directly, each with
				// the root's total reply count. For example, a root with commentNum 5 and 3
				// preview replies adds four entries, all with count 5.
				mCommentList.add(new CommentInfo(commentInfoModel, parentCommentId == 0, subInfo.getCommentNum()));
				subInfo.getSubCommentListList().forEach(subCommentModel -> mCommentList.add(new CommentInfo(subCommentModel, false, subInfo.getCommentNum())));
			});
		} else {
			for (Race.CommentInfoModel commentInfoModel : data.getCommentListList()) {
				Race.SubCommentInfo subInfo = commentInfoModel.getSubInfo();
				mCommentList.add(new CommentInfo(commentInfoModel, parentCommentId == 0, subInfo.getCommentNum()));
				for (Race.CommentInfoModel subCommentModel : subInfo.getSubCommentListList()) {
					mCommentList.add(new CommentInfo(subCommentModel, false, subInfo.getCommentNum()));
				}
			}
		}
		if (mRootView != null) {
			mRootView.refreshGetCommentListSuccess(mCommentList);
		}
	}

	@Override
	public void getSubCommentListSuccess(CommentInfo rootCommentInfo, long rootCommentId, Race.GetUserCommentListResponse data) {
		//更新这一结构：121782, 121783, 121784, 121785, 121786
		//121782 一级评论,
		//121783, 121784, 121785 显示3条子评论,
		//121786 第四条子评论
		//121785删除后，由于子评论少于3条，那么会从后台拉取最新三条子评论来展示

		//1  定位到当前更新的一级评论
		int headerPosition = -1;
		for (int i = 0; i < mCommentList.size(); i++) {
			// Finds the root by id. If the root is no longer in the list, nothing changes and the
			// view is not refreshed.
			if (mCommentList.get(i).getCommentData().getUserCommentId() == rootCommentId) {
				headerPosition = i;
				break;
			}
		}
		if (headerPosition > -1) {
			//2 从以前的mCommentList中删除所有的子评论，从返回的评论列表中取出最前的三条
			for (int i = mCommentList.size() - 1; i >= 0; i--) {
				// Walks backwards so that removals do not skip entries. Replies sit after their
				// root, so removing them leaves headerPosition valid.
				if (mCommentList.get(i).getCommentData().getRootId() == rootCommentId) {
					mCommentList.remove(i);
				}
			}
			List<CommentInfo> mPartData = new ArrayList<>();
			// Takes up to the first three returned replies as the preview under the root.
			for (int i = 0; i < Math.min(3, data.getCommentListList().size()); i++) {
				CommentInfo newCommentInfo = new CommentInfo(data.getCommentListList().get(i), false, rootCommentInfo.getSubCommentNum());
				mPartData.add(newCommentInfo);
			}
			// The new preview replies go right after the root. They take the reply count held by
			// the root, not a count from the server.
			mCommentList.addAll(headerPosition + 1, mPartData);

			if (mRootView != null) {
				mRootView.refreshGetCommentListSuccess(mCommentList);
			}
		}
	}

	/**
	 * 获取评论列表失败
	 *
	 * @param errorInfo
	 */
	@Override
	public void getCommenListFail(String errorInfo) {
		// Clears the busy flag so the next loadCommentList can run. loadMore and the list stay as
		// they were.
		isLoadingComment = false;
		if (mRootView != null) {
			mRootView.refreshGetCommenListFail(errorInfo);
		}
	}

	/**
	 * 删除评论成功
	 *
	 * @param choiceId
	 * @param commentInfo 删除一级评论/二级评论
	 */
	@Override
	public void deleteCommentSuccess(long choiceId, CommentInfo commentInfo) {
		// Both modes first sync the list by id through syncDelComment. On a reply page, a deleted
		// reply is then also removed with List.remove, which matches by equals, and the view is
		// refreshed again.
		if (isSubCommentPage()) {
			syncDelComment(choiceId, commentInfo);
			if (!commentInfo.isParentData()) {
				mCommentList.remove(commentInfo);
				if (mRootView != null) {
					mRootView.refreshGetCommentListSuccess(mCommentList);
				}
			}
		} else {
			syncDelComment(choiceId, commentInfo);
		}
		if (mRootView != null) {
			mRootView.refreshDeleteCommentSuccess();
		}
	}

	@Override
	public void deleteCommentFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshDeleteCommentFail(errorInfo);
		}
	}

	@Override
	public void likeMaraPostSuccess(Race.UpdateThumbResponse data) {
		if (mRootView != null) {
			mRootView.refreshLikeMaraPostSuccess(data);
		}
	}

	@Override
	public void updateThumbSuccess(CommentInfo commentInfo, Race.UpdateThumbResponse data) {
		// A non-zero userThumbUpId means the user has already liked the comment. So a zero here
		// means this call was a like, and a non-zero value means it was an unlike.
		long userThumbUpId = commentInfo.getCommentData().getUserThumbUpId();
		//刷新本地的点赞状态
		boolean isLike = userThumbUpId == 0;
		int index = -1;
		for (int i = 0; i < mCommentList.size(); i++) {
			// Matched by reference, not by id. If the instance is no longer in the list, it is not
			// updated here.
			if (mCommentList.get(i) == commentInfo) {
				index = i;
				break;
			}
		}
		// Stays 0 on an unlike. updateLikeCommentLocal reads 0 as an
		// unlike.
		long userTumbUpId = isLike ? data.getUserThumbUpId() : 0L;
		if (index >= 0) {
			CommentInfo info = mCommentList.get(index);
			Race.CommentInfoModel.Builder builder = info.getCommentData().toBuilder();
			if (isLike) {
				userTumbUpId = data.getUserThumbUpId();
				// Like: stores the server's new thumb id and adds one to the count.
				builder.setUserThumbUpId(userTumbUpId)
						.setThumbCount(commentInfo.getCommentData().getThumbCount() + 1);
			} else {
				// Unlike: clears the id and lowers the count, with a floor of 0, so a count of 0
				// stays 0.
				builder.setUserThumbUpId(0)
						.setThumbCount(Math.max(0, commentInfo.getCommentData().getThumbCount() - 1));
			}
			// Replaces the stored model, because protobuf messages are immutable and can only be
			// changed through a builder.
			info.setCommentData(builder.build());
		}
		if (mRootView != null) {
			mRootView.refreshGetCommentListSuccess(mCommentList);
		}
		//子评论页中同步更新点赞状态
		if (isSubCommentPage() && index < 0) {
			updateLikeCommentLocal(commentInfo.getCommentData().getUserCommentId(), userTumbUpId);
		}
	}

	/**
	 * 更新分散列表页的点赞消息
	 *
	 * @param likeCommentId
	 * @param userTumbUpId
	 */
	private void updateLikeCommentLocal(long likeCommentId, long userTumbUpId) {
		// Matches by userCommentId, so it also finds the comment when it is a different instance.
		// The count is read from the list's own entry; for example, a count of 4 becomes 5 on a
		// like and 3 on an unlike.
		CommentInfo commentInfo = null;
		for (CommentInfo info : mCommentList) {
			if (info.getCommentData().getUserCommentId() == likeCommentId) {
				commentInfo = info;
				break;
			}
		}
		if (commentInfo != null) {
			Race.CommentInfoModel.Builder builder = commentInfo.getCommentData().toBuilder();
			if (userTumbUpId != 0) {
				builder.setUserThumbUpId(userTumbUpId)
						.setThumbCount(builder.getThumbCount() + 1);
			} else {
				builder.setUserThumbUpId(0)
						.setThumbCount(Math.max(0, builder.getThumbCount() - 1));
			}
			commentInfo.setCommentData(builder.build());
			if (mRootView != null) {
				mRootView.refreshGetCommentListSuccess(mCommentList);
			}
		}
	}

	@Override
	public void likeMaraPostFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshLikeMaraPostFail(errorInfo);
		}
	}

	@Override
	public void readMsgSuccess() {
		if (mRootView != null) {
			mRootView.refreshReadMsgSuccess();
		}
	}

	@Override
	public void readMsgFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshReadMsgFail(errorInfo);
		}
	}

	@Override
	public void downloadNoWaterFile() {
		if (mRootView != null) {
			mRootView.refreshDownloadNoWaterFile();
		}
	}

	@Override
	public void downloadFileProgress(int percent) {
		if (mRootView != null) {
			mRootView.refreshDownloadFileProgress(percent);
		}
	}

	@Override
	public void downloadFileSuccess(String savePath) {
		if (mRootView != null) {
			mRootView.refreshDownloadFileSuccess(savePath);
		}
	}

	@Override
	public void downloadFileFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshDownloadFileFail(errorInfo);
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

	private void refreshSubComment(CommentInfo commentInfo) {
		// On a reply page the new reply is simply appended to the end.
		if (isSubCommentPage()) {
			mCommentList.add(commentInfo);
			if (mRootView != null) {
				mRootView.refreshGetCommentListSuccess(mCommentList);
			}
		} else {
			//当前层级为主评层
			long parentId = commentInfo.getCommentData().getRootId();//所属主评论ID
			CommentInfo parentInfo = null;//所属主评论
			//找到所属主评论
			for (int i = 0; i < mCommentList.size(); i++) {
				// There is no break, so if several entries share the id, the last one is used.
				if (mCommentList.get(i).getCommentData().getUserCommentId() == parentId) {
					parentInfo = mCommentList.get(i);
				}
			}
			// A reply whose root is not in the list is dropped, and the view is not refreshed.
			if (parentInfo != null) {
				incrementSubComment(parentInfo, parentId, commentInfo);
			}
		}
	}

	//parentCommentId 不为0时为子评论页
	private boolean isSubCommentPage() {
		return parentCommentId != 0;
	}

	/**
	 * 添加新的回复评论
	 *
	 * @param commentInfo
	 */
	private void addNewComment(CommentInfo commentInfo) {
		refreshSubComment(commentInfo);
	}

	/**
	 * Adds one to the root's reply count, copies that count to every shown reply, and inserts the
	 * new reply only while fewer than 3 are shown. For example, a root with count 2 and 2 shown
	 * replies goes to 3; both replies get 3 and the new one goes after the last. With 3 shown, the
	 * count becomes 4 but the list keeps 3.
	 */
	private void incrementSubComment(CommentInfo parentCommentInfo, long parentId, CommentInfo subCommentInfo) {
		parentCommentInfo.setSubCommentNum(parentCommentInfo.getSubCommentNum() + 1);
		List<CommentInfo> subCommentList = new ArrayList<>();
		for (CommentInfo info : mCommentList) {
			if (info.getCommentData().getRootId() == parentId) {
				subCommentList.add(info);
			}
		}
		//无子评论,直接添加到父评论位置
		if (subCommentList.isEmpty()) {
			int parentIndex = -1;
			for (int i = 0; i < mCommentList.size(); i++) {
				if (mCommentList.get(i).getCommentData().getUserCommentId() == parentId) {
					parentIndex = i;
					break;
				}
			}
			subCommentInfo.setSubCommentNum(parentCommentInfo.getSubCommentNum());
			// With no shown replies, the new reply goes right after the root. parentIndex is found
			// because parentInfo was taken from this same list.
			mCommentList.add(parentIndex + 1, subCommentInfo);
		} else {
			//修改所有的总回复数为最新
			for (CommentInfo info : subCommentList) {
				info.setSubCommentNum(parentCommentInfo.getSubCommentNum());
			}
			//刷新后的子评论不足3条，把新加的评论添加到最后一个子评论之后，所有子评论最后
			if (subCommentList.size() < 3) {
				//修改新添加的子评论的层级数
				subCommentInfo.setSubCommentNum(parentCommentInfo.getSubCommentNum());
				int lastSubIndex = -1;
				for (int i = mCommentList.size() - 1; i >= 0; i--) {
					if (mCommentList.get(i).getCommentData().getRootId() == parentId) {
						lastSubIndex = i;
						break;
					}
				}
				mCommentList.add(lastSubIndex + 1, subCommentInfo);
			}
		}

		if (mRootView != null) {
			mRootView.refreshGetCommentListSuccess(mCommentList);
		}
	}

	/**
	 * 删除评论,同步主页和评论的内容
	 *
	 * @param choiceId
	 * @param commentInfo
	 */
	public void syncDelComment(long choiceId, CommentInfo commentInfo) {
		//1 删除子评论
		if (!commentInfo.isParentData()) {
			//1.1 删除子评论自身
			for (int i = mCommentList.size() - 1; i >= 0; i--) {
				// Removes every entry with the deleted id, walking backwards so that indexes stay
				// valid.
				if (mCommentList.get(i).getCommentData().getUserCommentId() == commentInfo.getCommentData().getUserCommentId()) {
					mCommentList.remove(i);
				}
			}
			CommentInfo rootInfo = null;
			//定位到父类
			for (int i = 0; i < mCommentList.size(); i++) {
				if (mCommentList.get(i).getCommentData().getUserCommentId() == commentInfo.getCommentData().getRootId()) {
					rootInfo = mCommentList.get(i);
					break;
				}
			}
			// Throws NullPointerException when the root is not in the list. Otherwise it lowers
			// the root's reply count by one.
			Objects.requireNonNull(rootInfo).setSubCommentNum(rootInfo.getSubCommentNum() - 1);
			//获取所有子回复评论(3条)
			List<CommentInfo> subList = new ArrayList<>();
			for (CommentInfo info : mCommentList) {
				if (info.getCommentData().getRootId() == commentInfo.getCommentData().getRootId()) {
					subList.add(info);
				}
			}
			//同步所有子回复评论的总数
			for (CommentInfo info : subList) {
				info.setSubCommentNum(rootInfo.getSubCommentNum());
			}
			//刷新的子评论展示数量小于3条,且子评论总数不少于3条,需要请求新的子评论数据
			if (subList.size() < 3 && rootInfo.getSubCommentNum() >= 3) {
				// For example, a root with count 4 and 3 shown replies: deleting one leaves 2
				// shown and count 3, so the next replies are fetched. If the count goes from 3 to
				// 2, the 2 shown are all there are, and the list is just refreshed.
				pullSubComment(choiceId, rootInfo);
			} else {
				if (mRootView != null) {
					mRootView.refreshGetCommentListSuccess(mCommentList);
				}
			}
		} else {//2 删除一级评论
			// Deleting a root removes the root together with every reply whose rootId points to
			// it.
			List<CommentInfo> delList = new ArrayList<>();
			for (CommentInfo info : mCommentList) {
				//本评论自己或者本评论的子评论都要删除
				if (info.getCommentData().getRootId() == commentInfo.getCommentData().getUserCommentId()
						|| info.getCommentData().getUserCommentId() == commentInfo.getCommentData().getUserCommentId()) {
					delList.add(info);
				}
			}
			mCommentList.removeAll(delList);

			if (mRootView != null) {
				mRootView.refreshGetCommentListSuccess(mCommentList);
			}
		}
	}

	/**
	 * Asks the model for the replies of the given root. loadCommentList passes null as the first
	 * argument, while this method passes the root.
	 */
	private void pullSubComment(long choiceId, CommentInfo commentInfo) {
		// The root's own id is sent as the parent comment id, with update time 0.
		mModel.getCommentList(commentInfo, choiceId, 0, commentInfo.getCommentData().getUserCommentId());
	}

	public void loadCommentList(long choiceId, long parentCommentId, boolean loadMore) {
		// parentCommentId is set before the early returns, so it changes even when the request is
		// skipped. loadMore is set only when a request goes out.
		this.parentCommentId = parentCommentId;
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
		// For example, a first call with loadMore false resets isDataEnd and sends time 0. The
		// reply stores its update time T, and later load-more calls send the latest stored time
		// until the server reports the end.
		long lastUpdateTime = loadMore ? this.lastUpdateTime : 0;
		mModel.getCommentList(null, choiceId, lastUpdateTime, parentCommentId);
	}

}
