/*
 * Texture view that shrinks its measured size to fit a requested width-to-height ratio inside the
 * space its parent offers. setAspectRatio stores the ratio and requests a new layout, and
 * onMeasure then picks whichever side limits the fit.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    /**
     * A zero in either ratio field means no ratio, and the view takes the full measured size.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(final Context context) {
        this(context, null);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置父容器的宽高比.
     *
     * @param width  Relative horizontal size 水平方向的尺寸设置在同一个比率
     * @param height Relative vertical size 数值方向设置大小
     */
    public void setAspectRatio(final int width, final int height) {
        // Zero is accepted and clears the ratio; only negative values throw.
        if (width >= 0 && height >= 0) {
            mRatioWidth = width;
            mRatioHeight = height;
            requestLayout();
        } else {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
    }

    /**
     * 按设置的宽高比测量控件的宽和高
     *
     * @param widthMeasureSpec              widthMeasureSpec
     * @param heightMeasureSpec , 即使全屏的话，不包含状态栏的大小
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // MeasureSpec.getSize()计算时需要忽略位模式中的前两位
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);


        if (0 == mRatioWidth || 0 == mRatioHeight) {
            //如果没有设置宽高，则根据真实测量出的宽高设置
            setMeasuredDimension(width, height);
        } else {
            //宽高值大于0的话就设置XY之间的比例
            if (width < (mRatioWidth * height / mRatioHeight)) {
                //如果宽度小于按比例算出的宽度，则以宽度为准
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);

            } else {
                //否则以高度为准
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);

            }
        }
    }
}
