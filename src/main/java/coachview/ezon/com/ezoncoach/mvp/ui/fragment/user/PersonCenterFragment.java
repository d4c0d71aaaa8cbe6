/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, sports
 * manifesto, height, weight and bound accounts. It runs in one of two modes, chosen by the
 * "regPage" argument. When that argument is non-empty, the fragment finishes a registration and
 * its bottom button submits every field at once; otherwise it is an ordinary editor whose bottom
 * button logs out. Each row click opens a picker or input screen for a result, and
 * onActivityResult passes the returned value to the presenter. The presenter's refresh* callbacks
 * report back, and a fresh GetUserInfoResponse repaints every row through updateUserInfo, with the
 * isUpdate flag deciding whether a success toast appears.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerPersonCenterComponent;
import coachview.ezon.com.ezoncoach.di.module.PersonCenterModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonCenterPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.AppUtils;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.FragmentUtils;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.NumberUtils;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.LineItemView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.umeng.message.PushAgent;
import com.zhihu.matisse.Matisse;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PersonCenterFragment extends NewBaseFragment<PersonCenterPresenter> implements PersonCenterContract.View {
    /**
     * Request codes that onActivityResult uses to tell which launched screen returned; each value
     * must be distinct from the others.
     */
    private static final int REQUEST_CODE_NICKNAME = 1000;
    private static final int REQUEST_CODE_HEIGHT = 1001;
    private static final int REQUEST_CODE_WEIGHT = 1002;
    private static final int REQUEST_CODE_GENDER = 1003;
    private static final int REQUEST_CODE_BIRTHDAY = 1004;
    private static final int REQUEST_CODE_MAX_RATE = 1005;
    private static final int REQUEST_CODE_RESTING_RATE = 1006;
    private static final int REQUEST_CODE_STEP_SIZE = 1007;
    private static final int REQUEST_CODE_IMAGE = 1008;
    private static final int REQUEST_CODE_SPORT = 1009;
    private static final int REQUEST_CODE_AVATOR = 1010;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.lineview_nickname)
    LineItemView lineviewNickname;
    @BindView(R.id.lineview_sex)
    LineItemView lineviewSex;
    @BindView(R.id.lineview_birthday)
    LineItemView lineviewBirthday;
    @BindView(R.id.lineview_sport)
    LineItemView lineviewSport;
    @BindView(R.id.lineview_height)
    LineItemView lineviewHeight;
    @BindView(R.id.lineview_weight)
    LineItemView lineviewWeight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    TextView tvLogout;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.lineview_phone)
    LineItemView lineviewPhone;
    @BindView(R.id.lineview_wx)
    LineItemView lineviewWx;
    @BindView(R.id.lineview_sina)
    LineItemView lineviewSina;
    @BindView(R.id.lineview_qq)
    LineItemView lineviewQq;
    @BindView(R.id.ll_other_info)
    LinearLayout mLlOtherInfo;
    /**
     * Holds the "regPage" argument; a non-empty value switches the title, the bottom button,
     * default prefills and toasts into registration mode.
     */
    private String page;
    /**
     * Set to true just before each edit request and cleared before plain fetches, so
     * refreshGetUserInfoSuccess shows "更新成功" only after an edit.
     */
    private boolean isUpdate = false;
    private LastTimeUpdateView header;
    /**
     * The last response painted by updateUserInfo; the avatar click reads its icon path.
     */
    private User.GetUserInfoResponse mResponse;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view, which injects
        // mPresenter before initData runs.
        DaggerPersonCenterComponent
                .builder()
                .appComponent(appComponent)
                .personCenterModule(new PersonCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_person_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh on the scroll view; checkContentCanBePulledDown on mSvRotate lets a pull
        // start only once the content is scrolled to its top.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Cleared so that a pull refresh does not trigger the "更新成功" toast when the info
                // arrives.
                isUpdate = false;
                Objects.requireNonNull(mPresenter).getUserInfo();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });

        // Paints the cached user info straight away, before any network reply, which also sets
        // mResponse for the avatar click.
        updateUserInfo(UserSaver.getInstance().getUserInfo());
        // The fragment must be created with an arguments bundle, because requireNonNull throws
        // when none was given; a missing key falls back to "", which means edit mode.
        page = Objects.requireNonNull(getArguments()).getString("regPage", "");
        if (!TextUtils.isEmpty(page)) {
            // Registration mode: left image resource 0 removes the back icon, canBackPress is
            // disabled, the version and account rows are hidden, and the bottom button turns into
            // a white complete-and-login button. No fetch is made, so the screen shows only cached
            // data.
            mTitleBarOptions.setTitle(getString(R.string.write_person_info))
                    .setTitleColor( ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.login_phone_number_black))
                    .setLeftImageResource(0);
            refreshTitleBarOptions();

            canBackPress = false;
            tvVersion.setVisibility(View.GONE);
            mLlOtherInfo.setVisibility(View.GONE);
            tvLogout.setTextColor(Color.WHITE);
            tvLogout.setText(getString(R.string.complete_and_login));
        } else {
            // Edit mode: the back icon finishes with RESULT_OK so the caller can react, and a
            // fresh fetch follows to replace the cached data.
            mTitleBarOptions.setTitle(getString(R.string.edit_person_info))
                    .setTitleColor( ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.login_phone_number_black))
                    .setLeftImageResource(R.mipmap.left_icon)
                    .setLeftImageClick(view -> {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    });
            refreshTitleBarOptions();


            tvVersion.setVisibility(View.VISIBLE);
            tvLogout.setText(getString(R.string.exit_account));
            isUpdate = false;
            Objects.requireNonNull(mPresenter).getUserInfo();
        }
        // Builds a line from the app name, a space, the version name, "(", " Build ", the version
        // code and ")".
        tvVersion.setText(getString(R.string.app_name) + " " + AppUtils.getVersion(getActivity()) + "(" + " Build " + AppUtils.getVersionCode(getActivity()) + ")");

    }

    @Override
    protected void initOnKey(View v) {
        super.initOnKey(v);
        // Consumes only the back key on ACTION_UP and finishes with RESULT_OK, the same as the
        // title-bar icon, in either mode; ACTION_DOWN and other keys return false so default
        // handling continues.
        v.setOnKeyListener((v1, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {//只处理keyup事件
                if (keyCode == KeyEvent.KEYCODE_BACK) {//只捕捉back键事件
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return true;
                }
            }
            return false;
        });
    }

    @OnClick({R.id.ll_photo, R.id.iv_photo, R.id.lineview_nickname, R.id.lineview_sex, R.id.lineview_birthday, R.id.lineview_height, R.id.lineview_weight, R.id.lineview_phone, R.id.lineview_wx, R.id.lineview_sina, R.id.lineview_qq, R.id.btn_logout, R.id.lineview_sport})
    public void onViewClicked(View view) {
        // Drops repeated taps that come too close together, so that one tap cannot open two result
        // screens.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        // Current values for prefills and validation come from the UserSaver cache, not from
        // mResponse.
        User.GetUserInfoResponse userInfo = UserSaver.getInstance().getUserInfo();
        switch (view.getId()) {
            case R.id.iv_photo:
            case R.id.ll_photo:
                Bundle bundle = new Bundle();
                // Passes the high-resolution icon path of the last painted response to the avatar
                // screen, whose cropped bitmap comes back under REQUEST_CODE_AVATOR.
                bundle.putString("net_pic_path", mResponse.getIcon().getHighPath());
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_UPDATE_AVATOR", bundle, REQUEST_CODE_AVATOR);
                break;
            case R.id.lineview_phone:
                break;
            // In registration mode the button submits all fields at once; in edit mode it asks
            // whether to log out.
            case R.id.btn_logout:// 1.注册页面进来该fragment  2.从个人中心进到该fragment
                if (!TextUtils.isEmpty(page)) {
                    // Registration cannot finish until the cache holds both an icon path and a
                    // nickname; otherwise a hint toast shows and nothing is sent.
                    if (TextUtils.isEmpty(userInfo.getIcon().getHighPath()) || TextUtils.isEmpty(userInfo.getNickName())) {
                        Toasty.info(Objects.requireNonNull(getActivity()), "请上传头像并填写昵称").show();
                        return;
                    }
                    // Gender is read back from the row text, and getGender shows "男" for an unset
                    // gender, so an unset gender is submitted as male.
                    User.UserGender gender = lineviewSex.getLineRightText().equals("男") ? User.UserGender.male : User.UserGender.female;
                    // Empty or zero fields are sent with the same defaults the rows display:
                    // birthday 19950101, height 175 and weight 60. The weight passes through
                    // keepOneNumber and is parsed back with Float.valueOf, so that string must be
                    // numeric.
                    String birthday = TextUtils.isEmpty(userInfo.getBirthday()) ? "19950101" : userInfo.getBirthday();
                    int height = userInfo.getHeight() == 0 ? 175 : userInfo.getHeight();
                    float weight = userInfo.getWeight() == 0 ? 60 : userInfo.getWeight();
                    showLoadingCanotCancel("更新信息中...");
                    Objects.requireNonNull(mPresenter).updateAll(lineviewSport.getLineRightText(), gender, birthday, height, Float.valueOf(NumberUtils.keepOneNumber(weight)));
                } else {
                    // The confirm button of this dialog starts exitLogin behind a loading view
                    // that cannot be cancelled; the outcome arrives in refreshSignOutSuccess or
                    // refreshSignOutFail.
                    new CommonDialog.Builder(getActivity())
                            .setTitle(getString(R.string.exit_login))
                            .setMessage("是否退出登录？")
                            .setConfirmText(getString(R.string.str_confirm))
                            .setClickListener(new CommonDialog.ClickListener() {
                                @Override
                                public void clickConfirm(String etContent) {
                                    showLoadingCanotCancel();
                                    Objects.requireNonNull(mPresenter).exitLogin();
                                }

                                @Override
                                public void clickCancel() {

                                }
                            })
                            .build()
                            .show();
                }

                break;
            case R.id.lineview_nickname:
                // The new nickname returns as "resultText" under REQUEST_CODE_NICKNAME.
                FragmentUtils.showInputFragment(getActivity(), "更改昵称", userInfo.getNickName(), "text", "请输入昵称", "", 1, 12, "", REQUEST_CODE_NICKNAME);
                break;
            case R.id.lineview_sex:
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_USER_GENDER", REQUEST_CODE_GENDER);
                break;
            case R.id.lineview_birthday:
                Bundle bundleBirthDay = new Bundle();
                bundleBirthDay.putString("title", "选择生日");
                // Edit mode always prefills the stored birthday, even when it is empty;
                // registration mode with no birthday prefills 19950101, which is the date
                // calBirthday shows for an empty value.
                if (TextUtils.isEmpty(page) || !TextUtils.isEmpty(userInfo.getBirthday())) {
                    bundleBirthDay.putString("date", userInfo.getBirthday());
                } else {
                    bundleBirthDay.putString("date", "19950101");
                }
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_DATE_PICKER", bundleBirthDay, REQUEST_CODE_BIRTHDAY);
                break;
            case R.id.lineview_sport:
                // Uses the same rule as the birthday: registration with an empty manifesto
                // prefills "相信科学运动", the text that fillDefaultLiv shows.
                if (TextUtils.isEmpty(page) || !TextUtils.isEmpty(userInfo.getSportsManifesto())) {
                    FragmentUtils.showInputFragment(getActivity(), "运动宣言", userInfo.getSportsManifesto(), "text", "请输入宣言", "", 1, 50, "", REQUEST_CODE_SPORT);
                } else {
                    FragmentUtils.showInputFragment(getActivity(), "运动宣言", "相信科学运动", "text", "请输入宣言", "", 1, 50, "", REQUEST_CODE_SPORT);
                }
                break;
            case R.id.lineview_height:
                int height1 = userInfo.getHeight();
                // In registration mode a zero height prefills "175", matching the row. Otherwise
                // zero prefills an empty field, and a height such as 180 becomes "180".
                if (!TextUtils.isEmpty(page) && height1 == 0) {
                    FragmentUtils.showInputFragment(getActivity(), "更改身高", "175", "number", "请输入身高", "cm", 22, 220, "", REQUEST_CODE_HEIGHT);
                } else {
                    FragmentUtils.showInputFragment(getActivity(), "更改身高", height1 == 0 ? "" : height1 + "", "number", "请输入身高", "cm", 22, 220, "", REQUEST_CODE_HEIGHT);
                }
                break;
            case R.id.lineview_weight:
                float weight1 = userInfo.getWeight();
                // Mirrors height, with a "60.0" default. A stored float such as 62.5f turns into
                // the prefill "62.5" through string concatenation.
                if (!TextUtils.isEmpty(page) && weight1 == 0) {
                    FragmentUtils.showInputFragment(getActivity(), "更改体重", "60.0", "numberFloat", "请输入体重", "kg", 10, 150, "", REQUEST_CODE_WEIGHT);
                } else {
                    FragmentUtils.showInputFragment(getActivity(), "更改体重", weight1 == 0 ? "" : weight1 + "", "numberFloat", "请输入体重", "kg", 10, 150, "", REQUEST_CODE_WEIGHT);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is then expected to be non-null.
        // "resultText" is read once for the text-returning screens; gender and image results use
        // other extras.
        if (resultCode == Activity.RESULT_OK) {
            String input = data.getStringExtra("resultText");
            if (requestCode == REQUEST_CODE_GENDER) {
                // A missing "gender" extra defaults to male_VALUE, and any value other than
                // male_VALUE maps to female.
                int gender = data.getIntExtra("gender", User.UserGender.male_VALUE);
                User.UserGender userGender = gender == User.UserGender.male_VALUE ? User.UserGender.male : User.UserGender.female;
                isUpdate = true;
                Objects.requireNonNull(mPresenter).updateGender(userGender); // 获取性别
            } else if (requestCode == REQUEST_CODE_HEIGHT) { // 获取身高
                isUpdate = true;
                // The text from the number input is parsed with NumberUtils.getInt before it is
                // sent.
                Objects.requireNonNull(mPresenter).updateHeight(NumberUtils.getInt(input));
            } else if (requestCode == REQUEST_CODE_WEIGHT) { // 获取体重
                isUpdate = true;
                // The weight text is parsed to a float, reduced by keepOneNumber and parsed back
                // to a Float before it is sent.
                Objects.requireNonNull(mPresenter).updateWeight(Float.valueOf(NumberUtils.keepOneNumber(NumberUtils.getFloat(input))));
            } else if (requestCode == REQUEST_CODE_BIRTHDAY) {  // 获取生日
                isUpdate = true;
                Objects.requireNonNull(mPresenter).updateBirthday(input);
            } else if (requestCode == REQUEST_CODE_NICKNAME) {// 获取昵称
                isUpdate = true;
                Objects.requireNonNull(mPresenter).updateNickName(input);
            } else if (requestCode == REQUEST_CODE_IMAGE) {
                isUpdate = true;
                // Uploads only the first selected image: its URI is resolved to a file path, and
                // the whole file is read into memory as bytes.
                List<Uri> mSelected = Matisse.obtainResult(data);
                Uri uri = mSelected.get(0);
                String path = ImageGetUtils.getImageAbsolutePath(getActivity(), uri);
                byte[] bytes = FileUtils.readDataFromSDCard(path);
                Objects.requireNonNull(mPresenter).uploadIcon(bytes);
            } else if (requestCode == REQUEST_CODE_SPORT) { // 获取运动宣言
                isUpdate = true;
                Objects.requireNonNull(mPresenter).updateSport(input);
            } else if (requestCode == REQUEST_CODE_AVATOR) {
                isUpdate = true;
                if (UpdateAvatorFragment.avatorBitmap != null) {
                    byte[] bytes = BitmapUtils.convertBitmap2Bytes(UpdateAvatorFragment.avatorBitmap);
                    Objects.requireNonNull(mPresenter).uploadIcon(bytes);
                    if (!UpdateAvatorFragment.avatorBitmap.isRecycled()) {
                        UpdateAvatorFragment.avatorBitmap.recycle();
                        UpdateAvatorFragment.avatorBitmap = null;
                    }
                }

            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    public Context getViewContext() {
        // The host activity serves as the presenter's context; getActivity returns null while the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public void refreshSignOutSuccess() {
        hideLoadings();
        // The push alias is removed only when the device has a push registration id; the callback
        // only prints the result.
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());
        if (!TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            mPushAgent.deleteAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()), "PROXIAOBAI_ZLD", (isSuccess, message) -> {
                System.out.println("删除别名成功 " + message);
            });
        }
        // Broadcasts close the other open screens. The login flag, code and token are then
        // cleared, the login screen opens and this activity finishes.
        sendBroadcast(new Intent("close_person_home_action"));
        sendBroadcast(new Intent("close_main_student_action"));
        SharedPreUtils.putBoolean(Objects.requireNonNull(getActivity()).getApplicationContext(), "isLogin", false);
        SharedPreUtils.putString(getActivity().getApplicationContext(), "code", "");
        SharedPreUtils.putString(getActivity().getApplicationContext(), "token", "");
        showActivity(LoginActivity.class, new Bundle());
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void refreshSignOutFail(String message) {
        hideLoadings();
    }

    @Override
    public void refreshGetUserInfoSuccess(User.GetUserInfoResponse response) {
        // Stops the pull-to-refresh animation whether or not a pull started the fetch.
        mPtr.refreshComplete();
        // The success toast appears only in edit mode and only after an edit request set isUpdate.
        if (isUpdate && TextUtils.isEmpty(page)) {
            Toasty.success(Objects.requireNonNull(getActivity()), "更新成功").show();
        }
        updateUserInfo(response);
    }

    @Override
    public void refreshGetUserInfoFail(String message) {
        mPtr.refreshComplete();
    }

    @Override
    public void refreshUpdateGenderFail(String message) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void refreshUpdateNickNameSuccess() {

    }

    @Override
    public void refreshUploadIconSuccess(User.UploadUserIconResponse response) {
        // Shows the uploaded icon at once from the upload response, then fetches the full info,
        // which repaints every row through refreshGetUserInfoSuccess.
        Glide.with(this)
                .asBitmap()
                .load(DownloadUtil.getUserIcon(response.getIcon().getHighPath()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPhoto);
        Objects.requireNonNull(mPresenter).getUserInfo();
    }

    @Override
    public void refreshUploadIconFail(String message) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void refreshUpdateNickNameFail(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshUpdateAllSuccess() {
        // Registration is finished: this activity closes, broadcasts close the registration and
        // set-password screens, and the main screen starts.
        hideLoadingForce();
        Toasty.success(Objects.requireNonNull(getActivity()), getString(R.string.login_success)).show();
        getActivity().finish();
        getActivity().sendBroadcast(new Intent("close_reg_page_action"));
        getActivity().sendBroadcast(new Intent("close_reg_set_pwd_action"));
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void refreshUpdateAllFail(String message) {
        hideLoadingForce();
        Toasty.error(Objects.requireNonNull(getActivity()), "更新失败").show();
    }

    // 填充数据
    private void updateUserInfo(User.GetUserInfoResponse response) {
        // mResponse is stored before any view is touched, so the avatar click uses the same data
        // the screen shows; Glide falls back to the download placeholder when the icon fails to
        // load.
        mResponse = response;
        Glide.with(this)
                .asBitmap()
                .load(DownloadUtil.getUserIcon(response.getIcon().getHighPath()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.img_xiazaibg))
                .into(ivPhoto);
        lineviewNickname.setLineRightText(response.getNickName());
        lineviewSex.setLineRightText(getGender(response));
        lineviewBirthday.setLineRightText(calBirthday(response));
        fillDefaultLiv(lineviewSport, response.getSportsManifesto());
        // A zero height or weight shows its default text, while other values use the formatted
        // strings built here; for example, a weight passes through keepOneNumber and gets " kg"
        // added.
        fillDefaultHeightLiv(lineviewHeight, response.getHeight(), NumberUtils.formatCm(response.getHeight()));
        fillDefaultWeightLiv(lineviewWeight, response.getWeight(), String.format("%s kg", NumberUtils.keepOneNumber(response.getWeight())));
        fillAccountDefaultLiv(lineviewPhone, response.getMobile().getMobile());
        fillAccountDefaultLiv(lineviewWx, response.getPlatforms().getWechatName());
        fillAccountDefaultLiv(lineviewSina, response.getPlatforms().getWeiboName());
        fillAccountDefaultLiv(lineviewQq, response.getPlatforms().getQqName());
    }

    /**
     * Both branches use TYPE_TEXT_ARROW. An empty name shows the "no bind" text in the highlight
     * color.
     */
    private void fillAccountDefaultLiv(LineItemView v, String text) {
        if (TextUtils.isEmpty(text)) {
            v.setLineRightText(getString(R.string.no_bind));
            // The text colour is set only in this branch; the other branch leaves the view's
            // current colour as it is.
            v.setLineRightTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
            v.setShowType(LineItemView.TYPE_TEXT_ARROW);
        } else {
            v.setLineRightText(text);
            v.setShowType(LineItemView.TYPE_TEXT_ARROW);
        }
    }

    private void fillDefaultHeightLiv(LineItemView v, float height, String text) {
        // A zero height shows "175 cm", the value that updateAll sends for a zero height in
        // registration mode.
        if (height == 0) {
            v.setLineRightText("175 cm");
        } else {
            v.setLineRightText(text);
        }
    }

    private void fillDefaultWeightLiv(LineItemView v, float weight, String text) {
        // A zero weight shows "60.0 kg", the value that updateAll sends for a zero weight in
        // registration mode.
        if (weight == 0) {
            v.setLineRightText("60.0 kg");
        } else {
            v.setLineRightText(text);
        }
    }

    private void fillDefaultLiv(LineItemView v, String text) {
        // An empty manifesto shows "相信科学运动"; the registration submit reads this row text back as
        // the manifesto.
        if (TextUtils.isEmpty(text)) {
            v.setLineRightText("相信科学运动");
        } else {
            v.setLineRightText(text);
        }
    }

    /**
     * Shows only the birth year: "19950101" is parsed with yyyyMMdd and formatted as "1995年". An
     * empty birthday uses 19950101, and a string that fails to parse leaves the text_input
     * resource string.
     */
    private String calBirthday(User.GetUserInfoResponse response) {
        String birthDay = response.getBirthday();
        String result = getInputString();
        if (TextUtils.isEmpty(birthDay)) {
            birthDay = "19950101";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        String format = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        Date birthDate;
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年",Locale.US);
        try {
            birthDate = sdf.parse(birthDay);
            result = yearFormat.format(birthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    private String getGender(User.GetUserInfoResponse response) {
        // Both an unset gender and male show "男", and only other values show "女".
        if (response.getGenderValue() == User.UserGender.none_VALUE) {
            return "男";
        } else if (response.getGenderValue() == User.UserGender.male_VALUE) {
            return "男";
        } else {
            return "女";
        }
    }

    private String getInputString() {
        return getString(R.string.text_input);
    }

    @Override
    protected String countPaeName() {
        return "PersonCenterFragment";
    }
}
