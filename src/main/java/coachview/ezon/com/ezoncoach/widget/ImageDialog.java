/*
 * A cancelable dialog that shows one image and is built only through its Builder. The private
 * constructor inflates the image layout, creates the dialog and finds the ImageView; the Builder
 * then clears the window background, and setImage loads a path with Glide once the image view has
 * been laid out. build returns that same dialog, which the caller still has to show.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import coachview.ezon.com.ezoncoach.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;

/**
 * 通用Dialog
 */
public class ImageDialog extends AlertDialog {
    private Context mContext;
    private ImageView mIvImage;

    private ImageDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private ImageDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    /**
     * 初始化默认布局
     */
    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_image, null);
        setView(inflate);
        create();
        setCancelable(true);
        // Found on the inflated layout itself, so it is available before the dialog is shown.
        mIvImage = inflate.findViewById(R.id.iv_image);
    }


    public static class Builder {
        private ImageDialog mCommonDialog;

        /**
         * 实例化一个对象
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            mCommonDialog = new ImageDialog(context);
            Window dialogWindow = mCommonDialog.getWindow();
            // With no window background, only the layout's own drawing is visible around the
            // image.
            dialogWindow.setBackgroundDrawable(null);
        }

        public Builder setImage(final String path) {
            // Waits for the first layout pass so Glide can size the request from the view's
            // measured bounds; the listener removes itself at once, so the load runs once.
            mCommonDialog.mIvImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mCommonDialog.mIvImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Uses the application context, so the request is tied to the app rather than
                    // to the dialog; a failed load shows the error image.
                    Glide.with(mCommonDialog.mContext.getApplicationContext())
                            .asBitmap()
                            .load(path)
                            .apply(RequestOptions.bitmapTransform(
                                    new CenterInside()).error(R.mipmap.img_xiazaibg)) // 请求失败显示的图片
                            .into(mCommonDialog.mIvImage);

                    // The dismiss-on-tap listener is set only once layout has happened and the
                    // load has started.
                    mCommonDialog.mIvImage.setOnClickListener(view -> mCommonDialog.dismiss());
                }

            });
            return this;
        }

        /**
         * 构建dialog
         */
        public ImageDialog build() {
            // Returns the dialog made in the Builder's constructor; each Builder yields exactly
            // one instance.
            return mCommonDialog;
        }


    }


    public interface ClickListener {
        //点击确定触发的回调函数
        void clickConfirm(String textContent);

        void clickCancel();
    }
}
