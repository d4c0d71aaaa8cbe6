/*
 * Connects a PersonalFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id and stores a typed reference into the fragment's
 * fields. It also attaches a debouncing click listener to twenty of these views, and every
 * listener forwards the clicked View to the fragment's single onViewClicked(View), so that method
 * can only tell sources apart by the view it receives. Each clickable view is also kept in a
 * private field here, because unbind() needs it to remove the listener. The constructor must run
 * on the UI thread once the layout exists, and unbind() may follow only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set by the constructor and cleared by unbind(), so null here
     * means the bindings are already released, and a second unbind() then throws.
     */
    private PersonalFragment target;

    /**
     * Kept only so unbind() can detach this view's click listener. Each view field below follows
     * the same pattern, including viewTvFans and viewTvAttention, whose views are not stored in
     * the fragment at all.
     */
    private View viewRivHead;

    private View viewBtnPersonalVideo;

    private View viewTvFansNum;

    private View viewTvAttentionNum;

    private View viewBtnEditPersonalData;

    private View viewBtnUpdateAuthenticationData;

    private View viewBtnMyOrderItem;

    private View viewBtnMyMsgItem;

    private View viewBtnMemberBenefitsItem;

    private View viewBtnMyCourseItem;

    private View viewBtnCaipanItem;

    private View viewBtnLocalEditItem;

    private View viewBtnApplyAuthenticationItem;

    private View viewBtnExpertsChannelItem;

    private View viewBtnShareAppItem;

    private View viewBtnBlackUserItem;

    private View viewBtnSettingMobileItem;

    private View viewBtnAboutMobileItem;

    private View viewTvFans;

    private View viewTvAttention;

    /**
     * Looks up every view in source, the fragment's root view. findRequiredView throws
     * IllegalStateException quoting the description string when an id is missing, and castView
     * throws when the view's class does not match. A layout change that drops or retypes any of
     * these ids therefore fails here at bind time rather than later as a null field.
     */
    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is fetched once, cast into the fragment field,
        // remembered in this class's own field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.riv_head, "field 'mRivHead' and method 'onViewClicked'");
        target.mRivHead = Utils.castView(view, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
        viewRivHead = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through. All twenty listeners call this same method, so
                // the view argument is the only thing that distinguishes them.
                target.onViewClicked(v);
            }
        });
        // Display-only views such as the nickname get just a typed lookup and no listener, so they
        // need no field in this class and nothing to undo beyond nulling.
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_personal_video, "field 'mBtnPersonalVideo' and method 'onViewClicked'");
        target.mBtnPersonalVideo = Utils.castView(view, R.id.btn_personal_video, "field 'mBtnPersonalVideo'", TextView.class);
        viewBtnPersonalVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'mIvAuthentication'", ImageView.class);
        target.mTvPersonalDetail = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail, "field 'mTvPersonalDetail'", TextView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum' and method 'onViewClicked'");
        target.mTvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
        viewTvFansNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention_num, "field 'mTvAttentionNum' and method 'onViewClicked'");
        target.mTvAttentionNum = Utils.castView(view, R.id.tv_attention_num, "field 'mTvAttentionNum'", TextView.class);
        viewTvAttentionNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A container bound without a click handler; the fragment can use it to show or hide the
        // whole row of counts.
        target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'mLlNumber'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_edit_personal_data, "field 'mBtnEditPersonalData' and method 'onViewClicked'");
        target.mBtnEditPersonalData = Utils.castView(view, R.id.btn_edit_personal_data, "field 'mBtnEditPersonalData'", TextView.class);
        viewBtnEditPersonalData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update_authentication_data, "field 'mBtnUpdateAuthenticationData' and method 'onViewClicked'");
        target.mBtnUpdateAuthenticationData = Utils.castView(view, R.id.btn_update_authentication_data, "field 'mBtnUpdateAuthenticationData'", TextView.class);
        viewBtnUpdateAuthenticationData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlPersonalData = Utils.findRequiredViewAsType(source, R.id.ll_personal_data, "field 'mLlPersonalData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_my_order_item, "field 'mBtnMyOrderItem' and method 'onViewClicked'");
        // From here on the row items are cast to LinearLayout rather than TextView. Their layout
        // entries must be a LinearLayout or a subclass, or castView throws.
        target.mBtnMyOrderItem = Utils.castView(view, R.id.btn_my_order_item, "field 'mBtnMyOrderItem'", LinearLayout.class);
        viewBtnMyOrderItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_msg_item, "field 'mBtnMyMsgItem' and method 'onViewClicked'");
        target.mBtnMyMsgItem = Utils.castView(view, R.id.btn_my_msg_item, "field 'mBtnMyMsgItem'", LinearLayout.class);
        viewBtnMyMsgItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_member_benefits_item, "field 'mBtnMemberBenefitsItem' and method 'onViewClicked'");
        target.mBtnMemberBenefitsItem = Utils.castView(view, R.id.btn_member_benefits_item, "field 'mBtnMemberBenefitsItem'", LinearLayout.class);
        viewBtnMemberBenefitsItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_course_item, "field 'mBtnMyCourseItem' and method 'onViewClicked'");
        target.mBtnMyCourseItem = Utils.castView(view, R.id.btn_my_course_item, "field 'mBtnMyCourseItem'", LinearLayout.class);
        viewBtnMyCourseItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views, mLlMyItem, mTvMsgNum and mLlMyItemHide, are lookups only and receive
        // no clicks.
        target.mLlMyItem = Utils.findRequiredViewAsType(source, R.id.ll_my_item, "field 'mLlMyItem'", LinearLayout.class);
        target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
        target.mLlMyItemHide = Utils.findRequiredViewAsType(source, R.id.ll_my_item_hide, "field 'mLlMyItemHide'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_caipan_item, "field 'mBtnCaipanItem' and method 'onViewClicked'");
        target.mBtnCaipanItem = Utils.castView(view, R.id.btn_caipan_item, "field 'mBtnCaipanItem'", LinearLayout.class);
        viewBtnCaipanItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_local_edit_item, "field 'mBtnLocalEditItem' and method 'onViewClicked'");
        target.mBtnLocalEditItem = Utils.castView(view, R.id.btn_local_edit_item, "field 'mBtnLocalEditItem'", LinearLayout.class);
        viewBtnLocalEditItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_authentication_item, "field 'mBtnApplyAuthenticationItem' and method 'onViewClicked'");
        target.mBtnApplyAuthenticationItem = Utils.castView(view, R.id.btn_apply_authentication_item, "field 'mBtnApplyAuthenticationItem'", LinearLayout.class);
        viewBtnApplyAuthenticationItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_experts_channel_item, "field 'mBtnExpertsChannelItem' and method 'onViewClicked'");
        target.mBtnExpertsChannelItem = Utils.castView(view, R.id.btn_experts_channel_item, "field 'mBtnExpertsChannelItem'", LinearLayout.class);
        viewBtnExpertsChannelItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_app_item, "field 'mBtnShareAppItem' and method 'onViewClicked'");
        target.mBtnShareAppItem = Utils.castView(view, R.id.btn_share_app_item, "field 'mBtnShareAppItem'", LinearLayout.class);
        viewBtnShareAppItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_black_user_item, "field 'mBtnBlackUserItem' and method 'onViewClicked'");
        target.mBtnBlackUserItem = Utils.castView(view, R.id.btn_black_user_item, "field 'mBtnBlackUserItem'", LinearLayout.class);
        viewBtnBlackUserItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting_mobile_item, "field 'mBtnSettingMobileItem' and method 'onViewClicked'");
        target.mBtnSettingMobileItem = Utils.castView(view, R.id.btn_setting_mobile_item, "field 'mBtnSettingMobileItem'", LinearLayout.class);
        viewBtnSettingMobileItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_about_mobile_item, "field 'mBtnAboutMobileItem' and method 'onViewClicked'");
        target.mBtnAboutMobileItem = Utils.castView(view, R.id.btn_about_mobile_item, "field 'mBtnAboutMobileItem'", LinearLayout.class);
        viewBtnAboutMobileItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'mTvInfoNum'", TextView.class);
        // tv_fans and tv_attention are click targets only. The description names just the method,
        // no fragment field is written, and the view is held solely in this class for unbind().
        view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onViewClicked'");
        viewTvFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
        viewTvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings in a fixed order. First it reads and nulls target, so a repeated call
     * fails the null check instead of running again. Then it nulls every fragment view field, and
     * finally it detaches every listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references into the old view hierarchy. Any fragment code that
        // touches these fields after unbind() sees null.
        target.mRivHead = null;
        target.mTvNickname = null;
        target.mBtnPersonalVideo = null;
        target.mIvAuthentication = null;
        target.mTvPersonalDetail = null;
        target.mTvPraiseNum = null;
        target.mTvFansNum = null;
        target.mTvAttentionNum = null;
        target.mLlNumber = null;
        target.mBtnEditPersonalData = null;
        target.mBtnUpdateAuthenticationData = null;
        target.mLlPersonalData = null;
        target.mBtnMyOrderItem = null;
        target.mBtnMyMsgItem = null;
        target.mBtnMemberBenefitsItem = null;
        target.mBtnMyCourseItem = null;
        target.mLlMyItem = null;
        target.mTvMsgNum = null;
        target.mLlMyItemHide = null;
        target.mBtnCaipanItem = null;
        target.mBtnLocalEditItem = null;
        target.mBtnApplyAuthenticationItem = null;
        target.mBtnExpertsChannelItem = null;
        target.mBtnShareAppItem = null;
        target.mBtnBlackUserItem = null;
        target.mBtnSettingMobileItem = null;
        target.mBtnAboutMobileItem = null;
        target.mTvInfoNum = null;

        // Each listener is an anonymous class capturing target, so removing it breaks the link
        // from the views back to the fragment.
        viewRivHead.setOnClickListener(null);
        viewRivHead = null;
        viewBtnPersonalVideo.setOnClickListener(null);
        viewBtnPersonalVideo = null;
        viewTvFansNum.setOnClickListener(null);
        viewTvFansNum = null;
        viewTvAttentionNum.setOnClickListener(null);
        viewTvAttentionNum = null;
        viewBtnEditPersonalData.setOnClickListener(null);
        viewBtnEditPersonalData = null;
        viewBtnUpdateAuthenticationData.setOnClickListener(null);
        viewBtnUpdateAuthenticationData = null;
        viewBtnMyOrderItem.setOnClickListener(null);
        viewBtnMyOrderItem = null;
        viewBtnMyMsgItem.setOnClickListener(null);
        viewBtnMyMsgItem = null;
        viewBtnMemberBenefitsItem.setOnClickListener(null);
        viewBtnMemberBenefitsItem = null;
        viewBtnMyCourseItem.setOnClickListener(null);
        viewBtnMyCourseItem = null;
        viewBtnCaipanItem.setOnClickListener(null);
        viewBtnCaipanItem = null;
        viewBtnLocalEditItem.setOnClickListener(null);
        viewBtnLocalEditItem = null;
        viewBtnApplyAuthenticationItem.setOnClickListener(null);
        viewBtnApplyAuthenticationItem = null;
        viewBtnExpertsChannelItem.setOnClickListener(null);
        viewBtnExpertsChannelItem = null;
        viewBtnShareAppItem.setOnClickListener(null);
        viewBtnShareAppItem = null;
        viewBtnBlackUserItem.setOnClickListener(null);
        viewBtnBlackUserItem = null;
        viewBtnSettingMobileItem.setOnClickListener(null);
        viewBtnSettingMobileItem = null;
        viewBtnAboutMobileItem.setOnClickListener(null);
        viewBtnAboutMobileItem = null;
        // These two views have no fragment field, so this class's own fields are the only route to
        // them for listener removal.
        viewTvFans.setOnClickListener(null);
        viewTvFans = null;
        viewTvAttention.setOnClickListener(null);
        viewTvAttention = null;
    }
}
