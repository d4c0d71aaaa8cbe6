/*
 * A small popup, anchored next to a tool button, that lets the user pick one of five colours or
 * one of up to two variants of the current tool type. The constructor stores the type, inflates
 * the content, wires every swatch and icon to onClick through initView, sizes the window and shows
 * it at once, so creating an instance is enough to display it. onClick turns the tapped view into
 * a colour and a tool id, reports both with the unchanged type to the registered listener, then
 * dismisses. The context passed in must be an Activity, because showOnAnchor and hideBottomUIMenu
 * cast it to one.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

/**
 * 普通选颜色
 */
public class HorizontalColorPopWindow extends RelativePopupWindow implements View.OnClickListener {

    private Context mContext;
    /**
     * Holds the inflated popup content, not the anchor; the constructor parameter of the same name
     * is the anchor.
     */
    private View view;

    /**
     * 白
     */
    private RelativeLayout rlW;
    /**
     * 红
     */
    private RelativeLayout rlR;
    /**
     * 绿
     */
    private RelativeLayout rlG;
    /**
     * 蓝
     */
    private RelativeLayout rlB;
    /**
     * 黄
     */
    private RelativeLayout rlY;
    /**
     * 第一张图片
     */
    private ImageView iv1;
    /**
     * 第二张图片
     */
    private ImageView iv2;
    /**
     * 图片种类---圆，正方形，箭头，线。。。
     */
    private int imageViewType = 0;

    /**
     * 工具种类，圆形方形，直线曲线。默认类型为1。圆形，直线
     */
    private int toolsId = 1;


    /**
     * Receives the result of one accepted tap: the colour (white when a tool icon was tapped), the
     * type given to the constructor, and the tool id current at that moment.
     */
    public interface OnToolsChangeListener {
        /**
         * 颜色监听
         *
         * @param color         选择的颜色
         * @param ImageViewType 种类id
         * @param toolsId       工具id
         */
        void onColorChange(int color, int ImageViewType, int toolsId);
    }

    /**
     * May stay null; onClick then only dismisses the popup.
     */
    private HorizontalColorPopWindow.OnToolsChangeListener onToolsChangeListener;

    /**
     * @param context       上下文
     * @param view          需要依附的viewGroup
     * @param ImageViewType 箭头，圆，线等
     */
    public HorizontalColorPopWindow(Context context, View view, int ImageViewType) {
        // Must be set before initView, which reads it to choose the default tool id and the icons.
        this.imageViewType = ImageViewType;
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params are ignored and the size comes
        // from setWidth and setHeight below.
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_color_view, null);
        initView();
        setContentView(this.view);
        // Converts 120 dp to pixels and truncates; on a density of 2.0 this gives 240 px wide, and
        // the next call gives 140 px high.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources()
                .getDisplayMetrics()));
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, context.getResources()
                .getDisplayMetrics()));
        setFocusable(false);
        //如果这里设置为false则点击到pop以外的地方不会消失
        setOutsideTouchable(true);
        //设置返回键的响应
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //显示
        int verticalPos = 1;
        // Position codes handed to the library's showOnAnchor together with the anchor.
        int horizontalPos = 3;
        // Inside the constructor, view is the parameter, so the popup is placed against the tapped
        // anchor rather than its own content.
        showOnAnchor(view, verticalPos, horizontalPos);
    }

    /**
     * Hides the navigation bar first, then routes all seven views to this listener; each id must
     * exist in the layout, or the lookup returns null and setOnClickListener throws.
     */
    private void initView() {
        hideBottomUIMenu(mContext);
        rlW = (RelativeLayout) view.findViewById(R.id.rl_w);
        rlW.setOnClickListener(this);
        rlR = (RelativeLayout) view.findViewById(R.id.rl_r);
        rlR.setOnClickListener(this);
        rlG = (RelativeLayout) view.findViewById(R.id.rl_g);
        rlG.setOnClickListener(this);
        rlB = (RelativeLayout) view.findViewById(R.id.rl_b);
        rlB.setOnClickListener(this);
        rlY = (RelativeLayout) view.findViewById(R.id.rl_y);
        rlY.setOnClickListener(this);
        iv1 = (ImageView) view.findViewById(R.id.iv_pic1);
        iv1.setOnClickListener(this);
        iv2 = (ImageView) view.findViewById(R.id.iv_pic2);
        iv2.setOnClickListener(this);
        //根据类型设置默认工具
        if (imageViewType == 0 || imageViewType == 3) {
            toolsId = 1;
        } else if (imageViewType == 5 || imageViewType == 6) {
            // Types 5 and 6 start on the second variant, tool 2; types 1, 2 and 7 keep the field's
            // initial 1.
            toolsId = 2;
        }


        //根据类型显示不同的图标
        if (imageViewType == 0 || imageViewType == 5) {
            //圆 正方形
            iv1.setImageResource(R.mipmap.icon_byuan_w);
            // iv2 is made visible only for the two-variant types; for the others its visibility
            // stays as the layout sets it.
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.mipmap.icon_bfang_w);
        } else if (imageViewType == 1) {
            //角度
            iv1.setImageResource(R.mipmap.icon_bjiaod_w);
        } else if (imageViewType == 2) {
            //箭头
            iv1.setImageResource(R.mipmap.icon_bjiant_w);
        } else if (imageViewType == 3 || imageViewType == 6) {
            //线
            iv1.setImageResource(R.mipmap.icon_bxiand_w);
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.mipmap.icon_bqux_w);
        } else if (imageViewType == 7) {
            //文字
            iv1.setImageResource(R.mipmap.icon_btext_w);
        }
    }

    /**
     * 全屏幕沉浸模式
     *
     * @param decorView
     */
    private void fullScreenImmersive(View decorView) {
        // Adds the stable and hide-navigation layout flags to the set used by hideBottomUIMenu, so
        // content is laid out as if the bars were hidden and does not shift when they reappear.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos) {
        // Shows the popup first, then applies the immersive flags while the activity window is
        // marked not focusable; the flag is cleared straight after, so the window is focusable
        // again when this returns.
        super.showOnAnchor(anchor, vertPos, horizPos);
        ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        fullScreenImmersive(((Activity) mContext).getWindow().getDecorView());
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void setOnToolsChangeListener(HorizontalColorPopWindow.OnToolsChangeListener onToolsChangeListener) {
        this.onToolsChangeListener = onToolsChangeListener;
    }

    @Override
    public void onClick(View v) {
        // A rejected tap returns before dismiss, so the popup stays open and nothing is reported.
        if (CheckClickUtils.isFastClick()) return;
        hideBottomUIMenu(mContext);
        // Default colour; a tap on a tool icon leaves it, so tapping iv_pic2 on a type 5 popup
        // reports white, 5 and 2.
        int selectColor = mContext.getResources().getColor(R.color.white);
        switch (v.getId()) {
            case R.id.iv_pic1:
                // Only toolsId changes here; imageViewType keeps the constructor's value, and the
                // receiver tells the variants apart by toolsId.
                toolsId = 1;
                break;
            case R.id.iv_pic2:
                toolsId = 2;
                break;
            case R.id.rl_w:
                selectColor = ContextCompat.getColor(mContext, R.color.white);
                break;
            case R.id.rl_r:
                selectColor = ContextCompat.getColor(mContext, R.color.color_edit1);
                break;
            case R.id.rl_g:
                selectColor = ContextCompat.getColor(mContext, R.color.color_edit2);
                break;
            case R.id.rl_b:
                selectColor = ContextCompat.getColor(mContext, R.color.color_edit3);
                break;
            case R.id.rl_y:
                selectColor = ContextCompat.getColor(mContext, R.color.color_edit4);
                break;
            default:
                break;
        }
        if (this.onToolsChangeListener != null) {
            this.onToolsChangeListener.onColorChange(selectColor, imageViewType, toolsId);
        }
        // Runs after every accepted tap, so one popup yields at most one callback.
        dismiss();
    }


    /**
     * 隐藏虚拟按键
     *
     * @param context
     */
    private void hideBottomUIMenu(Context context) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
