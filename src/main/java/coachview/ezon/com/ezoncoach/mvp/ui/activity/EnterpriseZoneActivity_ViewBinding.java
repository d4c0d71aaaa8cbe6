/*
 * Binds EnterpriseZoneActivity's layout views into the activity's fields and sends taps on seven
 * views to the activity's onViewClicked; unbind reverses all of it. The binding keeps its own
 * references to those seven views, so their listeners can still be removed after the activity's
 * fields are cleared. A binding works once only: unbind clears target, and a second unbind throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnterpriseZoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. This is the value unbind checks to detect a repeated call.
   */
  private EnterpriseZoneActivity target;

  /**
   * These are held apart from the activity's fields so unbind can detach listeners from the seven
   * clickable views after those fields are nulled.
   */
  private View tvInfoView;
  private View btnPublishView;
  private View btnTopView;
  private View btnNotifyMoreView;
  private View btnManagerMoreView;
  private View btnHotEventMoreView;
  private View btnAreaVideoMoreView;

  @UiThread
  public EnterpriseZoneActivity_ViewBinding(EnterpriseZoneActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseZoneActivity_ViewBinding(final EnterpriseZoneActivity target, View source) {
    // The anonymous listeners below capture the final parameter rather than this field. They keep
    // calling the activity even after unbind clears the field, which is why unbind also removes
    // them.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated class. The quoted field text is used only in that error message.
    target.rivEnterpriseHead = Utils.findRequiredViewAsType(source, R.id.riv_enterprise_head, "field 'rivEnterpriseHead'", RoundedImageView.class);
    // For clickable views, the lookup and the cast are separate steps. That lets the same raw view
    // be saved in tvInfoView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap reaches onViewClicked once. All seven views share that one
    // handler, so the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpertBottom = Utils.findRequiredViewAsType(source, R.id.iv_expert_bottom, "field 'ivExpertBottom'", ImageView.class);
    target.rlAvator = Utils.findRequiredViewAsType(source, R.id.rl_avator, "field 'rlAvator'", RelativeLayout.class);
    target.tvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tvInfoNum'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", FrameLayout.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // vLine is bound as a plain View, so only its presence is checked, not its class.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.nslRoll = Utils.findRequiredViewAsType(source, R.id.nsl_roll, "field 'nslRoll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", ImageButton.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other clickable views, btnTop calls the shared onViewClicked. A new button needs
    // its own saved View field here and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", ImageButton.class);
    btnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner and MagicIndicator come from outside libraries. Only their classes are checked here;
    // their setup is left to the activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'tvBannerTime'", TextView.class);
    target.tvNewNotifyText = Utils.findRequiredViewAsType(source, R.id.tv_new_notify_text, "field 'tvNewNotifyText'", TextView.class);
    target.rvNotify = Utils.findRequiredViewAsType(source, R.id.rv_notify, "field 'rvNotify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_notify_more, "field 'btnNotifyMore' and method 'onViewClicked'");
    target.btnNotifyMore = Utils.castView(view, R.id.btn_notify_more, "field 'btnNotifyMore'", TextView.class);
    btnNotifyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagerText = Utils.findRequiredViewAsType(source, R.id.tv_manager_text, "field 'tvManagerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manager_more, "field 'btnManagerMore' and method 'onViewClicked'");
    target.btnManagerMore = Utils.castView(view, R.id.btn_manager_more, "field 'btnManagerMore'", TextView.class);
    btnManagerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvManagerStaff = Utils.findRequiredViewAsType(source, R.id.rv_manager_staff, "field 'rvManagerStaff'", RecyclerView.class);
    target.tvHotEventText = Utils.findRequiredViewAsType(source, R.id.tv_hot_event_text, "field 'tvHotEventText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hot_event_more, "field 'btnHotEventMore' and method 'onViewClicked'");
    target.btnHotEventMore = Utils.castView(view, R.id.btn_hot_event_more, "field 'btnHotEventMore'", TextView.class);
    btnHotEventMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotEvent = Utils.findRequiredViewAsType(source, R.id.rv_hot_event, "field 'rvHotEvent'", RecyclerView.class);
    target.tvAreaVideoText = Utils.findRequiredViewAsType(source, R.id.tv_area_video_text, "field 'tvAreaVideoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_area_video_more, "field 'btnAreaVideoMore' and method 'onViewClicked'");
    target.btnAreaVideoMore = Utils.castView(view, R.id.btn_area_video_more, "field 'btnAreaVideoMore'", TextView.class);
    btnAreaVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The cast fails if the layout declares a different class at this id, even one that is also a
    // view pager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseZoneActivity target = this.target;
    // A second unbind fails at once instead of quietly working on a binding that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity object no longer holds its old
    // layout's views.
    target.rivEnterpriseHead = null;
    target.tvInfo = null;
    target.ivExpertBottom = null;
    target.rlAvator = null;
    target.tvInfoNum = null;
    target.ivSearch = null;
    target.ivMessage = null;
    target.rlMessage = null;
    target.rlTitlebar = null;
    target.llTitle = null;
    target.vLine = null;
    target.nslRoll = null;
    target.btnPublish = null;
    target.btnTop = null;
    target.banner = null;
    target.tvBannerTitle = null;
    target.tvBannerTime = null;
    target.tvNewNotifyText = null;
    target.rvNotify = null;
    target.btnNotifyMore = null;
    target.tvManagerText = null;
    target.btnManagerMore = null;
    target.rvManagerStaff = null;
    target.tvHotEventText = null;
    target.btnHotEventMore = null;
    target.rvHotEvent = null;
    target.tvAreaVideoText = null;
    target.btnAreaVideoMore = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // cleared. Each listener holds the activity, so leaving one attached would keep the activity
    // reachable from that view.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnNotifyMoreView.setOnClickListener(null);
    btnNotifyMoreView = null;
    btnManagerMoreView.setOnClickListener(null);
    btnManagerMoreView = null;
    btnHotEventMoreView.setOnClickListener(null);
    btnHotEventMoreView = null;
    btnAreaVideoMoreView.setOnClickListener(null);
    btnAreaVideoMoreView = null;
  }
}
