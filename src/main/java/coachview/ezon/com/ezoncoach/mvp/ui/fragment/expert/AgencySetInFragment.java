/*
 * Runs the agency sign-up screen and shows the state of a sign-up already sent. The user types an
 * agency name and picks one image by camera or album, and the "next" button is enabled only while
 * both are present. Next opens the skill certification screen with the name and image path. When
 * this screen starts, and again when that screen returns OK, the presenter is asked for the
 * application status. Its callback shows the form when no application exists, otherwise one of two
 * read-only status panels chosen by export type. Confirming the "passed" dialog on the personal
 * panel signs the user out through the presenter, then clears login data and opens the login
 * screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerAgencySetInComponent;
import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.AgencySetInPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.SoftKeyboardUtil;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.umeng.message.PushAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Description : 机构入驻
 */
public class AgencySetInFragment extends NewBaseFragment<AgencySetInPresenter> implements AddPopWindow.OnCheckClickListener, ApplyForExpertContract.View{

    /**
     * The three request codes tell onActivityResult which of the three launched screens produced a
     * result: the album picker, the camera, or the certification screen.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int APPLY_FOR_REQUEST_CODE = 2;

    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.et_agency_name)
    EditText mEtAgencyName;
    @BindView(R.id.rl_upload_image)
    RelativeLayout mRlUploadImage;
    @BindView(R.id.iv_close_agency)
    ImageView mIvCloseAgency;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.rl_apply_for_expert)
    RelativeLayout mRlApplyForExpert;
    @BindView(R.id.ll_apply_for_status)
    LinearLayout mLlApplyForStatus;
    @BindView(R.id.tv_apply_for_name)
    TextView mTvApplyForName;
    @BindView(R.id.tv_sports)
    TextView mTvSports;
    @BindView(R.id.iv_status_license)
    ImageView mIvStatusLicense;
    @BindView(R.id.videoPlayer)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.videoPlayer2)
    CustomJzvdStd mVideoPlayer2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_apply_for)
    LinearLayout mLlApplyFor;
    @BindView(R.id.iv_status_card_obverse)
    ImageView mIvStatusCardObverse;
    @BindView(R.id.iv_status_card_reverse)
    ImageView mIvStatusCardReverse;
    @BindView(R.id.ll_apply_for_status_expert)
    LinearLayout mLlApplyForStatusExpert;
    @BindView(R.id.tv_apply_for_name_expert)
    TextView mTvApplyForNameExpert;
    @BindView(R.id.tv_sports_expert)
    TextView mTvSportsExpert;
    @BindView(R.id.videoPlayer_expert)
    CustomJzvdStd mVideoPlayerExpert;
    @BindView(R.id.videoPlayer_expert2)
    CustomJzvdStd mVideoPlayerExpert2;
    @BindView(R.id.recyclerView_expert)
    RecyclerView mRecyclerViewExpert;
    @BindView(R.id.ll_apply_for_expert)
    LinearLayout mLlApplyForExpert;
    @BindView(R.id.tv_apply_for_status1)
    TextView mTvApplyForStatus1;
    @BindView(R.id.tv_apply_for_status2)
    TextView mTvApplyForStatus2;
    @BindView(R.id.tv_apply_for_status_expert1)
    TextView mTvApplyForStatusExpert1;
    @BindView(R.id.tv_apply_for_status_expert2)
    TextView mTvApplyForStatusExpert2;
    /**
     * Set by capture just before the camera starts and read back when CAMERA_REQUEST_CODE returns,
     * so the camera result relies on this field still holding the file that capture created.
     */
    private File mCurrentFile;
    /**
     * Absolute path of the chosen agency image. It is null before any pick and "" after the close
     * icon clears it. TextUtils.isEmpty treats both as empty, so either one keeps the next button
     * disabled.
     */
    private String mAgencyPath;
    /**
     * Re-read from the edit text on every checkViewUpdateBack call. Since that runs on each text
     * change, it holds the current text when next is tapped.
     */
    private String mAgencyName;//机构名称

    /**
     * Backing list for the agency panel's certificate grid. The adapter is built on this same
     * instance, so updates clear and refill it in place and then call notifyDataSetChanged,
     * instead of assigning a new list.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Same role as dataList, for the grid in the personal expert status panel.
     */
    private List<String> dataExpertList = new ArrayList<>();

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_agency_set_in;
    }

    /**
     * Wires the name watcher, builds both certificate grids, and then asks for the application
     * status. Which panel is visible is decided only when that status arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mEtAgencyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the name re-evaluates the next button, so deleting the last
                // character disables it at once.
                checkViewUpdateBack();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //证书图片列表
        mRecyclerView.setNestedScrollingEnabled(false);
        // The manager is built with 4 spans and then reset to 3, so the grid lays out three
        // columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setSpanCount(3);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Items are picture names from the status response. CertViewHolder turns each one into a
        // download address and shows it without a close icon.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View itemView, int viewType) {
                return new CertViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_mara_info_edit_img;
            }
        }));

        //证书图片列表
        mRecyclerViewExpert.setNestedScrollingEnabled(false);
        // Same three-column setup as the agency grid, bound to dataExpertList.
        StaggeredGridLayoutManager staggeredGridLayoutManagerExpert = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManagerExpert.setSpanCount(3);
        mRecyclerViewExpert.setLayoutManager(staggeredGridLayoutManagerExpert);
        mRecyclerViewExpert.setAdapter(new SimpleRecycleViewAdapter<>(dataExpertList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View itemView, int viewType) {
                return new CertViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_mara_info_edit_img;
            }
        }));

        // mPresenter is set by the injection in setupFragmentComponent. If it is still null here,
        // requireNonNull throws instead of silently skipping the request. The answer arrives in
        // refreshGetApplyForStatusSuccess or refreshGetApplyForStatusFail.
        Objects.requireNonNull(mPresenter).getApplyForStatus();
    }

    @Override
    protected void refreshTitleBar() {
        // The left icon finishes the host activity. The title set here is replaced with "申请状态"
        // once a status panel is shown.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> {
                    Objects.requireNonNull(getActivity()).finish();
                })
                .setTitle("机构入驻认证")//设置标题栏名称
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));//设置标题栏颜色
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the contract view. inject
        // then fills mPresenter, which every later presenter call needs.
        DaggerAgencySetInComponent.builder()
                .appComponent(appComponent)
                .applyForExpertModule(new ApplyForExpertModule(this))
                .build()
                .inject(this);
    }

    /**
     * @Description: 更改按钮状态
     */
    private void checkViewUpdateBack() {
        // Enabled only when both name and path are non-empty. For example, name "A" with path null
        // gives the gray background and a disabled button. Adding an image then turns it to
        // main_login_color and enables it.
        mAgencyName = mEtAgencyName.getText().toString();
        if (!TextUtils.isEmpty(mAgencyName) && !TextUtils.isEmpty(mAgencyPath)) {
            mLlNext.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            mLlNext.setEnabled(true);
        } else {
            mLlNext.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_divide_gray));
            mLlNext.setEnabled(false);
        }
    }


    @OnClick({R.id.iv_close_agency, R.id.ll_next, R.id.rl_upload_image, R.id.ll_apply_for, R.id.ll_apply_for_expert})
    public void onViewClicked(View view) {
        // Every handled click is dropped while CheckClickUtils reports a fast repeat, which keeps
        // the popup or next screen from opening twice.
        if (CheckClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_close_agency:
                // Clears the preview and sets the path to "" and then re-checks, so removing the
                // image disables next even with a name typed.
                mIvCloseAgency.setVisibility(View.GONE);
                mIvPic.setImageResource(0);
                mAgencyPath = "";
                checkViewUpdateBack();
                break;
            case R.id.ll_next://下一步
                // The next screen receives the agency name under "realName" and the image path
                // under "agency". The path is a local file path, not an upload result.
                Bundle bundle = new Bundle();
                // AGENCY_SET_IN is passed to the next screen unchanged. Its result comes back under
                // APPLY_FOR_REQUEST_CODE.
                bundle.putInt("setInRecon", SkillCertificationFragment.AGENCY_SET_IN);
                bundle.putString("realName", mAgencyName);
                bundle.putString("agency", mAgencyPath);
                // Started for a result under APPLY_FOR_REQUEST_CODE. An OK result makes
                // onActivityResult reload the status, so the screen can switch from the form to a
                // status panel.
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_SKILL_CERTIFICATION", bundle, APPLY_FOR_REQUEST_CODE);
                break;
            case R.id.rl_upload_image:
                SoftKeyboardUtil.hideKeyboard(view);
                // The popup reports the user's choice back through OnCheckClickListener, as
                // selectShoot or selectAlbum.
                AddPopWindow popWindow = new AddPopWindow(Objects.requireNonNull(getActivity()), this);
                popWindow.showPopupWindow(view);
                break;
            // Both status panels' buttons go back to the form by hiding both panels. expertStatus
            // and expertStatusExpert enable these buttons when the application was rejected and
            // disable them while it is under review.
            case R.id.ll_apply_for:
            case R.id.ll_apply_for_expert:
                mRlApplyForExpert.setVisibility(View.VISIBLE);
                mLlApplyForStatus.setVisibility(View.GONE);
                mLlApplyForStatusExpert.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void selectShoot() {
        pickFromCamera();
    }

    @Override
    public void selectAlbum() {
        // Opens an image-only picker that allows one selection. The chosen Uri comes back under
        // IMAGE_REQUEST_CODE.
        Matisse.from(AgencySetInFragment.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .theme(R.style.Matisse_Dracula_New)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .showSingleMediaType(true)
                .forResult(IMAGE_REQUEST_CODE);
    }

    private void pickFromCamera() {
        capture();
    }

    /**
     * Creates a new .png file named by the current time in milliseconds and makes its folder if
     * needed. It then asks a camera app to write the photo there, which means the result intent
     * carries no image data and the file field is used instead.
     */
    private void capture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        if (!mCurrentFile.getParentFile().exists()) {
            mCurrentFile.getParentFile().mkdirs();
        }

        // Android 7.0 起需通过 FileProvider 共享文件 Uri，之前可直接使用 Uri.fromFile
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile) : Uri.fromFile(mCurrentFile));

        // If no app can handle image capture, nothing is started, no result comes back, and the
        // current image stays as it was.
        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // The photo was written to the file chosen in capture, so its path becomes the
                // agency path. The close icon appears and the button is re-checked.
                mAgencyPath = mCurrentFile.getAbsolutePath();
                mIvCloseAgency.setVisibility(View.VISIBLE);
                setImage(mCurrentFile.getAbsolutePath(), mIvPic);
                checkViewUpdateBack();
            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // maxSelectable(1) means the first Uri is the only one. ImageGetUtils turns it
                // into a file path for the preview and the next screen.
                List<Uri> uris = Matisse.obtainResult(data);
                mAgencyPath = ImageGetUtils.getImageAbsolutePath(getActivity(), uris.get(0));
                mIvCloseAgency.setVisibility(View.VISIBLE);
                setImage(mAgencyPath, mIvPic);
                checkViewUpdateBack();
            } else if (requestCode == APPLY_FOR_REQUEST_CODE) {//申请专家认证
                // After the certification screen returns OK, the status is fetched again so the
                // panels reflect the new application.
                Objects.requireNonNull(mPresenter).getApplyForStatus();
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Loads a local file path into the view through Glide, using the activity's application
     * context.
     */
    private void setImage(String imagePath, ImageView imageView) {
        Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
                .load(imagePath)
                .into(imageView);
    }

    @Override
    public Activity getViewContext() {
        return this.getActivity();
    }

    /**
     * @Description: 获取申请状态成功回调
     */
    @Override
    public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        EzonZld.EzonZLDExpertInfo bean = response.getInfo();
        if (bean.getUserId() == 0) {//未申请认证
            mRlApplyForExpert.setVisibility(View.VISIBLE);
            mLlApplyForStatusExpert.setVisibility(View.GONE);
            mLlApplyForStatus.setVisibility(View.GONE);
        } else {//申请认证状态
            mRlApplyForExpert.setVisibility(View.GONE);

            if (bean.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                mLlApplyForStatus.setVisibility(View.GONE);
                mLlApplyForStatusExpert.setVisibility(View.VISIBLE);
                mTitleBarOptions.setTitle("申请状态");
                refreshTitleBarOptions();

                mTvApplyForNameExpert.setText(bean.getRealName());
                EnumerationFile.ZLDSportsType zldSportsType = bean.getGoodAtSport();
                if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                    mTvSportsExpert.setText("滑雪");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                    mTvSportsExpert.setText("跑步");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                    mTvSportsExpert.setText("铁三");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                    mTvSportsExpert.setText("健身");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                    mTvSportsExpert.setText("攀登");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                    mTvSportsExpert.setText("骑行");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                    mTvSportsExpert.setText("水上");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                    mTvSportsExpert.setText("球类");
                } else {
                    mTvSportsExpert.setText("其它");
                }

                // The expert panel needs two ID pictures, front first and back second. With fewer
                // than two, neither image is loaded.
                if (bean.getIdCardModelList().size() >= 2) {
                    Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(bean.getIdCardModelList().get(0).getPicName())).into(mIvStatusCardObverse);
                    Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(bean.getIdCardModelList().get(1).getPicName())).into(mIvStatusCardReverse);
                }

                // The representative work and the self-introduction video each use their own cover
                // picture name as the thumbnail when it is set.
                setVideo(bean.getRepresentativeWork(), bean.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayerExpert);
                setVideo(bean.getSelfIntroductionUrl(), bean.getSelfInrtCoverModel().getPicName(), mVideoPlayerExpert2);

                // Certificate picture names are copied out and swapped into the adapter's own list
                // in place, so the adapter sees the new items after the notify call.
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < bean.getCertificateModelList().size(); i++) {
                    datas.add(bean.getCertificateModelList().get(i).getPicName());
                }
                dataExpertList.clear();
                dataExpertList.addAll(datas);
                mRecyclerViewExpert.getAdapter().notifyDataSetChanged();
                expertStatusExpert(bean);
            } else {
                // The agency panel reuses the same response fields. Its single license image is
                // taken from the first entry of the ID picture list.
                mLlApplyForStatus.setVisibility(View.VISIBLE);
                mLlApplyForStatusExpert.setVisibility(View.GONE);
                mTitleBarOptions.setTitle("申请状态");
                refreshTitleBarOptions();

                mTvApplyForName.setText(bean.getRealName());
                EnumerationFile.ZLDSportsType zldSportsType = bean.getGoodAtSport();
                if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                    mTvSports.setText("滑雪");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                    mTvSports.setText("跑步");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                    mTvSports.setText("铁三");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                    mTvSports.setText("健身");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                    mTvSports.setText("攀登");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                    mTvSports.setText("骑行");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                    mTvSports.setText("水上");
                } else if (zldSportsType == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                    mTvSports.setText("球类");
                } else {
                    mTvSports.setText("其它");
                }

                // One ID picture is enough here. An empty list leaves the license view blank.
                if (bean.getIdCardModelList().size() > 0) {
                    Glide.with(getActivity()).asBitmap().load(DownloadUtil.getOrderIcon(bean.getIdCardModelList().get(0).getPicName())).into(mIvStatusLicense);
                }

                setVideo(bean.getRepresentativeWork(), bean.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayer);
                setVideo(bean.getSelfIntroductionUrl(), bean.getSelfInrtCoverModel().getPicName(), mVideoPlayer2);

                List<String> datas = new ArrayList<>();
                for (int i = 0; i < bean.getCertificateModelList().size(); i++) {
                    datas.add(bean.getCertificateModelList().get(i).getPicName());
                }
                dataList.clear();
                dataList.addAll(datas);
                mRecyclerView.getAdapter().notifyDataSetChanged();
                expertStatus(bean);
            }
        }
    }

    @Override
    public void refreshGetApplyForStatusFail(String msg) {

    }

    /**
     * Maps the auth status for the agency panel. Either rejection status shows the rejection
     * reason with a red, enabled button. Either review status shows a gray, disabled button. Pass
     * only changes the texts, and any other status leaves the panel as laid out.
     */
    private void expertStatus(EzonZld.EzonZLDExpertInfo bean) {
        if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE_DISMISS || bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE_DISMISS) {
            mTvApplyForStatus1.setText("申请被驳回");
            mTvApplyForStatus2.setText(bean.getDismissReason());
            mLlApplyFor.setBackgroundColor(Color.RED);
            mLlApplyFor.setEnabled(true);
        } else if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE || bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE) {
            mTvApplyForStatus1.setText("正在审核");
            mTvApplyForStatus2.setText("审核结果将系统消息通知您，敬请关注！");
            mLlApplyFor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_other_login_gray));
            mLlApplyFor.setEnabled(false);
        } else if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_PASS) {
            mTvApplyForStatus1.setText("申请通过");
            mTvApplyForStatus2.setText("请退出APP重新登录，进入专家模式");
        }
    }

    /**
     * Same mapping as expertStatus, for the expert panel. On pass it also opens a dialog whose
     * confirm shows a non-cancellable loader and asks the presenter to sign out. That call ends in
     * refreshSignOutSuccess or refreshSignOutFail, which hide the loader.
     */
    private void expertStatusExpert(EzonZld.EzonZLDExpertInfo bean) {
        if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE_DISMISS || bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE_DISMISS) {
            mTvApplyForStatusExpert1.setText("申请被驳回");
            mTvApplyForStatusExpert2.setText(bean.getDismissReason());
            mLlApplyForExpert.setBackgroundColor(Color.RED);
            mLlApplyForExpert.setEnabled(true);
        } else if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE || bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE) {
            mTvApplyForStatusExpert1.setText("正在审核");
            mTvApplyForStatusExpert2.setText("审核结果将系统消息通知您，敬请关注！");
            mLlApplyForExpert.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_other_login_gray));
            mLlApplyForExpert.setEnabled(false);
        } else if (bean.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_PASS) {
            mTvApplyForStatusExpert1.setText("申请通过");
            mTvApplyForStatusExpert2.setText("请退出APP重新登录，进入专家模式");
            new CommonDialog.Builder(getActivity())
                    .setTitle("申请通过")
                    .setMessage("是否退出APP重新登录，进入专家模式？")
                    .setConfirmText(getString(R.string.str_confirm))
                    .setClickListener(new CommonDialog.ClickListener() {
                        @Override
                        public void clickConfirm(String text) {
                            showLoadingCanotCancel("退出登录中...");
                            Objects.requireNonNull(mPresenter).exitLogin();
                        }

                        @Override
                        public void clickCancel() {
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Prepares a player without its control bar, title or back button, using the video address
     * built from videoUrl. The thumbnail view is created and filled to match the parent if the
     * player has none. The thumbnail loads the cover picture when fileName is non-empty, otherwise
     * the video address itself.
     */
    private void setVideo(String videoUrl, String fileName, CustomJzvdStd videoPlayer) {
        if (videoPlayer.thumbImageView == null) {
            videoPlayer.thumbImageView = new ImageView(getContext());
            videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoPlayer.setNeedCtrlBar(false);
        videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(videoUrl), false), 0);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.setBackgroundResource(R.color.dialog_line_color);
        videoPlayer.thumbImageView.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.color.dialog_line_color));
        if (!TextUtils.isEmpty(fileName)) {
            Glide.with(getActivity().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1500000)
                                    .centerCrop()
                                    .error(R.drawable.shape_error_iv)
                                    .placeholder(R.drawable.shape_error_iv)
                    )
                    .load(DownloadUtil.getOrderIcon(fileName)).into(videoPlayer.thumbImageView);
        } else {
            Glide.with(getActivity().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1500000)
                                    .centerCrop()
                                    .error(R.drawable.shape_error_iv)
                                    .placeholder(R.drawable.shape_error_iv)
                    )
                    .load(DownloadUtil.getOrderIcon(videoUrl)).into(videoPlayer.thumbImageView);
        }
    }

    /**
     * @Description: 退出登录回调
     */
    @Override
    public void refreshSignOutSuccess() {
        hideLoadingForce();
        sendBroadcast(new Intent("close_main_student_action"));
        SharedPreUtils.putBoolean(getActivity().getApplicationContext(), "isLogin", false);
        SharedPreUtils.putString(getActivity().getApplicationContext(), "code", "");
        SharedPreUtils.putString(getActivity().getApplicationContext(), "token", "");
        if (!TextUtils.isEmpty(PushAgent.getInstance(getActivity()).getRegistrationId())) {
            // The alias is the current user's id read from UserSaver, so it must still be
            // available at this point. The callback only logs the result.
            PushAgent.getInstance(getActivity()).deleteAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()), "PROXIAOBAI_ZLD", (isSuccess, message) -> Timber.i("删除别名成功 " + message));
        }
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    protected String countPaeName() {
        return "AgencySetInFragment";
    }

    /**
     * @Description: 退出登录回调
     */
    @Override
    public void refreshSignOutFail(String error) {
        hideLoadingForce();
        Toasty.error(getActivity(), error).show();
    }

    /**
     * Read-only cell for a certificate picture. The close icon from the shared item layout is
     * hidden, so pictures here cannot be removed.
     */
    private class CertViewHolder extends BaseRecycleViewHolder<String> {
        View itemView;
        ImageView ivImg;
        ImageView ivClose;

        public CertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ivImg = itemView.findViewById(R.id.iv_img);
            ivClose = itemView.findViewById(R.id.iv_close);
        }

        @Override
        public void bindView(String s, int i, @NotNull List<Object> list) {

        }

        @Override
        public void bindView(String s, final int i) {
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(s)).into(ivImg);
            ivClose.setVisibility(View.GONE);
        }
    }
}
