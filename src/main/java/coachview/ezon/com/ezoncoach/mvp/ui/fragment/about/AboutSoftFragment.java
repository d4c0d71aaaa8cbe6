/*
 * Shows the about screen: version, sizes of a video cache and an image cache, links to two
 * agreement pages, tv_fankui, LogoutAccountActivity, and two rows that delete the caches. initData
 * measures both caches once and keeps their directories in fields that the one click handler later
 * deletes, resetting the size labels. As the contract view it opens a downloaded file with
 * FileViewer or toasts an error. As a TransferCosUtils progress listener it shows a percent
 * loading dialog and a result toast, posting each to the UI thread.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerAboutSoftComponent;
import coachview.ezon.com.ezoncoach.di.module.AboutSoftModule;
import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.AboutSoftPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LogoutAccountActivity;
import coachview.ezon.com.ezoncoach.utils.AppUtils;
import coachview.ezon.com.ezoncoach.utils.TransferCosUtils;
import coachview.ezon.com.ezoncoach.web.BrowserActivity;

import com.hanlyjiang.library.fileviewer.FileViewer;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

public class AboutSoftFragment extends NewBaseFragment<AboutSoftPresenter> implements AboutSoftContract.View, TransferCosUtils.TransferProgressListener {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_use_proto)
    TextView mTvUseProto;
    @BindView(R.id.tv_privacy_proto)
    TextView mTvPrivacyProto;
    @BindView(R.id.tv_fankui)
    TextView mTvfankui;

    @BindView(R.id.rl_shipin)
    RelativeLayout mRlshipin;
    @BindView(R.id.rl_tupian)
    RelativeLayout mRltupian;
    @BindView(R.id.tv_logout_account)
    TextView mTvLogoutAccount;

    @BindView(R.id.tv_sp)
    TextView mTvsp;

    @BindView(R.id.tv_tp)
    TextView mTvtp;
    /**
     * Both are null until settp and setsp run in initData; the cache clicks delete whatever
     * directory is stored here.
     */
    private File mVideoCacheDir;
    private File mExternalCacheDir;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_about_soft;
    }

    @Override
    protected void refreshTitleBar() {
        // requireNonNull makes the back click throw rather than do nothing when the fragment has
        // no activity.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(view ->  Objects.requireNonNull(getActivity()).finish())
                .setTitle("关于").setTitleColor(ContextCompat.getColor(getActivity(), R.color.white));
        refreshTitleBarOptions();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //获取图片缓存大小
        settp();

        setsp();
        // Version text has the form name( Build code), built from the version name and the version
        // code.
        mTvVersion.setText(AppUtils.getVersion(getActivity()) + "( Build " + AppUtils.getVersionCode(getActivity()) + ")");
    }

    //获取视频缓存大小
    public void setsp() {
        // mVideoCacheDir is kept so the rl_shipin click can delete the same folder that was measured here.
        mVideoCacheDir = getContext().getFileStreamPath("videoCache");
        String path = mVideoCacheDir.getPath();
        File file = new File(path);

        // listFiles is null when the path is missing or not a directory, and empty when it has no
        // entries; both cases show 0.0 without measuring.
        File[] files = file.listFiles();
        if (files != null) {
            if (files.length > 0) {
                //获取大小
                double sizeMb = FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB);
                // One fraction digit with half-even rounding: 12.345 MB shows as 12.3 and 0.04 MB
                // as 0.0.
                DecimalFormat format = new DecimalFormat("0.0");
                mTvsp.setText(format.format(sizeMb));
            } else {
                mTvsp.setText("0.0");

            }
        } else {
            mTvsp.setText("0.0");
        }
    }

    //获取图片缓存大小

    public void settp() {
        // The rl_tupian click deletes mExternalCacheDir, the whole external cache directory. The size shown is
        // measured from the disk cache path on the next line. getExternalCacheDir can return null,
        // which the click handler checks for.
        mExternalCacheDir = getContext().getExternalCacheDir();//获取外部缓存
        String path = Tools.getDiskCachePath(getViewContext());  //获取图片磁盘缓存的路径
        // No emptiness check here, unlike setsp; the size is read straight from the disk cache
        // path.
        double sizeMb = FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB);
        DecimalFormat format = new DecimalFormat("0.0");
        mTvtp.setText(format.format(sizeMb));
    }

    @Override
    protected String countPaeName() {
        return "AboutSoftFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject sets mPresenter, as AboutSoftFragment_MembersInjector does with a presenter from
        // its provider.
        DaggerAboutSoftComponent.builder()
                .appComponent(appComponent)
                .aboutSoftModule(new AboutSoftModule(this))
                .build()
                .inject(this);
    }


    /**
     * Single ButterKnife handler for the six listed ids, dispatched by view id.
     */
    @OnClick({R.id.tv_use_proto, R.id.tv_privacy_proto, R.id.tv_fankui, R.id.tv_logout_account
            , R.id.rl_shipin, R.id.rl_tupian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_use_proto: //用户协议
                // BrowserActivity gets the page address under "web_http_url" and its screen title
                // under "activity_title".
                Bundle bundle = new Bundle();
                bundle.putString("web_http_url", "http://coach.example/views/UserAgreement");
                bundle.putString("activity_title", "用户协议");
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_privacy_proto:  //隐私协议
                Bundle bundle1 = new Bundle();
                bundle1.putString("web_http_url", "https://coach.example/views/PrivacyAgreement");
                bundle1.putString("activity_title", "隐私协议");
                Intent intent1 = new Intent(getActivity(), BrowserActivity.class);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.tv_fankui:
                FragmentLoaderActivity.show(getViewContext(), "WOYAO_FANKUI", new Bundle());
                break;
            case R.id.tv_logout_account:
                startActivity(new Intent(getActivity(), LogoutAccountActivity.class));
                break;
            case R.id.rl_shipin:
                // mVideoCacheDir is null until setsp has run, so the delete is skipped before then.
                if (mVideoCacheDir != null) {
                    FileSizeUtil.deleteFile(mVideoCacheDir);
                    mTvsp.setText("0.0");
                }
                break;
            case R.id.rl_tupian:
                // The label is set to 0.0 without measuring again; with a null directory nothing
                // is deleted and the label keeps its value.
                if (mExternalCacheDir != null) {
                    FileSizeUtil.deleteFile(mExternalCacheDir);
                    mTvtp.setText("0.0");

                }
                break;
        }
    }

    /**
     * Host activity, or null once detached; also the context passed to Tools and
     * FragmentLoaderActivity above.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshDownloadFileSuccess(String filePath) {
        // The downloaded path becomes a file Uri that FileViewer.startMuPDFActivityByUri opens.
        Uri uri = Uri.fromFile(new File(filePath));
        FileViewer.startMuPDFActivityByUri(getActivity(), uri);
    }

    @Override
    public void refreshDownloadFileFail(String msg) {
        // msg is not shown; the toast text is fixed.
        Toasty.error(Objects.requireNonNull(getActivity()), "加载协议失败").show();
    }


    @Override
    public void progress(int progress) {
        // The non-cancellable loading dialog is shown again for each report, its text ending in
        // the percent, e.g. 40 gives "40%"; runOnUiThread keeps the UI work on the main thread
        // whichever thread reports.
        runOnUiThread(() -> showLoadingCanotCancel("日志上传中 " + progress + "%"));
    }

    @Override
    public void success() {
        // Both outcomes close the loading dialog before the toast so it doesn't stay open after
        // the upload ends.
        runOnUiThread(() -> {
            hideLoadings();
            Toasty.success(Objects.requireNonNull(getActivity()), "日志上传成功").show();
        });
    }

    @Override
    public void fail() {
        runOnUiThread(() -> {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()), "日志上传失败").show();
        });
    }
}
