/*
 * Connects the view fields of HomeMsgActivity to views found by resource id, and sends clicks from
 * five of those views to the activity's onViewClicked(View). The constructor looks up every view
 * under one root view and assigns it to the target's field. For each clickable view it also keeps
 * the view in a private field, so that unbind() can later remove its listener. unbind() reverses
 * both steps and may run only once; a second call throws. The two steps share the target
 * reference, and the null in that reference is what marks the bindings as cleared.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class HomeMsgActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null. The unbind() guard reads that null as
   * "already cleared".
   */
  private HomeMsgActivity target;

  /**
   * These five fields hold the views that received a click listener. unbind() can still reach them
   * to remove the listeners after the activity's own fields have been nulled.
   */
  private View likeClickView;
  private View commentClickView;
  private View myClickView;
  private View orderClickView;
  private View backImgClickView;

  @UiThread
  public HomeMsgActivity_ViewBinding(HomeMsgActivity target) {
    // Uses the window's decor view as the search root, so an id can sit anywhere in the activity's
    // content. The content view must already be set, because a missing id makes the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMsgActivity_ViewBinding(final HomeMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    // findRequiredView returns a plain View, and castView then checks its type. The description
    // string only appears in the exception message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'mRlLike' and method 'onViewClicked'");
    target.mRlLike = Utils.castView(view, R.id.rl_like, "field 'mRlLike'", RelativeLayout.class);
    likeClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another click from
    // any debounced view. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");
    target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'mIvMy'", ImageView.class);
    target.mTvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'mTvMyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'mRlMy' and method 'onViewClicked'");
    target.mRlMy = Utils.castView(view, R.id.rl_my, "field 'mRlMy'", RelativeLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'mIvSystem'", ImageView.class);
    target.mTvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'mTvSystemNum'", TextView.class);
    // The fourth row binds its image and count from the system ids, but its click target is
    // rl_order. That view is kept as both mRlOrder and orderClickView.
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onViewClicked'");
    target.mRlOrder = Utils.castView(view, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager, scroll view, refresh layout and container are assigned without listeners, so
    // unbind() only has to null these fields.
    target.mZyVp = Utils.findRequiredViewAsType(source, R.id.zy_vp, "field 'mZyVp'", ViewPager.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mLlInfoPage = Utils.findRequiredViewAsType(source, R.id.ll_info_page, "field 'mLlInfoPage'", LinearLayout.class);
    // The back image is both a field and a click target, and it routes to the same onViewClicked
    // as the four rows.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMsgActivity target = this.target;
    // Reading the target first lets a second unbind() fail with a clear message instead of nulling
    // fields on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views once the bindings are
    // released.
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mRlLike = null;
    target.mIvComment = null;
    target.mTvCommentNum = null;
    target.mRlComment = null;
    target.mIvMy = null;
    target.mTvMyNum = null;
    target.mRlMy = null;
    target.mIvSystem = null;
    target.mTvSystemNum = null;
    target.mRlOrder = null;
    target.mZyVp = null;
    target.mSvRotate = null;
    target.mPtr = null;
    target.mLlInfoPage = null;
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mTabRl = null;

    // Each anonymous listener captures the target. Removing the listeners breaks the chain from
    // view to listener to activity, and the view references are then dropped too.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
