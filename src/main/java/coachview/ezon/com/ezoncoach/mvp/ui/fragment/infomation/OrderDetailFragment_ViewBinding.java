/*
 * Connects an OrderDetailFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each view by id in the given root, checks its type,
 * stores it on the fragment, and routes clicks on the ll_left view to the fragment's
 * onViewClicked. unbind undoes all of this and may run only once per binding; a second call
 * throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener, since this view has no field on the
   * fragment.
   */
  private View view7f090269;

  /**
   * Must run on the main thread after the layout is inflated. Each lookup fails with an exception
   * if the id is absent or the view is of another type, and the quoted text names the field in
   * that message.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    target.mIvUseAvatar = Utils.findRequiredViewAsType(source, R.id.iv_use_avatar, "field 'mIvUseAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'mTvPostTime'", TextView.class);
    target.mTvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'mTvPostContent'", TextView.class);
    // The type check uses the app's own player class, so the layout must declare that class for
    // the video id, not just any view.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mRrlVideo = Utils.findRequiredViewAsType(source, R.id.rrl_video, "field 'mRrlVideo'", RelativeLayout.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mTvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tvCommentStatus, "field 'mTvCommentStatus'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mTvInput'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.commentRecycleView, "field 'mRvComment'", RecyclerView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'mTvCommentNum'", TextView.class);
    target.mRvReplyVideoList = Utils.findRequiredViewAsType(source, R.id.rv_reply_video_list, "field 'mRvReplyVideoList'", RecyclerView.class);
    target.mParentShare = Utils.findRequiredViewAsType(source, R.id.parent_share, "field 'mParentShare'", LinearLayout.class);
    target.mParentLike = Utils.findRequiredViewAsType(source, R.id.parentLike, "field 'mParentLike'", ConstraintLayout.class);
    target.mLlParentLike = Utils.findRequiredViewAsType(source, R.id.ll_parent_like, "field 'mLlParentLike'", LinearLayout.class);
    target.mIvMyLike = Utils.findRequiredViewAsType(source, R.id.cb_my_like, "field 'mIvMyLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.cb_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.rrlCard = Utils.findRequiredViewAsType(source, R.id.rrl_card, "field 'rrlCard'", RoundRectLayout.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlShareInfo = Utils.findRequiredViewAsType(source, R.id.ll_share_info, "field 'mLlShareInfo'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // Here the quoted text names the method rather than a field, because this view exists only to
    // receive clicks.
    view7f090269 = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    // The debouncing listener ignores a second tap that arrives before the first has finished
    // dispatching, so one double tap does not run onViewClicked twice.
    view7f090269.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can tell which view fired, though only
        // ll_left is wired here.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and this.target is cleared first, so a second unbind finds null and
    // throws instead of clearing twice.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old views be garbage-collected while the fragment object
    // itself may outlive its view.
    target.mIvUseAvatar = null;
    target.mTvUserName = null;
    target.mTvPostTime = null;
    target.mTvPostContent = null;
    target.mVideoPlayer = null;
    target.mRrlVideo = null;
    target.mTvPlayNum = null;
    target.mSvRotate = null;
    target.mTvCommentStatus = null;
    target.mTvInput = null;
    target.mRvComment = null;
    target.mTvCommentNum = null;
    target.mRvReplyVideoList = null;
    target.mParentShare = null;
    target.mParentLike = null;
    target.mLlParentLike = null;
    target.mIvMyLike = null;
    target.mTvLikeNum = null;
    target.mIvLeft = null;
    target.mLlDetail = null;
    target.mTvReply = null;
    target.mLlRight = null;
    target.rrlCard = null;
    target.mIvQrCode = null;
    target.mIvAvator = null;
    target.mTvName = null;
    target.mLlShareInfo = null;
    target.mIvIcon = null;

    // The anonymous listener holds the fragment, so it is removed from the view to stop the view
    // from keeping the fragment reachable.
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
