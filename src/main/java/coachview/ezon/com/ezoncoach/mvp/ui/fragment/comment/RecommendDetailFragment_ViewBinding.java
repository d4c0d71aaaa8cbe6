/*
 * Connects thirty RecommendDetailFragment fields to views in its inflated layout, and wires one
 * click target. The constructor fills each field by id, with a type check. It then gives ll_left a
 * debounced listener that forwards to target.onViewClicked. unbind nulls the fields, removes that
 * listener and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private RecommendDetailFragment target;

  /**
   * The only view given a listener. It is kept here because no fragment field refers to ll_left.
   */
  private View llLeftView;

  @UiThread
  public RecommendDetailFragment_ViewBinding(final RecommendDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that message.
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mRrlVideo = Utils.findRequiredViewAsType(source, R.id.rrl_video, "field 'mRrlVideo'", RelativeLayout.class);
    target.rrlCard = Utils.findRequiredViewAsType(source, R.id.rrl_card, "field 'rrlCard'", RoundRectLayout.class);
    target.mIvUseAvatar = Utils.findRequiredViewAsType(source, R.id.iv_use_avatar, "field 'mIvUseAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPostTiem = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'mTvPostTiem'", TextView.class);
    target.mTvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'mTvPostContent'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'mTvCommentNum'", TextView.class);
    // Field names and ids cross over here. parentLike binds ll_parent_like as a LinearLayout,
    // mLlParentLike binds parent_like as a LinearLayout, and mParentLike binds parentLike as a
    // ConstraintLayout. Renaming any of these needs care.
    target.parentLike = Utils.findRequiredViewAsType(source, R.id.ll_parent_like, "field 'parentLike'", LinearLayout.class);
    // The id has a cb prefix, but the type check requires an ImageView at cb_my_like. A CheckBox
    // there would still pass, because it is not an ImageView subclass only if the layout says so;
    // the cast decides.
    target.mIvMyLike = Utils.findRequiredViewAsType(source, R.id.cb_my_like, "field 'mIvMyLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.cb_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.commentRecycleView, "field 'mRvComment'", RecyclerView.class);
    target.mTvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tvCommentStatus, "field 'mTvCommentStatus'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mTvInput'", TextView.class);
    target.mLlParentLike = Utils.findRequiredViewAsType(source, R.id.parent_like, "field 'mLlParentLike'", LinearLayout.class);
    target.mIvInputLikeClick = Utils.findRequiredViewAsType(source, R.id.cb_like_click, "field 'mIvInputLikeClick'", ImageView.class);
    target.mTvInputLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvInputLikeNum'", TextView.class);
    target.mParentShare = Utils.findRequiredViewAsType(source, R.id.parent_share, "field 'mParentShare'", LinearLayout.class);
    target.mParentLike = Utils.findRequiredViewAsType(source, R.id.parentLike, "field 'mParentLike'", ConstraintLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlShareInfo = Utils.findRequiredViewAsType(source, R.id.ll_share_info, "field 'mLlShareInfo'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The description names only the method, because ll_left is bound for its click and stored in
    // no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDetailFragment target = this.target;
    // The target is read into a local and the field is cleared first, so a repeated unbind throws
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvRotate = null;
    target.mVideoPlayer = null;
    target.mRrlVideo = null;
    target.rrlCard = null;
    target.mIvUseAvatar = null;
    target.mTvUserName = null;
    target.mTvPostTiem = null;
    target.mTvPostContent = null;
    target.mTvCommentNum = null;
    target.parentLike = null;
    target.mIvMyLike = null;
    target.mTvLikeNum = null;
    target.mRvComment = null;
    target.mTvCommentStatus = null;
    target.mTvInput = null;
    target.mLlParentLike = null;
    target.mIvInputLikeClick = null;
    target.mTvInputLikeNum = null;
    target.mParentShare = null;
    target.mParentLike = null;
    target.mIvLeft = null;
    target.mLlDetail = null;
    target.mLlRight = null;
    target.mRlVideo = null;
    target.mTvPlayNum = null;
    target.mIvQrCode = null;
    target.mIvAvator = null;
    target.mTvName = null;
    target.mLlShareInfo = null;
    target.mIvIcon = null;

    // llLeftView is always set when construction succeeds. Removing the listener stops the view
    // from holding a listener that references the fragment.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
