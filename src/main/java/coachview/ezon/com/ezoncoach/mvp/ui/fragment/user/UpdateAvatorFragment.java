/*
 * Shows the user's current avatar and lets them pick one replacement image, frame it in a square
 * area, and hand it back to the host activity. initData reads the "net_pic_path" argument and
 * sizes the avatar, the overlay and the PhotoView as squares as wide as the screen. The title
 * bar's right button opens the Matisse picker, and onActivityResult loads the chosen file into the
 * PhotoView and reveals the overlay and complete bar. Tapping complete stores a bitmap of the
 * PhotoView in the static avatorBitmap field and finishes the activity with RESULT_OK.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.widget.PhotoView;

import com.jess.arms.di.component.AppComponent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Objects;

public class UpdateAvatorFragment extends NewBaseFragment {
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.view_crop_album)
    View mView;
    @BindView(R.id.iv_album)
    PhotoView mPhotoView;
    @BindView(R.id.ll_complete)
    LinearLayout mLlComplete;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_avator_hint)
    TextView mTvAvatorHint;
    /**
     * Remote avatar path from the arguments; it is an empty string when the key is absent, which
     * selects the hint text instead of the image.
     */
    private String mNetPath;
    /**
     * Request code checked in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_IMAGE = 1008;
    /**
     * Built from the bitmap cache directory plus the picked file's name with .png appended, so
     * photo.jpg becomes photo.jpg.png.
     */
    private String mFilePath;
    /**
     * Static hand-off for the chosen avatar, because the Intent returned on completion carries no
     * image.
     */
    public static Bitmap avatorBitmap = null;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_update_avator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requireNonNull throws if the fragment was created without arguments; a missing key only
        // yields the empty default.
        mNetPath = Objects.requireNonNull(getArguments()).getString("net_pic_path", "");
        // Height equals screen width, so the avatar is a full-width square; on a 1080-pixel-wide
        // screen it is 1080 by 1080.
        mIvAvator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenWidth(getActivity())));
        // One params object, centred in the parent, is shared by the overlay and the PhotoView so
        // both cover the same square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.getScreenWidth(getActivity()));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mView.setLayoutParams(layoutParams);
        mPhotoView.setLayoutParams(layoutParams);
        // With a remote path the avatar loads through Glide and the hint hides; without one, only
        // the hint shows.
        if (!TextUtils.isEmpty(mNetPath)) {
            GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getUserIcon(mNetPath), mIvAvator);
            mTvAvatorHint.setVisibility(View.GONE);
        } else {
            mIvAvator.setVisibility(View.GONE);
            mTvAvatorHint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void refreshTitleBar() {
        // Left icon closes the activity; the right text starts a single-image picker whose result
        // comes back to this fragment under REQUEST_CODE_IMAGE.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("头像")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightText("修改")
                .setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color))
                .setRightEnable(true)
                .setRightL(view -> Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .theme(R.style.Matisse_Dracula_New)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_IMAGE)
                );
        refreshTitleBarOptions();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // The bitmap BitmapUtils.getViewBp makes from the PhotoView is kept in the static
                // field before the activity closes.
                avatorBitmap = BitmapUtils.getViewBp(mPhotoView);
                Intent intent = new Intent();
                // The empty Intent only signals success; the image itself travels through
                // avatorBitmap.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a non-OK result and leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            // maxSelectable(1) allows one image, so only the first Uri is read.
            Uri uri = Matisse.obtainResult(data).get(0);
            String path = ImageGetUtils.getImageAbsolutePath(getActivity(), uri);
            mFilePath = FileConstants.DIR_BITMAP_CACHES + File.separator + new File(path).getName() + ".png";
            // Replaces the static avatar with the movable PhotoView, its overlay and the complete
            // bar.
            mIvAvator.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mLlComplete.setVisibility(View.VISIBLE);
            // decodeFile is given no options, so the file is decoded at its full resolution.
            mPhotoView.setImageBitmap(BitmapFactory.decodeFile(path));
            mPhotoView.enable();
        }

    }

    @Override
    protected String countPaeName() {
        return "UpdateAvatorFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
