/*
 * Drives a screen where the user applies for expert status: it shows either a blank application
 * form or the state of an existing application. On start it asks the presenter for the application
 * status, and refreshGetApplyForStatusSuccess then picks the form, the personal status panel or
 * the agency status panel from the returned user id and export type. In the form, the three ID
 * image slots share one flow. A click records the slot in mType, a popup offers camera or album,
 * and onActivityResult writes the chosen file path into that slot's field and view. The next
 * button forwards the name and the three paths to a skill certification screen, and an OK result
 * from it triggers a fresh status query. Once an application has passed, a dialog can log the user
 * out through the presenter, and refreshSignOutSuccess clears the stored login data and opens the
 * login screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.Manifest;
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
import android.widget.ScrollView;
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
import coachview.ezon.com.ezoncoach.di.component.DaggerApplyForExpertComponent;
import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ApplyForExpertPresenter;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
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
 * 专家申请
 */
public class ApplyForExpertFragment extends NewBaseFragment<ApplyForExpertPresenter> implements AddPopWindow.OnCheckClickListener, ApplyForExpertContract.View {

    /**
     * Request codes that onActivityResult branches on: 0 for the Matisse album pick, 1 for the
     * camera shot, 2 for the return from skill certification.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int APPLY_FOR_REQUEST_CODE = 2;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Sport label in the personal status panel, filled from the goodAtSport enum.
     */
    @BindView(R.id.tv_sports)
    TextView mTvSports;
    /**
     * Certificate picture grid of the personal status panel, backed by dataList.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_upload_image1)
    RelativeLayout mRlUploadImage1;
    @BindView(R.id.iv_upload_image1)
    ImageView mIvUploadImage1;
    @BindView(R.id.iv_card_obverse)
    ImageView mIvCardObverse;

    /**
     * Close icon over the front-of-card image; it is made visible when a picture is chosen for
     * that slot, and a click on it clears the slot.
     */
    @BindView(R.id.iv_close_observe)
    ImageView mIvCloseObserve;
    @BindView(R.id.rl_upload_image2)
    RelativeLayout mRlUploadImage2;
    @BindView(R.id.iv_upload_image2)
    ImageView mIvUploadImage2;
    @BindView(R.id.iv_card_reverse)
    ImageView mIvCardReverse;
    @BindView(R.id.iv_close_reverse)
    ImageView mIvCloseReserve;
    @BindView(R.id.rl_upload_image3)
    RelativeLayout mRlUploadImage3;
    @BindView(R.id.iv_upload_image3)
    ImageView mIvUploadImage3;
    @BindView(R.id.iv_hold_card)
    ImageView mIvHoldCard;
    @BindView(R.id.iv_close_hold)
    ImageView mIvCloseHold;

    /**
     * Front and back ID card images of the personal status panel, loaded from the server response
     * rather than from local files.
     */
    @BindView(R.id.iv_status_card_obverse)
    ImageView mIvStatusCardObverse;
    @BindView(R.id.iv_status_card_reverse)
    ImageView mIvStatusCardReverse;
    /**
     * Certificate picture grid of the agency status panel, backed by dataAgencyList.
     */
    @BindView(R.id.recyclerView_agency)
    RecyclerView mRecyclerViewAgency;
    @BindView(R.id.tv_apply_for_status_agency1)
    TextView mTvApplyForStatusAgency1;
    @BindView(R.id.tv_apply_for_status_agency2)
    TextView mTvApplyForStatusAgency2;


    /**
     * Created in initData; in this class it is only queried for already granted permissions and
     * never asked to request them.
     */
    private RxPermissions mRxPermissions;
    /**
     * Slot identifiers kept in mType so a pending camera or album result lands in the right slot:
     * 100 is the card front, 101 the back, 102 the hand-held photo.
     */
    private static final int IMAGE_UPLOAD1 = 100;
    private static final int IMAGE_UPLOAD2 = 101;
    private static final int IMAGE_UPLOAD3 = 102;
    /**
     * Set by each upload click before the popup opens and read in onActivityResult; any value
     * other than 100 or 101 routes the result to the hand-held slot.
     */
    private int mType = IMAGE_UPLOAD1;
    /**
     * Intent action used by capture(); pickFromCamera overwrites it, and the only caller here
     * passes the image capture action.
     */
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * Target file for the camera, created in capture() and read back in onActivityResult when the
     * camera returns OK.
     */
    private File mCurrentFile;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    /**
     * Local paths of the three chosen images. Each is null until a picture is chosen and an empty
     * string after its close icon is clicked, and it is forwarded unchanged to skill
     * certification.
     */
    private String cardObversePath;
    private String cardReversePath;
    private String cardholdCardPath;
    /**
     * Personal status panel. mLlApplyForStatusAgency is the agency panel and mLlApplyForExpert the
     * blank form, and both the status callback and the retry click leave exactly one of the three
     * visible.
     */
    @BindView(R.id.ll_apply_for_status)
    LinearLayout mLlApplyForStatus;
    @BindView(R.id.tv_apply_for_status1)
    TextView mTvApplyForStatus1;
    @BindView(R.id.tv_apply_for_status2)
    TextView mTvApplyForStatus2;
    @BindView(R.id.tv_apply_for_name_agency)
    TextView mTvApplyForNameAgency;
    @BindView(R.id.tv_sports_agency)
    TextView mTvSportsAgency;
    @BindView(R.id.ll_apply_for_status_agency)
    LinearLayout mLlApplyForStatusAgency;
    @BindView(R.id.ll_apply_for_agency)
    LinearLayout mLlApplyForAgency;

    @BindView(R.id.ll_apply_for)
    LinearLayout mLlApplyFor;
    @BindView(R.id.ll_apply_for_expert)
    LinearLayout mLlApplyForExpert;
    @BindView(R.id.tv_apply_for_name)
    TextView mTvApplyForName;
    @BindView(R.id.sv_apply_for_expert)
    ScrollView mSvApplyForExpert;
    /**
     * License image of the agency panel, taken from the first ID card entry.
     */
    @BindView(R.id.iv_status_license_agency)
    ImageView mIvStatusLicenseAgency;
    /**
     * Players for the representative work video and the self-introduction video of the personal
     * panel; the two _agency players serve the agency panel.
     */
    @BindView(R.id.videoPlayer)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.videoPlayer2)
    CustomJzvdStd mVideoPlayer2;
    @BindView(R.id.videoPlayer_agency)
    CustomJzvdStd mVideoPlayerAgency;
    @BindView(R.id.videoPlayer2_agency)
    CustomJzvdStd mVideoPlayerAgency2;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_apply_for_expert;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // RxPermissions needs the host activity, so this throws NullPointerException if the
        // fragment is not attached.
        mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // Re-evaluates the next button on every text change, so its color, its enabled state and
        // the cached name field follow the input.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkViewUpdateBack();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapters must exist before the status query returns, because the success callback
        // notifies them.
        initRecyclerView();

        // The answer comes back through refreshGetApplyForStatusSuccess or
        // refreshGetApplyForStatusFail.
        Objects.requireNonNull(mPresenter).getApplyForStatus();
    }

    /**
     * Backing lists for the two grids. The status callback clears and refills them in place
     * instead of assigning new lists, then notifies the adapter that was built from them.
     */
    private List<String> dataList = new ArrayList<>();
    private List<String> dataAgencyList = new ArrayList<>();

    /**
     * Sets up two identical display-only grids of certificate pictures that share CertViewHolder
     * and one item layout. Nested scrolling is turned off on each, so the grid does not take
     * nested scroll events from the enclosing view.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanCount(3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View view, int i) {
                return new CertViewHolder(view);
            }

            @Override
            public int layoutId(int i) {
                return R.layout.layout_item_mara_info_edit_img;
            }
        }));

        mRecyclerViewAgency.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager layoutManagerAgency = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManagerAgency.setSpanCount(3);
        mRecyclerViewAgency.setLayoutManager(layoutManagerAgency);
        mRecyclerViewAgency.setAdapter(new SimpleRecycleViewAdapter<>(dataAgencyList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View view, int i) {
                return new CertViewHolder(view);
            }

            @Override
            public int layoutId(int i) {
                return R.layout.layout_item_mara_info_edit_img;
            }
        }));
    }

    /**
     * Shows one certificate picture given its picture name. The close icon in the shared item
     * layout is hidden because these grids only display pictures.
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
        public void bindView(String item, int position) {
            // The picture name goes through DownloadUtil.getOrderIcon before Glide loads it as a
            // bitmap.
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(item)).into(ivImg);
            ivClose.setVisibility(View.GONE);
        }

        @Override
        public void bindView(String item, int position, @NotNull List<Object> payloads) {
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected String countPaeName() {
        return "ApplyForExpertFragment";
    }

    @OnClick({R.id.iv_close_observe, R.id.iv_close_reverse, R.id.iv_close_hold, R.id.ll_apply_for
            , R.id.rl_upload_image1, R.id.rl_upload_image2, R.id.rl_upload_image3, R.id.ll_next, R.id.ll_apply_for_agency})
    public void onViewClicked(View view) {
        // Taps that CheckClickUtils.isFastClick flags are dropped before any branch runs.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close_observe:
                // Clearing a slot hides its close icon, blanks the image, sets the path to an
                // empty string rather than null, and then refreshes the next button.
                mIvCloseObserve.setVisibility(View.GONE);
                mIvCardObverse.setImageResource(0);
                cardObversePath = "";
                checkViewUpdateBack();
                break;
            case R.id.iv_close_reverse:
                mIvCloseReserve.setVisibility(View.GONE);
                mIvCardReverse.setImageResource(0);
                cardReversePath = "";
                checkViewUpdateBack();
                break;
            case R.id.iv_close_hold:
                mIvCloseHold.setVisibility(View.GONE);
                mIvHoldCard.setImageResource(0);
                cardholdCardPath = "";
                checkViewUpdateBack();
                break;
            case R.id.rl_upload_image1:
                // Hides the keyboard, records the slot in mType and opens AddPopWindow with this
                // fragment as listener; the user's choice comes back through selectShoot or
                // selectAlbum.
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD1;
                AddPopWindow addPopWindow = new AddPopWindow(Objects.requireNonNull(getActivity()), this);
                addPopWindow.showPopupWindow(view);
                break;
            case R.id.rl_upload_image2:
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD2;
                AddPopWindow addPopWindow1 = new AddPopWindow(Objects.requireNonNull(getActivity()), this);
                addPopWindow1.showPopupWindow(view);
                break;
            case R.id.rl_upload_image3:
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD3;
                AddPopWindow addPopWindow2 = new AddPopWindow(Objects.requireNonNull(getActivity()), this);
                addPopWindow2.showPopupWindow(view);
                break;
            case R.id.ll_next:
                // Only the name is required here; the three image paths may still be null or empty
                // when they are forwarded.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    Toasty.error(getActivity(), "请输入姓名").show();
                    return;
                }
                // 进入技能认证页面
                Bundle bundle = new Bundle();
                bundle.putInt("setInRecon", SkillCertificationFragment.EXPERT_SET_IN);
                // Uses the name cached by the last checkViewUpdateBack call, which runs on each
                // text change, instead of reading the EditText again.
                bundle.putString("realName", name);
                bundle.putString("idcardObverse", cardObversePath);
                bundle.putString("idcardReverse", cardReversePath);
                bundle.putString("idcardHold", cardholdCardPath);
                // Opens the certification screen with request code 2; on an OK result
                // onActivityResult queries the status again.
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_SKILL_CERTIFICATION", bundle, APPLY_FOR_REQUEST_CODE);

                break;
            case R.id.ll_apply_for:
            case R.id.ll_apply_for_agency:
                // Both retry buttons return to the blank form and scroll it to the top; the form
                // keeps whatever the user entered before.
                mLlApplyForExpert.setVisibility(View.VISIBLE);
                mLlApplyForStatus.setVisibility(View.GONE);
                mLlApplyForStatusAgency.setVisibility(View.GONE);
                mSvApplyForExpert.scrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the whole host activity rather than popping only this fragment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)//左边按钮
                .setLeftImageClick(view -> {
                    Objects.requireNonNull(getActivity()).finish();
                })
                .setTitle(getString(R.string.apply_for_expert))
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and a module that wraps this view,
        // then injects mPresenter; initData dereferences mPresenter, so injection has to have
        // happened by then.
        DaggerApplyForExpertComponent
                .builder()
                .appComponent(appComponent)
                .applyForExpertModule(new ApplyForExpertModule(ApplyForExpertFragment.this))
                .build()
                .inject(this);
    }

    @Override
    public void selectShoot() {
        // Only the still image action is passed here, so capture() names the file with .png on
        // this path.
        pickFromCamera(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    public void selectAlbum() {
        // Opens the Matisse picker limited to images and to a single selection, with results
        // coming back under request code 0.
        Matisse.from(this)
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

    private void pickFromCamera(String mediaType) {
        // If any of the camera, write storage or read storage permissions is missing, a toast
        // shows and no camera starts.
        if (!permissionIsGranted()) {
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.no_open_permission)).show();
            return;
        }
        this.captureType = mediaType;
        capture();
    }

    private boolean permissionIsGranted() {
        return mRxPermissions.isGranted(Manifest.permission.CAMERA) &&
                mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Names the output file after the current millisecond count plus .mp4 or .png under
     * FileConstants.DIR_BITMAP_CACHES, creating the directory when it is missing. From Android N
     * on, a FileProvider content Uri with this app's authority is passed, because plain file Uris
     * cannot be handed to other apps there. Older versions get a file Uri. The camera starts only
     * when some activity resolves the intent; otherwise nothing happens and mCurrentFile names a
     * file that was never written.
     */
    private void capture() {
        Intent i = new Intent(captureType);
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".mp4");
        } else {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        }
        if (!mCurrentFile.getParentFile().exists()) {
            mCurrentFile.getParentFile().mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile);
        } else {
            uri = Uri.fromFile(mCurrentFile);
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (i.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            ApplyForExpertFragment.this.startActivityForResult(i, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change no slot and trigger no query.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                //拍照的
                if (mType == IMAGE_UPLOAD1) {
                    cardObversePath = mCurrentFile.getAbsolutePath();
                    mIvCloseObserve.setVisibility(View.VISIBLE);
                    setImage(mCurrentFile.getAbsolutePath(), mIvCardObverse);
                } else if (mType == IMAGE_UPLOAD2) {
                    cardReversePath = mCurrentFile.getAbsolutePath();
                    mIvCloseReserve.setVisibility(View.VISIBLE);
                    setImage(mCurrentFile.getAbsolutePath(), mIvCardReverse);
                } else {
                    cardholdCardPath = mCurrentFile.getAbsolutePath();
                    mIvCloseHold.setVisibility(View.VISIBLE);
                    setImage(mCurrentFile.getAbsolutePath(), mIvHoldCard);
                }
                // Refreshes the next button, which also re-caches the name.
                checkViewUpdateBack();
            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // Only the first Uri is used, matching maxSelectable(1). ImageGetUtils turns it
                // into a file path, so all three slots store plain paths whichever source they
                // came from.
                List<Uri> uris = Matisse.obtainResult(data);
                String localPath = ImageGetUtils.getImageAbsolutePath(getActivity(), uris.get(0));
                if (mType == IMAGE_UPLOAD1) {
                    cardObversePath = localPath;
                    mIvCloseObserve.setVisibility(View.VISIBLE);
                    setImage(localPath, mIvCardObverse);
                } else if (mType == IMAGE_UPLOAD2) {
                    cardReversePath = localPath;
                    mIvCloseReserve.setVisibility(View.VISIBLE);
                    setImage(localPath, mIvCardReverse);
                } else {
                    cardholdCardPath = localPath;
                    mIvCloseHold.setVisibility(View.VISIBLE);
                    setImage(localPath, mIvHoldCard);
                }
                checkViewUpdateBack();
            } else if (requestCode == APPLY_FOR_REQUEST_CODE) {
                // An OK return from certification re-queries the status, so the screen can swap
                // the form for a status panel.
                Objects.requireNonNull(mPresenter).getApplyForStatus();
            }
        }

    }

    /**
     * Loads with the application context, so the Glide request follows the application lifecycle
     * rather than this fragment's.
     */
    private void setImage(String localPath, ImageView imageView) {
        Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(localPath).into(imageView);
    }

    /**
     * Cached copy of the name text, written only by checkViewUpdateBack and read by the next
     * click.
     */
    private String name;

    /**
     * An empty name greys out and disables the next button, and any non-empty text colors and
     * enables it; the image slots have no effect on this state.
     */
    private void checkViewUpdateBack() {
        name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mLlNext.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_divide_gray));
            mLlNext.setEnabled(false);
        } else {
            mLlNext.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            mLlNext.setEnabled(true);
        }
    }


    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        EzonZld.EzonZLDExpertInfo ezonZLDExpertInfo = response.getInfo();
        if (ezonZLDExpertInfo.getUserId() == 0) {// 还未申请
            mLlApplyForExpert.setVisibility(View.VISIBLE);
            mLlApplyForStatus.setVisibility(View.GONE);
            mLlApplyForStatusAgency.setVisibility(View.GONE);
        } else {
            // For an existing application the export type picks the panel: PERSONAL_EXPORT gets
            // the personal panel and every other type gets the agency panel.
            mLlApplyForExpert.setVisibility(View.GONE);
            if (ezonZLDExpertInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                mLlApplyForStatus.setVisibility(View.VISIBLE);
                mLlApplyForStatusAgency.setVisibility(View.GONE);
                // Switches the title to the status title; refreshTitleBarOptions applies the
                // change.
                mTitleBarOptions.setTitle("申请状态");
                refreshTitleBarOptions();
                mTvApplyForName.setText(ezonZLDExpertInfo.getRealName());

                // Maps the sport enum to a label; any value outside the eight listed ones shows
                // the fallback label.
                EnumerationFile.ZLDSportsType goodAtSport = ezonZLDExpertInfo.getGoodAtSport();
                if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                    mTvSports.setText("滑雪");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                    mTvSports.setText("跑步");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                    mTvSports.setText("铁三");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                    mTvSports.setText("健身");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                    mTvSports.setText("攀登");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                    mTvSports.setText("骑行");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                    mTvSports.setText("水上");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                    mTvSports.setText("球类");
                } else {
                    mTvSports.setText("其它");
                }

                // Both ID card images load only when the list holds at least two entries. With
                // fewer, neither status image is set.
                if (ezonZLDExpertInfo.getIdCardModelList().size() >= 2) {
                    Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(ezonZLDExpertInfo.getIdCardModelList().get(0).getPicName())).into(mIvStatusCardObverse);
                    Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(ezonZLDExpertInfo.getIdCardModelList().get(1).getPicName())).into(mIvStatusCardReverse);
                }
                //设置视频
                setVideo(ezonZLDExpertInfo.getRepresentativeWork(), ezonZLDExpertInfo.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayer);
                // Each player gets its video URL and its cover picture name; an empty cover name
                // makes setVideo take the thumbnail from the video itself.
                setVideo(ezonZLDExpertInfo.getSelfIntroductionUrl(), ezonZLDExpertInfo.getSelfInrtCoverModel().getPicName(), mVideoPlayer2);
                // Collects the picture names of all certificates in response order, then replaces
                // the grid contents in place and redraws the grid.
                List<String> certificateList = new ArrayList<>();
                for (int i = 0; i < ezonZLDExpertInfo.getCertificateModelList().size(); i++) {
                    certificateList.add(ezonZLDExpertInfo.getCertificateModelList().get(i).getPicName());
                }
                dataList.clear();
                dataList.addAll(certificateList);
                mRecyclerView.getAdapter().notifyDataSetChanged();

                // The status texts and the retry button are set last, from the auth status.
                expertStatus(ezonZLDExpertInfo);
            }else{
                // Mirrors the personal branch but fills the agency views and list and shows a
                // single license image instead of two card images.
                mLlApplyForStatus.setVisibility(View.GONE);
                mLlApplyForStatusAgency.setVisibility(View.VISIBLE);
                mTitleBarOptions.setTitle("申请状态");
                refreshTitleBarOptions();
                mTvApplyForNameAgency.setText(ezonZLDExpertInfo.getRealName());

                EnumerationFile.ZLDSportsType goodAtSport = ezonZLDExpertInfo.getGoodAtSport();
                if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                    mTvSportsAgency.setText("滑雪");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                    mTvSportsAgency.setText("跑步");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                    mTvSportsAgency.setText("铁三");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                    mTvSportsAgency.setText("健身");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                    mTvSportsAgency.setText("攀登");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                    mTvSportsAgency.setText("骑行");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                    mTvSportsAgency.setText("水上");
                } else if (goodAtSport == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                    mTvSportsAgency.setText("球类");
                } else {
                    mTvSportsAgency.setText("其它");
                }
                // Only the first ID card entry is shown, and nothing loads when the list is empty.
                if (ezonZLDExpertInfo.getIdCardModelList().size() > 0) {
                    Glide.with(getActivity()).load(DownloadUtil.getOrderIcon(ezonZLDExpertInfo.getIdCardModelList().get(0).getPicName())).into(mIvStatusLicenseAgency);
                }

                //设置视频
                setVideo(ezonZLDExpertInfo.getRepresentativeWork(), ezonZLDExpertInfo.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayerAgency);
                setVideo(ezonZLDExpertInfo.getSelfIntroductionUrl(), ezonZLDExpertInfo.getSelfInrtCoverModel().getPicName(), mVideoPlayerAgency2);
                List<String> certificateList = new ArrayList<>();
                for (int i = 0; i < ezonZLDExpertInfo.getCertificateModelList().size(); i++) {
                    certificateList.add(ezonZLDExpertInfo.getCertificateModelList().get(i).getPicName());
                }
                dataAgencyList.clear();
                dataAgencyList.addAll(certificateList);
                mRecyclerViewAgency.getAdapter().notifyDataSetChanged();

                expertStatusAgency(ezonZLDExpertInfo);
            }
        }

    }

    /**
     * Applies the same status mapping as expertStatus to the agency views, but without the log-out
     * dialog. A rejection at either instance shows the dismiss reason and enables the red retry
     * button, and a review at either instance greys it out and disables it. A pass changes only
     * the texts, and any other status leaves the views as they were.
     */
    private void expertStatusAgency(EzonZld.EzonZLDExpertInfo ezonZLDExpertInfo) {
        if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE_DISMISS || ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE_DISMISS) {// 审核驳回
            mTvApplyForStatusAgency1.setText("申请被驳回");
            mTvApplyForStatusAgency2.setText(ezonZLDExpertInfo.getDismissReason());
            mLlApplyForAgency.setBackgroundColor(Color.RED);
            mLlApplyForAgency.setEnabled(true);
        } else if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE ||
                ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE) {// 审核中
            mTvApplyForStatusAgency1.setText("正在审核");
            mTvApplyForStatusAgency2.setText("审核结果将系统消息通知您，敬请关注！");
            mLlApplyForAgency.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_other_login_gray));
            mLlApplyForAgency.setEnabled(false);
        } else if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_PASS) {// 审核通过
            mTvApplyForStatusAgency1.setText("申请通过");
            mTvApplyForStatusAgency2.setText("请退出APP重新登录，进入专家模式");
        }

    }

    /**
     * A rejection shows the dismiss reason and a red, enabled retry button, and a review shows a
     * grey, disabled one. A pass also opens a dialog whose confirm shows a loader that cannot be
     * cancelled and asks the presenter to log out, which ends in refreshSignOutSuccess or
     * refreshSignOutFail. The dialog opens again each time a status query returns a pass.
     */
    private void expertStatus(EzonZld.EzonZLDExpertInfo ezonZLDExpertInfo) {
        if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE_DISMISS || ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE_DISMISS) {// 审核驳回
            mTvApplyForStatus1.setText("申请被驳回");
            mTvApplyForStatus2.setText(ezonZLDExpertInfo.getDismissReason());
            mLlApplyFor.setBackgroundColor(Color.RED);
            mLlApplyFor.setEnabled(true);
        } else if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE ||
                ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_SECOND_INSTANCE) {// 审核中
            mTvApplyForStatus1.setText("正在审核");
            mTvApplyForStatus2.setText("审核结果将系统消息通知您，敬请关注！");
            mLlApplyFor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_other_login_gray));
            mLlApplyFor.setEnabled(false);
        } else if (ezonZLDExpertInfo.getAuthStatus() == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_PASS) {// 审核通过
            mTvApplyForStatus1.setText("申请通过");
            mTvApplyForStatus2.setText("请退出APP重新登录，进入专家模式");

            new CommonDialog.Builder(getActivity())
                    .setTitle("申请通过")
                    .setMessage("是否退出APP重新登录，进入专家模式？")
                    .setConfirmText(getString(R.string.str_confirm))
                    .setClickListener(new CommonDialog.ClickListener() {
                        @Override
                        public void clickConfirm(String inputText) {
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

    @Override
    public void refreshGetApplyForStatusFail(String errInfo) {

    }

    /**
     * Prepares a player for a server video. It creates a full-size thumbnail view if the player
     * lacks one, hides the control bar, title and back button, and sets the source through
     * DataSourceUtil from the URL passed through DownloadUtil.getOrderIcon. The thumbnail loads
     * the cover picture when picName is non-empty and otherwise loads the video URL itself. For a
     * video source Glide extracts a frame, and frame(1500000) is in microseconds, so the frame
     * taken is the one at 1.5 seconds. One shape drawable serves as both placeholder and error
     * image.
     */
    private void setVideo(String url, String picName, CustomJzvdStd videoPlayer) {
        if (videoPlayer.thumbImageView == null) {
            videoPlayer.thumbImageView = new ImageView(getContext());
            videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoPlayer.setNeedCtrlBar(false);
        videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(url), false), 0);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.setBackgroundResource(R.color.dialog_line_color);
        videoPlayer.thumbImageView.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.color.dialog_line_color));
        if (!TextUtils.isEmpty(picName)) {
            Glide.with(getActivity().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1500000)
                                    .centerCrop()
                                    .error(R.drawable.shape_error_iv)
                                    .placeholder(R.drawable.shape_error_iv))
                    .load(DownloadUtil.getOrderIcon(picName))
                    .into(videoPlayer.thumbImageView);
        } else {
            Glide.with(getActivity().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1500000)
                                    .centerCrop()
                                    .error(R.drawable.shape_error_iv)
                                    .placeholder(R.drawable.shape_error_iv))
                    .load(DownloadUtil.getOrderIcon(url))
                    .into(videoPlayer.thumbImageView);
        }
    }

    @Override
    public void refreshSignOutSuccess() {
        // Hides the loader, sends the close_main_student_action broadcast, and clears the login
        // flag, code and token in shared preferences.
        hideLoadingForce();//隐藏菊花环
        sendBroadcast(new Intent("close_main_student_action"));
        SharedPreUtils.putBoolean(getActivity().getApplicationContext(), "isLogin", false);
        SharedPreUtils.putString(getActivity().getApplicationContext(), "code", "");
        SharedPreUtils.putString(getActivity().getApplicationContext(), "token", "");

        // The push alias built from the user id is removed only when the push SDK reports a
        // registration id, and the callback merely logs the outcome.
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());
        String registrationId = mPushAgent.getRegistrationId();
        if (!TextUtils.isEmpty(registrationId)) {
            mPushAgent.deleteAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()), "PROXIAOBAI_ZLD", (isSuccess, message) -> Timber.i("删除别名成功 " + message));
        }


        // Opens the login screen and finishes the host activity.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void refreshSignOutFail(String errInfo) {
        // Removes the loader shown by the dialog confirm and toasts the error text; the login
        // state stays as it was.
        hideLoadingForce();
        Toasty.error(getActivity(), errInfo).show();
    }
}
