/*
 * Shows one comment with its replies, loaded through getEzonEventDetail, and passes read-message
 * results to the view. The constructor registers this presenter as the model's listener, so model
 * results come back through the callbacks. likeComment goes to the model, but updateThumbSuccess
 * and likeMaraPostFail are empty, so like results change nothing here.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CommentDetailPresenter extends BasePresenter<CommentDetailModel, CommentDetailContract.View>
		implements CommentDetailContract.Listener {

	/**
	 * Holds the root comment followed by its replies, and is passed whole to the view.
	 */
	private List<CommentInfo> mCommentList = new ArrayList<>();

	@Inject
	public CommentDetailPresenter(CommentDetailModel model, CommentDetailContract.View rootView) {
		super(model, rootView);

		mModel.buildContext(mRootView.getViewContext(), this);
	}

	public void getEzonEventDetail(long eventId, Race.ThumbUpEventType eventType) {
		mModel.getEzonEventDetail(eventId, eventType);
	}

	public void readMsg(long msgId) {
		mModel.readMsg(msgId);
	}

	public void likeComment(CommentInfo commentInfo) {
		mModel.updateThumb(commentInfo);
	}

	@Override
	public void getEzonEventSuccess(Race.CommentInfoModel data) {
		Race.SubCommentInfo subInfo = data.getSubInfo();
		// The root is flagged as the parent and each reply is not, all with the root's total reply
		// count. The list is not cleared first, so each success appends the entries again.
		mCommentList.add(new CommentInfo(data, true, subInfo.getCommentNum()));
		for (Race.CommentInfoModel commentInfoModel : subInfo.getSubCommentListList()) {
			mCommentList.add(new CommentInfo(commentInfoModel, false, subInfo.getCommentNum()));
		}
		if (mRootView != null) {
			mRootView.refreshGetEzonEventSuccess(mCommentList);
		}
	}

	@Override
	public void getEzonEventFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshGetEzonEventFail(errorInfo);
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
	public void updateThumbSuccess(CommentInfo commentInfo, Race.UpdateThumbResponse data) {

	}

	@Override
	public void likeMaraPostFail(String errorInfo) {

	}
}
