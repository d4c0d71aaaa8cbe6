/*
 * Shows a QR code image and lets the user share it. AppConstant.packProduct picks the image: 1
 * selects qr_code and any other value selects qr_code_test. The same test picks the file name used
 * when sharing. The share button decodes the chosen image, saves it under a .png name in the
 * bitmap cache folder, turns that file into a Uri, and sends it through a system chooser.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.download;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.Objects;

public class DownloadFragment extends NewBaseFragment {


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_download;
    }

    @Override
    protected String countPaeName() {
        return "DownloadFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * DownloadFragment_ViewBinding fills this from R.id.iv_download and sets it back to null on
     * unbind.
     */
    @BindView(R.id.iv_download)
    ImageView mDownload;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the exact value 1 picks the release image; every other value, such as 0 or 2, shows
        // the test image.
        if(AppConstant.packProduct==1)
        {
            mDownload.setImageResource(R.mipmap.qr_code);
        }
        else
        {
            mDownload.setImageResource(R.mipmap.qr_code_test);
        }
    }

    @Override
    protected void refreshTitleBar() {
        // The left icon finishes the host activity, and the right icon shares the current QR
        // image.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view ->{
                    Objects.requireNonNull(getActivity()).finish();
                } )
                .setTitle("推荐下载")
                .setTitleColor(ContextCompat.getColor(getActivity(),R.color.white))
                .setRightImageResource(R.mipmap.icon_share_44)
                .setRightL(view->{
                    // The image is written to disk first because the share Intent carries a file
                    // Uri, not the bitmap. Each file name here must match the name used to build
                    // the Uri below.
                    if(AppConstant.packProduct==1) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code);
                        BitmapUtils.saveImage(bitmap, FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code.png");
                    }
                    else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_test);
                        BitmapUtils.saveImage(bitmap, FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code_test.png");
                    }

                    Uri uri ;
                    // From API 24 a raw file Uri cannot be passed to another app, so a
                    // FileProvider content Uri is used. The authority string must match the
                    // provider declared for the app.
                    if (Build.VERSION.SDK_INT >= 24) {//如果Android 7.0
                        if(AppConstant.packProduct==1) {
                            uri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", new File(FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code.png"));
                        }
                        else {
                            uri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", new File(FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code_test.png"));
                        }
                    } else {//7.0以下
                        if(AppConstant.packProduct==1) {
                            uri = Uri.fromFile(new File(FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code.png"));
                        }
                        else {
                            uri = Uri.fromFile(new File(FileConstants.DIR_BITMAP_CACHES + File.separator + "qr_code_test.png"));
                        }
                    }
                    // The stream extra holds the Uri, and the image MIME type lets apps that
                    // accept images appear in the chooser.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");//分享图片
                    startActivity(Intent.createChooser(intent, "分享到"));

                } );
        refreshTitleBarOptions();
    }
}
