/*
 * Shows the details of one member card and lets the user buy it. initData reads the card id from
 * the fragment arguments and asks the presenter for the card. refreshGetChoicesSuccess then fills
 * the tabs, pager, coach info, price and purchase bar, and stores the ids, name and price that
 * later clicks need. A purchase click asks the presenter for an order, and that order's id feeds
 * the pay-method popup. The chosen method's pay info comes back to refreshWxBuyInfoSuccess or
 * refreshAliBuyInfoSuccess; the Alipay path reports its outcome through mHandler as a toast.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_NianFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_ZengFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp.CourseDetailCardContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp.CourseDetailCardModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp.CourseDetailCardPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp.DaggerCourseDetailCardComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_VpAdapter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome.PayResult;
import coachview.ezon.com.ezoncoach.popup.PayMethodPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.wxpay.WXPay;

import com.alipay.sdk.app.PayTask;
import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class Course_DetailCardFragment extends NewBaseFragment<CourseDetailCardPresenter> implements CourseDetailCardContract.View {

    @BindView(R.id.rl_coursedetailcard_goumai)
    RelativeLayout mRlCoursedetailcardGoumai;
    @BindView(R.id.tab_coursedetailcard)
    TabLayout tab_coursedetailcard;
    @BindView(R.id.vp_coursedetailcard)
    ViewPager vp_coursedetailcard;
    @BindView(R.id.iv_coursedetailcard_touxiang)
    ImageView iv_coursedetailcard_touxiang;
    @BindView(R.id.tv_coursedetailcard_name)
    TextView tv_coursedetailcard_name;
    @BindView(R.id.tv_coursedetailcard_leixin)
    TextView tv_coursedetailcard_leixin;
    @BindView(R.id.tv_coursedetailcard_youxiaoqizhi)
    TextView mTvCoursedetailcardYouxiaoqizhi;
    @BindView(R.id.tv_coursedetailcard_youxiaoqi)
    TextView tv_coursedetailcard_youxiaoqi;
    @BindView(R.id.tv_coursedetailcard_jiage)
    TextView tv_coursedetailcard_jiage;
    @BindView(R.id.rl_coursedetailcard_di)
    RelativeLayout rl_coursedetailcard_di;
    @BindView(R.id.coursedetail_rla)
    RelativeLayout mCoursedetailRla;
    @BindView(R.id.coursedetail_rlb)
    RelativeLayout mCoursedetailRlb;
    @BindView(R.id.iv_ka)
    ImageView mIvKa;
    @BindView(R.id.tv_coursedetailcard_namea)
    TextView tv_coursedetailcard_namea;
    @BindView(R.id.tv_coursedetailcard_jieshao)
    TextView tv_coursedetailcard_jieshao;

    /**
     * Card name from the last loaded response, used as the title bar text and passed to the pay
     * popup.
     */
    private String mName;
    private TabLayout.Tab tabOne;
    private TabLayout.Tab tabTo;

    /**
     * -1 means no card has loaded yet; the purchase click does nothing until
     * refreshGetChoicesSuccess replaces it with the id from the response.
     */
    private long mMember_cart_id=-1;
    /**
     * Id read from the arguments: it is the id sent to the presenter and handed to both pager
     * pages, while mMember_cart_id holds the id the server returned.
     */
    private long memberCartId;
    /**
     * Stays 0 until a card loads, and the avatar click does nothing while it is 0.
     */
    private long coachId;
    /**
     * Price of the loaded card, shown in the pay popup; it stays 0 until a card loads.
     */
    private float mReal_price;
    Unbinder unbinder;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requireNonNull throws NullPointerException if the fragment has no arguments; if the
        // bundle lacks the "msgId" key, getLong returns 0.
        memberCartId = Objects.requireNonNull(getArguments()).getLong("msgId");

        // The reply arrives in refreshGetChoicesSuccess or refreshGetChoicesFail; requireNonNull
        // throws if setupFragmentComponent has not injected the presenter yet.
        Objects.requireNonNull(mPresenter).getChoices(memberCartId);
    }

    @Override
    protected void refreshTitleBar() {
        // Sets a back arrow that finishes the host activity and an empty title;
        // refreshGetChoicesSuccess later applies the same options again, with the card name as the
        // title.
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "Course_DetailCardFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course__detail_card;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this fragment as the view, then
        // injects the presenter into this fragment.
        DaggerCourseDetailCardComponent
                .builder()
                .appComponent(appComponent)
                .courseDetailCardModule(new CourseDetailCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }


    /**
     * 字号：小数点起的部分设为20dp
     */
    public static  SpannableString changTVsize(String str){
        SpannableString spannableString=new SpannableString(str);
        // Text without a dot, such as "128", comes back with no span.
        if(str.contains(".")){
            // Example "128.5": indexOf gives 3, so ".5" (index 3 to the end) is drawn at 20, which
            // counts as dp because of the true flag, while "128" keeps the view's own text size.
            spannableString.setSpan(new AbsoluteSizeSpan(20,true),str.indexOf("."),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    @Override
    public void refreshGetChoicesSuccess(CoursePackage.member_cart response) {

        // Stored for the purchase and avatar clicks, which compare them with their -1 and 0
        // defaults.
        mMember_cart_id = response.getId();
        coachId = response.getCoachId();
        // tabOne and tabTo are set here before the card type is checked below, so they are
        // non-null there.
        tabOne = tab_coursedetailcard.newTab();
        tabTo = tab_coursedetailcard.newTab();
        tab_coursedetailcard.addTab(tabOne.setText("年卡介绍"));
        tab_coursedetailcard.addTab(tabTo.setText("赠品介绍"));
        ArrayList<Fragment> fragments=new ArrayList<>();
        // Both pages get the same response and member cart id. Their order in this list sets their pager
        // positions.
        fragments.add(new CourseCard_NianFragment(response,memberCartId));
        fragments.add(new CourseCard_ZengFragment(response,memberCartId));

        Member_VpAdapter adapter = new Member_VpAdapter(getChildFragmentManager(),fragments);
        vp_coursedetailcard.setAdapter(adapter);

        // Links both ways: swiping a page selects the matching tab through
        // TabLayoutOnPageChangeListener, and the listener below moves the pager when a tab is
        // tapped, using the tab position as the page index.
        vp_coursedetailcard.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_coursedetailcard));
        tab_coursedetailcard.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_coursedetailcard.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        String coachIcon = response.getCoachIcon();
        // The avatar image also opens the coach's home page when clicked; see onViewClicked.
        GlideUtil.showCenterCircleCrop(getViewContext(), DownloadUtil.getUserIcon(coachIcon), R.mipmap.img_xiazaibg, iv_coursedetailcard_touxiang);

        String coachName = response.getCoachName();
        tv_coursedetailcard_name.setText(coachName);

        // The sport code is compared as a whole decimal string, so code 10 becomes "10" and
        // matches only the "10" branch, never "1".
        String leixin= Long.toString(response.getCoachGoodAtSport());

        // Codes 1 to 11 each get their own background and label; any other value, including 0 or a
        // negative code, falls to the last branch.
        if (leixin.equals("1")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_tijiao));
            tv_coursedetailcard_leixin.setText("体教");
        }else if (leixin.equals("2")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_red));
            tv_coursedetailcard_leixin.setText("跑步");
        }else if (leixin.equals("3")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_skiing));
            tv_coursedetailcard_leixin.setText("滑雪");
        }else if (leixin.equals("4")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_physical));
            tv_coursedetailcard_leixin.setText("健身");
        }else if (leixin.equals("5")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_trian));
            tv_coursedetailcard_leixin.setText("铁三");
        }else if (leixin.equals("6")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_climb));
            tv_coursedetailcard_leixin.setText("攀登");
        }else if (leixin.equals("7")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_ride));
            tv_coursedetailcard_leixin.setText("骑行");
        }else if (leixin.equals("8")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_water));
            tv_coursedetailcard_leixin.setText("水上");
        }else if (leixin.equals("9")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_ball));
            tv_coursedetailcard_leixin.setText("球类");
        }else if (leixin.equals("10")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_zhongkao));
            tv_coursedetailcard_leixin.setText("中考体育");
        }else if (leixin.equals("11")){
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_xiaoxue));
            tv_coursedetailcard_leixin.setText("小学体育");
        }else {
            tv_coursedetailcard_leixin.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sport_other));
            tv_coursedetailcard_leixin.setText("其它");
        }

        mName = response.getName();
        tv_coursedetailcard_namea.setText(mName);

        // Repeats the title bar setup from refreshTitleBar, now with the card name as the title.
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle(mName)
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();

        String endtime = response.getEndTime();
        tv_coursedetailcard_youxiaoqi.setText(endtime);

        mReal_price = response.getRealPrice();
        // Float.toString keeps a decimal point for ordinary prices; for example, 99.0f gives
        // "99.0", so changTVsize draws ".0" smaller than "99".
        SpannableString spannableString = changTVsize(Float.toString(mReal_price));
        tv_coursedetailcard_jiage.setText(spannableString);

        // The purchase bar is hidden when the response says the user already has this card, and
        // shown otherwise.
        if (response.getIsHave()){
            mRlCoursedetailcardGoumai.setVisibility(View.GONE);
        }else {
            mRlCoursedetailcardGoumai.setVisibility(View.VISIBLE);
        }

        // The card type is compared as a decimal string. Types 1 and 2 set a card image, the intro
        // text and fresh tabs; type 3 and every other value change only the intro text.
        String cartType = Long.toString(response.getCartType());
        if (cartType.equals("1")){
            mIvKa.setImageResource(R.mipmap.img_month_cart);
            tv_coursedetailcard_jieshao.setText("限制时间内可以任意次数请教专家一月！");


            // tabOne was set above, so this check passes here. The two first tabs are removed and
            // new ones are added at positions 0 and 1, so for type 1 the first tab shows the
            // month-card label.
            if (tabOne!=null){
                tab_coursedetailcard.removeTab(tabOne);
                tab_coursedetailcard.removeTab(tabTo);
                tab_coursedetailcard.addTab(tab_coursedetailcard.newTab().setText("月卡介绍"),0);
                tab_coursedetailcard.addTab(tab_coursedetailcard.newTab().setText("赠品介绍"),1);
            }

        }else if (cartType.equals("2")){
            mIvKa.setImageResource(R.mipmap.img_year_cart);
            tv_coursedetailcard_jieshao.setText("限制时间内可以任意次数请教专家一年！");
            // Same tab replacement as for type 1, with the year-card label that tabOne already
            // showed.
            if (tabOne!=null){
                tab_coursedetailcard.removeTab(tabOne);
                tab_coursedetailcard.removeTab(tabTo);
                tab_coursedetailcard.addTab(tab_coursedetailcard.newTab().setText("年卡介绍"),0);
                tab_coursedetailcard.addTab(tab_coursedetailcard.newTab().setText("赠品介绍"),1);
            }
        }else if (cartType.equals("3")){
            tv_coursedetailcard_jieshao.setText("限制时间内可以任意次数请教专家一季！");
        }else {
            tv_coursedetailcard_jieshao.setText("临时卡！");
        }



    }

    @Override
    public void refreshBuyMemberCartSuccess(CoursePackage.buy_member_cart_response reponse) {
        // Shown with the price and name that refreshGetChoicesSuccess stored for the loaded card.
        PayMethodPopup payMethodPopup = new PayMethodPopup(getActivity(), mReal_price);
        payMethodPopup.setCoachName(mName);
        payMethodPopup.showPopupWindow();
        // Both choices send this purchase response's order id to the presenter, which answers in
        // refreshWxBuyInfoSuccess or refreshAliBuyInfoSuccess.
        payMethodPopup.setPayMethodClick(new PayMethodPopup.setOnPayMethodClick() {
            @Override
            public void onWxPay() {
                Objects.requireNonNull(mPresenter).requestWxBuyInfo(reponse.getOrderId());
            }

            @Override
            public void onAliPay() {
                Objects.requireNonNull(mPresenter).requestAliBuyInfo(reponse.getOrderId());
            }

        });
    }

    @Override
    public void refreshGetChoicesFail(String Msg) {
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // failure arrives.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), Msg).show();
    }

    @Override
    public void refreshWxBuyInfoSuccess(Pay.WX_pay_response resopnse) {
        // Passes the host activity, an app id string and the presenter's pay response to
        // WXPay.pay.
        WXPay.pay(getActivity(), "YOUR_WX_APP_ID", resopnse);

    }

    @Override
    public void refreshAliBuyInfoSuccess(Pay.Ali_pay_response reponse) {
        // The runnable only collects the result map and posts it; all UI work waits until mHandler
        // receives the message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(reponse.getResult(), true);

            android.os.Message msg = new android.os.Message();
            // what = 1 is the only code handleMessage acts on; obj carries the raw result map that
            // PayResult wraps.
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(android.os.Message msg) {
            // Messages with any other what value fall to the default case and are ignored.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // TextUtils.equals accepts a null status, which matches neither code and so
                    // gets the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(getActivity(), "支付成功").show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Status 6001 is reported as a cancelled payment rather than a failure.
                        Toasty.info(getActivity(), "取消支付").show();
                    } else {
                        Toasty.error(getActivity(), "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the base class, so the @BindView fields can be used
        // only after this returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base teardown; unbinder is set only in
        // onCreateView, so this depends on that method having run.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_coursedetailcard_touxiang, R.id.rl_coursedetailcard_goumai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coursedetailcard_touxiang:
                // coachId stays 0 until a card loads, so a tap before then opens nothing.
                if(coachId!=0){
                    Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                    // The coach id is passed as a long extra under "keyUserId".
                    intent.putExtra("keyUserId", coachId);
                    startActivity(intent);
                }

                break;
            case R.id.rl_coursedetailcard_goumai:
                // The presenter answers with refreshBuyMemberCartSuccess, which opens the
                // pay-method popup.
                if (mMember_cart_id!=-1){
                    Objects.requireNonNull(mPresenter).BuyMemberCart(mMember_cart_id);
                }
                break;
            default:
                break;
        }
    }
}
