/*
 * Shows a frame taken from a video in a zoomable view, lets the user replace it with a gallery
 * image or a camera photo, and crops what is shown into a PNG file. initData reads the video path
 * from the arguments and waits for layout to read the window positions of the image view and the
 * bottom bar. It then scales the frame on an io thread so it fits either the screen width or the
 * gap between those two views, and sizes the crop overlay to match. onViewClicked starts Matisse
 * or the camera, and onActivityResult puts the returned bitmap into the view. getPath cuts the
 * crop rectangle out of the view's rendering using the stored positions and crop size, so it needs
 * the frame subscription to have finished first; until then the crop size fields are still zero.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.widget.PhotoView;

import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

public class AlbumSelectFragment extends NewBaseFragment {

  /**
   * Intent action for the next capture; capture() picks the file extension from it, .mp4 for the
   * video action and .png otherwise. onViewClicked only ever passes the image action.
   */
  private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
  private RxPermissions mRxPermissions;
  /**
   * onActivityResult switches on these request codes to tell a Matisse pick from a camera shot.
   */
  private static final int IMAGE_REQUEST_CODE = 0;
  private static final int CAMERA_REQUEST_CODE = 1;
  /**
   * File the camera app writes into; capture() sets it before launching, and onActivityResult
   * reads it back under CAMERA_REQUEST_CODE.
   */
  private File mCurrentFile;
  private String mCoverPath;
  /**
   * Window coordinates as [x, y] from getLocationInWindow. The bottom bar's y minus the image
   * view's y is the vertical room for the frame, e.g. 1500 - 200 = 1300 px.
   */
  private int[] mIvAlbumPosition = new int[2];
  private int[] mLlBottomPosition = new int[2];
  private int[] mViewCropPosition = new int[2];
  /**
   * Size of the scaled frame, set when it is shown; getPath crops a rectangle of this size and
   * chooses its offset by comparing the two values.
   */
  private int mCropWidth, mCropHeight;


  @BindView(R.id.iv_album)
  PhotoView mIvAlbum;
  @BindView(R.id.ll_bottom)
  LinearLayout mLlBottom;
  @BindView(R.id.view_crop_album)
  View mViewCrop;
  private Disposable mDisposable;

  @Override protected void refreshTitleBar() {

  }

  @Override protected int getFragmentId() {
    return R.layout.fragment_album_select;
  }

  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Override public void setData(@Nullable Object data) {

  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
    String path = Objects.requireNonNull(getArguments()).getString(KEY_PATH);
    // The first post reads the image view's position once it is laid out; the bottom bar's post
    // reads it again, so both positions are current before the frame is scaled.
    mIvAlbum.post(() -> {
      mIvAlbum.getLocationInWindow(mIvAlbumPosition);
    });
    mLlBottom.post(() -> {
      mLlBottom.getLocationInWindow(mLlBottomPosition);
      mIvAlbum.getLocationInWindow(mIvAlbumPosition);
    // Frame extraction and scaling run on the io scheduler once both positions are read; the
    // result is applied on the main thread, and the subscription is disposed in onDestroyView.
    mDisposable = Observable.just(path)
      .map(s -> {
        Bitmap videoBitmap = VideoCompress.getVideoBitmap(s);
        Bitmap scaleBitmap;
        // Landscape frames are scaled to the screen width, e.g. a 1920x1080 frame on a 1080 px
        // screen gets scale 0.5625, about 1080x607. Portrait and square frames are scaled to the
        // room between the image view and the bottom bar.
        if (videoBitmap.getWidth() > videoBitmap.getHeight()) {
          float scale = (float) (DeviceUtils.getScreenWidth(getActivity()) * 1.0 / (videoBitmap.getWidth() * 1.0));
          scaleBitmap = BitmapUtils.scaleBitmap(videoBitmap, scale);
        }else{
          // E.g. a 720x1280 frame with 1300 px of room gets scale 1300 / 1280, about 1.016.
          float scale = (float) ((mLlBottomPosition[1] - mIvAlbumPosition[1])* 1.0 / (videoBitmap.getHeight() * 1.0));
          scaleBitmap = BitmapUtils.scaleBitmap(videoBitmap, scale);
        }

        // The unscaled frame is recycled here so that only the scaled bitmap is kept.
        if (!videoBitmap.isRecycled()) {
          videoBitmap.recycle();
        }

        return scaleBitmap;
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(bitmap -> {
        mIvAlbum.setImageBitmap(bitmap);
        mIvAlbum.enable();
        mCropWidth = bitmap.getWidth();
        mCropHeight = bitmap.getHeight();
        // The crop overlay takes the exact scaled size and is centred in its RelativeLayout
        // parent, matching the centred picture.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          bitmap.getWidth(), bitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewCrop.setLayoutParams(params);

        mViewCrop.post(() -> mViewCrop.getLocationInWindow(mViewCropPosition));
      }, throwable -> {

        System.out.println("throwable.getMessage() = " + throwable.getMessage());
      });
    });
  }

  @OnClick({ R.id.ll_album, R.id.ll_take_photo })
  public void onViewClicked(View view) {
    // Taps that CheckClickUtils reports as coming too soon after the previous one are dropped.
    if (CheckClickUtils.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.ll_album:
        // Opens Matisse for images only, with at most one selection; the pick comes back to
        // onActivityResult under IMAGE_REQUEST_CODE.
        Matisse
          .from(this)
          .choose(MimeType.ofImage())
          .countable(true)
          .theme(R.style.Matisse_Dracula_New)
          .maxSelectable(1)
          .gridExpectedSize(this.getResources()
            .getDimensionPixelSize(R.dimen.dp120))
          .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
          .thumbnailScale(0.85f)
          .imageEngine(new Glide4Engine())
          .showSingleMediaType(true)
          .forResult(IMAGE_REQUEST_CODE);
        break;
      case R.id.ll_take_photo:

        pickFromCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        break;
    }
  }

  private void pickFromCamera(String type) {
    // Only checks the camera and both storage permissions and does not request them; if any one is
    // missing, a toast is shown and nothing is launched.
    if (!permissionIsGranted()) {
      Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(),
        getString(R.string.no_open_permission)).show();
      return;
    }
    captureType = type;
    capture();
  }

  private void capture() {
    Intent intent = new Intent(captureType);
    if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
      // The output name comes from the current time in milliseconds, inside the bitmap cache
      // directory, which is created if it does not exist.
      mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".mp4");
    } else {
      mCurrentFile =
        new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
    }
    if (!mCurrentFile.getParentFile().exists()) {
      //noinspection ResultOfMethodCallIgnored
      mCurrentFile.getParentFile().mkdirs();
    }

    Uri uri;
    // The authority string must match a FileProvider declared for the app. Below API 24, a plain
    // file Uri is passed instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      //如果在Android7.0以上,使用FileProvider获取Uri
      uri = FileProvider.getUriForFile(getActivity(),
        "coachview.ezon.com.ezoncoach.fileProvider",
        mCurrentFile);
    } else {
      uri = Uri.fromFile(mCurrentFile);
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    // The camera starts only when some app can handle the intent; otherwise the tap has no effect.
    if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager())
      != null) {
      startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }
  }

  private boolean permissionIsGranted() {
    return mRxPermissions.isGranted(Manifest.permission.CAMERA)
      && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /**
   * Only RESULT_OK changes the picture, so a cancelled pick keeps the current one. Both branches
   * set mCoverPath and decode the whole file into the image view.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case CAMERA_REQUEST_CODE: {
          mCoverPath = mCurrentFile.getAbsolutePath();
          //如果是拍的照片
          mIvAlbum.setImageBitmap(BitmapFactory.decodeFile(mCoverPath));
        }
        break;
        case IMAGE_REQUEST_CODE: {
          // maxSelectable(1) was requested, so the first Uri is the single pick.
          Uri uri = Matisse.obtainResult(data)
            .get(0);
          mCoverPath = ImageGetUtils.getImageAbsolutePath(getActivity(), uri);
          mIvAlbum.setImageBitmap(BitmapFactory.decodeFile(mCoverPath));
        }
        break;
      }
    }
  }

  @Override protected String countPaeName() {
    return "AlbumSelectFragment";
  }

  /**
   * Stores the video path under KEY_PATH; initData calls requireNonNull on the arguments, so
   * creating the fragment without this factory makes initData throw.
   */
  public static AlbumSelectFragment newInstance(String path) {
    AlbumSelectFragment fragment = new AlbumSelectFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_PATH, path);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static final String KEY_PATH = "item_path";

  /**
   * Works with the video frame or a chosen image; mCoverPath may still be null. Each
   * call overwrites albumCopy.png.
   */
  public String getPath() {
    // Takes the image view's current rendering as a bitmap and cuts a centred mCropWidth by
    // mCropHeight rectangle from it.
    Bitmap viewBp = BitmapUtils.getViewBp(mIvAlbum);
    File file = mCoverPath == null ? null : new File(mCoverPath);
    String savePath = FileConstants.DIR_BITMAP_CACHES + File.separator + "albumCopy.png";
    if (FileUtils.existPathFile(savePath)) {
      FileUtils.delete(savePath);
    }
    if (FileUtils.existPathFile(savePath)) {
      FileUtils.delete(savePath);
    }
    Bitmap cropBitmap;

    // Portrait crops are centred across the screen width, e.g. a 1080 px screen and a 600 px crop
    // give x = 240, y = 0. Other crops are centred in the vertical room, e.g. 1300 px of room and
    // a 607 px crop give y = 346, x = 0.
    if (mCropWidth < mCropHeight) {
      cropBitmap = Bitmap.createBitmap(viewBp, (DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity()))
        - mCropWidth) / 2 , 0, mCropWidth,
        mCropHeight);
    } else {
      cropBitmap = Bitmap.createBitmap(viewBp, 0, (mLlBottomPosition[1] - mIvAlbumPosition[1] - mCropHeight) / 2, mCropWidth,
        mCropHeight);
    }

    BitmapUtils.saveImage(
      cropBitmap,
      savePath);

    return savePath;
  }

  /**
   * Disposing the frame subscription keeps its main-thread callback from touching views after they
   * are gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
      mDisposable = null;
    }
  }
}
