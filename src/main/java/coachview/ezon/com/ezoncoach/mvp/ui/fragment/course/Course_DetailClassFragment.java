/*
 * Shows one course's detail page. On start it reads a course id from the fragment arguments and
 * asks the presenter for the course. When the course arrives it fills the header, prices, duration
 * and a two-tab pager, and chooses between a buy panel and a watch panel. Clicks on the coach
 * area, buy button, agreement hint and watch panel go through one switch, and
 * refreshBuyCourseOrderSuccess takes an order response and lets the user pick WeChat or Alipay
 * payment. Each click branch that reads the course checks it for null first, because it stays null
 * until loading succeeds.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.mvp.model.PayMethodModel;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoDetailActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassClassFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassZhangFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp.CourseDetailClassContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp.CourseDetailClassModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp.CourseDetailClassPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp.DaggerCourseDetailClassComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_VpAdapter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome.PayResult;
import coachview.ezon.com.ezoncoach.popup.PayMethodPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.widget.RoundBackgroundColorSpan;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;
import coachview.ezon.com.ezoncoach.wxpay.WXPay;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class Course_DetailClassFragment extends NewBaseFragment<CourseDetailClassPresenter> implements CourseDetailClassContract.View {
    Unbinder unbinder;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.iv_user_hint)
    ImageView mIvUserHint;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.fl_tab)
    RelativeLayout flTab;
    @BindView(R.id.tv_coursedetailclass_name)
    TextView tv_coursedetailclass_name;
    @BindView(R.id.tv_coursedetailclass_yuanjia)
    TextView tv_coursedetailclass_yuanjia;
    @BindView(R.id.tv_coursedetailclass_xianjia)
    TextView tv_coursedetailclass_xianjia;
    @BindView(R.id.tv_coursedetailclass_shichang)
    TextView tv_coursedetailclass_shichang;
    @BindView(R.id.tab_coursedetailclass)
    TabLayout tab_coursedetailclass;
    @BindView(R.id.vp_coursedetailclass)
    ScrollViewPager vp_coursedetailclass;
    @BindView(R.id.tv_coursedetailclass_ll)
    LinearLayout mTvCoursedetailclassLl;
    @BindView(R.id.btn_consult)
    TextView btn_consult;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.rl_coursedetailcard_goumai)
    LinearLayout mRlCoursedetailcardGoumai;
    @BindView(R.id.rl_coursedetailcard_guankan)
    RelativeLayout mRlCoursedetailcardGuankan;
    @BindView(R.id.coursedetail_rlb)
    RelativeLayout mCoursedetailRlb;

    /**
     * Read from the arguments in initData and also passed to both tab fragments and to the video
     * screen.
     */
    private long courseId;
    private String mName;
    /**
     * Null until refreshGetChoicesSuccess stores the loaded course.
     */
    private CoursePackage.course mCourse;
    private CourseClassClassFragment courseClassClassFragment;//课程介绍

    /**
     * The what code that tags an Alipay result message, matched in MyHandler.handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument Handler constructor when the fragment is constructed, so it
     * delivers to that thread's Looper; the pay thread posts its result here.
     */
    private Handler myHandler = new MyHandler(this);

    /**
     * Holds the fragment weakly, so a payment result still in the queue does not keep a closed
     * fragment alive; if the fragment has been collected, the result is dropped without a toast.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Course_DetailClassFragment> mFragmentRef;

        public MyHandler(Course_DetailClassFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            Course_DetailClassFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        // msg.obj is cast unchecked to the map returned by PayTask.payV2, which
                        // the pay thread stores there.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为"9000"则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toasty.success(fragment.getActivity(), "支付成功").show();
                        } else if(TextUtils.equals(resultStatus, "6001")){
                            Toasty.info(fragment.getActivity(), "取消支付").show();
                        } else {
                            Toasty.error(fragment.getActivity(), "支付失败").show();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void refreshTitleBar() {
        // Sets an untitled bar with a back arrow that finishes the host activity;
        // refreshGetChoicesSuccess later sets the same options again with the course name as
        // title.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requireNonNull throws if the fragment was created without arguments; a Bundle without
        // the msgId key yields 0, which is still sent to the presenter.
        courseId = Objects.requireNonNull(getArguments()).getLong("msgId");
        // Asks the presenter for the course with this id; nothing else on the page is filled here.
        Objects.requireNonNull(mPresenter).getChoices(courseId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseDetailClassComponent //如找不到该类, 请编译一下项目
                .builder()
                .appComponent(appComponent)
                .courseDetailClassModule(new CourseDetailClassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Applies a 20dp AbsoluteSizeSpan from the first dot to the end of the text. For "￥12.5" the
     * dot is at index 3, so ".5" (indices 3 to 5) gets the span. Text without a dot is returned
     * unstyled, and a null argument throws on contains.
     */
    public static SpannableString changTVsize(String _changString) {
        SpannableString ss = new SpannableString(_changString);
        //给小数点后面的文字加大
        if (_changString.contains(".")) {
            ss.setSpan(
                    new AbsoluteSizeSpan(20, true),
                    _changString.indexOf("."), _changString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return ss;
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.course course) {
        mCourse = course;

        // Tab order must match the fragment list below, since tab position i selects pager page i.
        tab_coursedetailclass.addTab(tab_coursedetailclass.newTab().setText("课程介绍"));
        tab_coursedetailclass.addTab(tab_coursedetailclass.newTab().setText("章节介绍"));
        ArrayList<Fragment> fragments = new ArrayList<>();
        courseClassClassFragment = new CourseClassClassFragment(course, courseId);
        fragments.add(courseClassClassFragment);
        fragments.add(new CourseClassZhangFragment(course, courseId));
        Member_VpAdapter memberVpAdapter = new Member_VpAdapter(getChildFragmentManager(), fragments);
        vp_coursedetailclass.setAdapter(memberVpAdapter);

        // These two listeners keep tabs and pages in step both ways: swiping the pager moves the
        // tab indicator, and selecting a tab sets the pager item.
        vp_coursedetailclass.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_coursedetailclass));
        tab_coursedetailclass.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vp_coursedetailclass.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //glide加载封面和教练头像
        Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(mCourse.getCover())).into(ivCover);
        Glide.with(getActivity()).load(DownloadUtil.getUserIcon(mCourse.getCoachIcon())).into(rivHead);
        tvUserName.setText(mCourse.getCoachName());
        tvUserType.setText(mCourse.getCoachAward());
        mName = course.getName();
        // The three-character prefix and two spaces go before the course name. The three spans
        // below all cover indices 0 to 3, so only the prefix gets the white text, the 13sp size
        // and the rounded dark badge background.
        SpannableString spanString = new SpannableString("重力動" + "  " + mName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        spanString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DeviceUtils.sp2px(getActivity(), 13));
        spanString.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        RoundBackgroundColorSpan badgeBgSpan = new RoundBackgroundColorSpan(Color.parseColor("#333232"), Color.WHITE);
        spanString.setSpan(badgeBgSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_coursedetailclass_name.setText(spanString);
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle(mName)
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);

        refreshTitleBarOptions();

        // Float.toString formats the list price, for example 199.0f as "199.0", which is then
        // shown struck through.
        String yuanjia = (Float.toString(mCourse.getPrice()));
        tv_coursedetailclass_yuanjia.setText("￥" + yuanjia);
        tv_coursedetailclass_yuanjia.setPaintFlags(tv_coursedetailclass_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The real price goes through changTVsize, so for 99.5f the text "￥99.5" has ".5" resized.
        String xianjiaString = Float.toString(mCourse.getRealPrice());
        SpannableString ss = changTVsize("￥" + xianjiaString);
        tv_coursedetailclass_xianjia.setText(ss);
        // courseClassClassFragment was assigned a few lines above, so the introduction text goes
        // to the first tab's fragment here.
        if (courseClassClassFragment != null) {
            String introduce = mCourse.getIntroduce();
            courseClassClassFragment.setCourseIntroduce(introduce);
        }
        String duration = mCourse.getDuration();
        long period = mCourse.getPeriod();
        // The duration string and period count are joined with suffixes, for example "45" and 8
        // giving "45钟     8节".
        tv_coursedetailclass_shichang.setText(duration + "钟"+ "     " + period + "节");

        // getIsHave picks which bottom panel shows: the buy bar when false, the watch panel when
        // true, never both.
        if (mCourse.getIsHave()){
            mRlCoursedetailcardGoumai.setVisibility(View.GONE);
            mRlCoursedetailcardGuankan.setVisibility(View.VISIBLE);
        }else {
            mRlCoursedetailcardGoumai.setVisibility(View.VISIBLE);
            mRlCoursedetailcardGuankan.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshBuyCourseOrderSuccess(CoursePackage.buy_course_response reponse) {
        // A fresh PayMethodModel is built for each order; its listener turns the pay info it
        // receives into a WeChat payment call or an Alipay task.
        PayMethodModel payMethodModel = new PayMethodModel(new RepositoryManager());
        payMethodModel.buildContext(getActivity(), new PayMethodContract.Listener() {
            @Override
            public void getWxBuyInfoSuccess(Pay.WX_pay_response response) {
                WXPay.pay(getActivity(), "YOUR_WX_APP_ID", response);
            }

            @Override
            public void getAliBuyInfoSuccess(Pay.Ali_pay_response response) {
                final String orderInfo = response.getResult();   // 订单信息
                // PayTask.payV2 blocks until the Alipay flow finishes, so it runs off the calling
                // thread, and its result map travels back in a SDK_PAY_FLAG message to myHandler.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    myHandler.sendMessage(msg);

                };
                // 在子线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void getChoicesFail(String error) {
                Toasty.error(getActivity(), error).show();
            }
        });

        //选择支付方式弹窗
        PayMethodPopup payMethodPopup = new PayMethodPopup(getActivity(), mCourse.getRealPrice());
        payMethodPopup.setCoachName(mName);
        payMethodPopup.showPopupWindow();
        // Each popup choice asks payMethodModel for WeChat or Alipay pay info for the same order
        // id taken from the response.
        payMethodPopup.setPayMethodClick(new PayMethodPopup.setOnPayMethodClick() {
            @Override
            public void onWxPay() {
                payMethodModel.requestWxBuyInfo(reponse.getOrderId());
            }

            @Override
            public void onAliPay() {
                payMethodModel.requestAliBuyInfo(reponse.getOrderId());
            }
        });
    }


    @Override
    public void refreshGetChoicesFail(String message) {
        // Uses the application context for the toast; requireNonNull throws if the fragment is
        // already detached.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the root view, so the @BindView fields are set
        // before any data callback writes to them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so no view field may be used after
        // this point.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_consult, R.id.btn_buy, R.id.rl_personal, R.id.iv_user_hint,R.id.rl_coursedetailcard_guankan})
    public void onViewClicked(View view) {
        // One handler serves five view ids; the consult button falls through to the coach area
        // case, so both open the coach's home page.
        switch (view.getId()) {
            case R.id.btn_consult://咨询
            case R.id.rl_personal:
                if (mCourse != null) {
                    Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                    intent.putExtra("keyUserId", mCourse.getCoachId());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.btn_buy://立即购买
                if (mCourse != null) {
                    // Asks the presenter to create an order for this course id.
                    Objects.requireNonNull(mPresenter).getBuyCourseOrder(mCourse.getId());
                }

                break;
            case R.id.iv_user_hint:
                // Opens the user agreement fragment by its key inside FragmentLoaderActivity.
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_USER_AGREEMENT");
                break;
            case R.id.rl_coursedetailcard_guankan:
                if (mCourse != null) {
                    Intent intent = new Intent(getActivity(),
                            VideoDetailActivity.class);
                    // Reads the first period, so the course needs at least one period holding a
                    // section, or get throws. Section 0 is labelled as chapter 1, and section 1
                    // (section 0 when it is the only one) supplies the lesson name and class id.
                    int lesson = Math.min(1, mCourse.getClassPeriodList().get(0).getClassSectionCount() - 1);
                    intent.putExtra("video_class_section_name", "第1章 " + mCourse.getClassPeriodList().get(0).getClassSection(0).getName());
                    intent.putExtra("video_course_name", mCourse.getClassPeriodList().get(0).getClassSection(lesson).getName());                                        //课程名字
                    intent.putExtra("class_id", mCourse.getClassPeriodList().get(0).getClassSection(lesson).getClassId());
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("course_package_course", mCourse);                                 //course类对象
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course__detail_class;
    }

    @Override
    protected String countPaeName() {
        return "Course_DetailClassFragment";
    }

}
