/*
 * Binds twenty views of ChoiceDetailFragment's layout into its fields with ButterKnife: the video
 * player and its container, the play count, type, title and content texts, the refresh layout and
 * scroll view, the comment input, count, list and status, two groups of like views, and the share
 * row. unbind nulls every one of those fields and clears the target, so it can run only once per
 * binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ChoiceDetailFragment_ViewBinding implements Unbinder {
  private ChoiceDetailFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is missing from the layout or
   * the view has a different class; the quoted field name is used in that error message.
   */
  @UiThread
  public ChoiceDetailFragment_ViewBinding(ChoiceDetailFragment target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvFineTitle = Utils.findRequiredViewAsType(source, R.id.tv_fine_title, "field 'mTvFineTitle'", TextView.class);
    target.mTvFineContent = Utils.findRequiredViewAsType(source, R.id.tv_fine_content, "field 'mTvFineContent'", TextView.class);
    // The pull-to-refresh layout and the nested scroll view are bound to separate fields, mPtr and
    // mSvRotate, so the fragment can reach each one directly.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mTvInput'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'mTvCommentNum'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.commentRecycleView, "field 'mRvComment'", RecyclerView.class);
    target.mTvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tvCommentStatus, "field 'mTvCommentStatus'", TextView.class);
    // Two sets of like views are bound: one made up of parent_like, cb_my_like and cb_like_num,
    // the other of tv_like_num and cb_like_click. Each set has its own fields, so a like count
    // shown in both places must be updated in both.
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    target.mLlParentLike = Utils.findRequiredViewAsType(source, R.id.parent_like, "field 'mLlParentLike'", LinearLayout.class);
    target.mIvMyLike = Utils.findRequiredViewAsType(source, R.id.cb_my_like, "field 'mIvMyLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.cb_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvInputLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvInputLikeNum'", TextView.class);
    target.mIvInputLikeClick = Utils.findRequiredViewAsType(source, R.id.cb_like_click, "field 'mIvInputLikeClick'", ImageView.class);
    target.mParentLike = Utils.findRequiredViewAsType(source, R.id.parentLike, "field 'mParentLike'", ConstraintLayout.class);
    target.mRlVideoPlayer = Utils.findRequiredViewAsType(source, R.id.rl_video_player, "field 'mRlVideoPlayer'", RelativeLayout.class);
    target.mParentShare = Utils.findRequiredViewAsType(source, R.id.parent_share, "field 'mParentShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared so that the nulling below can still
    // reach the fragment.
    ChoiceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is nulled so that the fragment holds no view references once its view is
    // destroyed.
    target.mVideoPlayer = null;
    target.mTvPlayNum = null;
    target.mTvType = null;
    target.mTvFineTitle = null;
    target.mTvFineContent = null;
    target.mPtr = null;
    target.mSvRotate = null;
    target.mTvInput = null;
    target.mTvCommentNum = null;
    target.mRvComment = null;
    target.mTvCommentStatus = null;
    target.mIvSelected = null;
    target.mLlParentLike = null;
    target.mIvMyLike = null;
    target.mTvLikeNum = null;
    target.mTvInputLikeNum = null;
    target.mIvInputLikeClick = null;
    target.mParentLike = null;
    target.mRlVideoPlayer = null;
    target.mParentShare = null;
  }
}
