/*
 * Shows a row of five tool buttons, each paired with a colour indicator image, and reports the
 * chosen tool as a ToolsBean to an OnSelectToolsChangeListener. A tap runs onViewClick, which
 * picks a numeric tool type, hides the other buttons' indicators, sends the ToolsBean cached for
 * that button and, on a repeat tap, opens a ColorPopWindow for that type. The popup calls back
 * onColorChange, which retints the button and its indicator, replaces the cached ToolsBean and
 * notifies the listener again. The isCircle and isLine flags set there decide which type the next
 * tap on the first or fourth button uses.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.ToolsBean;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

/**
 * 功能：快速选择工具类
 */

public class ToolsSelectView extends LinearLayout implements ColorPopWindow.OnToolsChangeListener {

    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.iv_angle)
    ImageView ivAngle;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_text)
    ImageView ivText;

    @BindView(R.id.iv_circle_color)
    ImageView ivCircleColor;
    @BindView(R.id.iv_angle_color)
    ImageView ivAngleColor;
    @BindView(R.id.iv_arrow_color)
    ImageView ivArrowColor;
    @BindView(R.id.iv_line_color)
    ImageView ivLineColor;
    @BindView(R.id.iv_text_color)
    ImageView ivTextColor;

    /**
     * May stay null, in which case taps still update the buttons but no default ToolsBean is
     * created or sent.
     */
    private OnSelectToolsChangeListener onSelectToolsChangeListener;

    /**
     * Seeded from XML attributes at construction and overwritten by each matching onColorChange
     * call.
     */
    private int shapeColor;
    private int angleColor;
    private int arrowColor;
    private int lineColor;
    private int textColor;
    /**
     * True makes the iv_circle button use type 0, false makes it use type 5; only onColorChange
     * changes it, from the popup's toolsId.
     */
    private boolean isCircle = true;
    /**
     * Same switch for the iv_line button: true gives type 3, false gives type 6.
     */
    private boolean isLine = true;
    /**
     * Current tool type, seeded from tsv_type and overwritten on every tap; the values set here
     * are 0, 1, 2, 3, 5, 6 and 7, and the value is handed to ColorPopWindow.
     */
    private int ImageViewType;

    /**
     * Released in onDetachedFromWindow.
     */
    private Unbinder unbinder;
    /**
     * Last ToolsBean per button, resent on each tap; null until the first tap with a listener set
     * (then a default with toolsId 1 and white) or the first colour pick.
     */
    private ToolsBean shapeTool, angleTool, arrowTool, lineTool, textTool;

    public ToolsSelectView(Context context) {
        this(context, null);
    }

    public ToolsSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolsSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray must be recycled once read, which happens just before inflation.
        TypedArray a = context.obtainStyledAttributes(attrs
                ,R.styleable.ToolsSelectView);
        ImageViewType = a.getInt(R.styleable.ToolsSelectView_tsv_type, 0);
        // A missing colour falls back to white and a missing type falls back to 0.
        shapeColor = a.getColor(R.styleable.ToolsSelectView_tsv_shape_color, Color.WHITE);
        angleColor = a.getColor(R.styleable.ToolsSelectView_tsv_angle_color, Color.WHITE);
        arrowColor = a.getColor(R.styleable.ToolsSelectView_tsv_arrow_color, Color.WHITE);
        lineColor = a.getColor(R.styleable.ToolsSelectView_tsv_line_color, Color.WHITE);
        textColor = a.getColor(R.styleable.ToolsSelectView_tsv_text_color, Color.WHITE);
        a.recycle();
        // Passing this as root attaches the layout's children straight into this LinearLayout;
        // binding has to come after, because the bound ids only exist once inflated.
        View view = inflate(getContext(), R.layout.tool_select_view, this);
        unbinder = ButterKnife.bind(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding clears the bound view fields and removes their click listeners.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Handles a tap on any tool button: it highlights that button, works out the type, sends the
     * tool, then either shows the button's indicator or, if the indicator was already showing,
     * opens the colour popup.
     */
    @OnClick({R.id.iv_circle,
            R.id.iv_angle,
            R.id.iv_jiantou,
            R.id.iv_line,
            R.id.iv_text})
    public void onViewClick(final View view) {
        // Taps that CheckClickUtils reports as too quick are dropped before any state changes.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        // Clears every highlight so only the tapped button is marked further down.
        changeBg();
        hideBottomUIMenu(getContext());

        switch (view.getId()) {
            case R.id.iv_circle:
                // Example: after a colour pick with toolsId other than 1, isCircle is false, so
                // this tap sets type 5 and the popup opens for type 5.
                if (isCircle) {
                    ImageViewType = 0;
                } else {
                    ImageViewType = 5;
                }

                // The tapped button's own indicator is left as it was, so its visibility below
                // tells a first tap from a repeat tap.
                ivAngleColor.setVisibility(View.INVISIBLE);
                ivArrowColor.setVisibility(View.INVISIBLE);
                ivLineColor.setVisibility(View.INVISIBLE);
                ivTextColor.setVisibility(View.INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    // The default uses the button's base type (0 here) even when isCircle is false
                    // and the field type is 5.
                    if (shapeTool == null) {
                        shapeTool = new ToolsBean(0, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(shapeTool);
                }
                break;
            case R.id.iv_angle:
                ImageViewType = 1;

                ivCircleColor.setVisibility(View.INVISIBLE);
                ivArrowColor.setVisibility(View.INVISIBLE);
                ivLineColor.setVisibility(View.INVISIBLE);
                ivTextColor.setVisibility(View.INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    if (angleTool == null) {
                        angleTool = new ToolsBean(1, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(angleTool);
                }
                break;
            case R.id.iv_jiantou:
                ImageViewType = 2;

                ivCircleColor.setVisibility(View.INVISIBLE);
                ivAngleColor.setVisibility(View.INVISIBLE);
                ivLineColor.setVisibility(View.INVISIBLE);
                ivTextColor.setVisibility(View.INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    if (arrowTool == null) {
                        arrowTool = new ToolsBean(2, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(arrowTool);
                }
                break;
            case R.id.iv_line:
                if (isLine) {
                    ImageViewType = 3;
                } else {
                    ImageViewType = 6;
                }

                ivCircleColor.setVisibility(View.INVISIBLE);
                ivAngleColor.setVisibility(View.INVISIBLE);
                ivArrowColor.setVisibility(View.INVISIBLE);
                ivTextColor.setVisibility(View.INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    if (lineTool == null) {
                        lineTool = new ToolsBean(3, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(lineTool);
                }
                break;
            case R.id.iv_text:
                ImageViewType = 7;
                ivCircleColor.setVisibility(View.INVISIBLE);
                ivAngleColor.setVisibility(View.INVISIBLE);
                ivArrowColor.setVisibility(View.INVISIBLE);
                ivLineColor.setVisibility(View.INVISIBLE);

                if (onSelectToolsChangeListener != null) {
                    if (textTool == null) {
                        textTool = new ToolsBean(7, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(textTool);
                }
                break;
        }
        // Built on every tap but shown only on a repeat tap.
        ColorPopWindow colorPopWindow = new ColorPopWindow(getContext(), ImageViewType);
        colorPopWindow.setOnToolsChangeListener(this);

        // Switching on the type rather than the view id lets the alternate types 5 and 6 reach the
        // same branches as 0 and 3.
        switch (ImageViewType) {
            case 0:
            case 5:
                // Example: a first tap on iv_angle while iv_angle_color is hidden only makes it
                // visible; the next tap finds it VISIBLE and anchors the popup to the button.
                if (ivCircleColor.getVisibility() == View.VISIBLE) {
                    colorPopWindow.showOnAnchor(view, 3, 2, true);
                } else {
                    ivCircleColor.setVisibility(View.VISIBLE);
                }
                // #626262 marks the selected button, and changeBg resets it to transparent.
                ivCircle.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 1:
                if (ivAngleColor.getVisibility() == View.VISIBLE) {
                    colorPopWindow.showOnAnchor(view, 3, 2, true);
                } else {
                    ivAngleColor.setVisibility(View.VISIBLE);
                }
                ivAngle.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 2:
                if (ivArrowColor.getVisibility() == View.VISIBLE) {
                    colorPopWindow.showOnAnchor(view, 3, 2, true);
                } else {
                    ivArrowColor.setVisibility(View.VISIBLE);
                }
                ivJiantou.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 3:
            case 6:
                if (ivLineColor.getVisibility() == View.VISIBLE) {
                    colorPopWindow.showOnAnchor(view, 3, 2, true);
                } else {
                    ivLineColor.setVisibility(View.VISIBLE);
                }
                ivLine.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 7:
                if (ivTextColor.getVisibility() == View.VISIBLE) {
                    colorPopWindow.showOnAnchor(view, 3, 2, true);
                } else {
                    ivTextColor.setVisibility(View.VISIBLE);
                }
                ivText.setBackgroundColor(Color.parseColor("#626262"));
                break;
            default:
                break;
        }
    }

    /**
     * Resets all five button backgrounds, removing the selection highlight.
     */
    private void changeBg() {
        ivCircle.setBackgroundColor(Color.TRANSPARENT);
        ivAngle.setBackgroundColor(Color.TRANSPARENT);
        ivJiantou.setBackgroundColor(Color.TRANSPARENT);
        ivLine.setBackgroundColor(Color.TRANSPARENT);
        ivText.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Called by ColorPopWindow after a colour or variant pick; the ImageViewType parameter hides
     * the field of the same name, so the field is not changed here.
     */
    @Override
    public void onColorChange(int color, int ImageViewType, int toolsId) {
        hideBottomUIMenu(getContext());

        // Writes the pick to standard output for tracing.
        System.out.println("color change = " + color
                + ",imageViewType = " + ImageViewType
                + ",toolsId = " + toolsId);
        ToolsBean tools = null;
        switch (ImageViewType) {
            case 0:
            case 5:
                // A toolsId of 1 shows icon_byuan_w and makes later taps use type 0; any other
                // value shows icon_bfang_w and makes them use type 5.
                if (toolsId == 1) {
                    isCircle = true;
                    ivCircle.setImageResource(R.mipmap.icon_byuan_w);
                    ivCircle.setImageTintList(ColorStateList.valueOf(color));
                } else {
                    isCircle = false;
                    ivCircle.setImageResource(R.mipmap.icon_bfang_w);
                    ivCircle.setImageTintList(ColorStateList.valueOf(color));
                }
                shapeColor = color;
                ivCircleColor.setImageTintList(ColorStateList.valueOf(shapeColor));
                // The ToolsBean carries the type the popup reported, which may be 0 or 5 whatever
                // isCircle held before.
                tools = new ToolsBean(ImageViewType, toolsId, color);
                // Cached so the next tap on this button resends the picked colour and variant.
                shapeTool = tools;
                break;
            case 1:
                ivAngle.setImageTintList(ColorStateList.valueOf(color));
                angleColor = color;
                ivAngleColor.setImageTintList(ColorStateList.valueOf(angleColor));
                tools = new ToolsBean(ImageViewType, toolsId, color);
                angleTool = tools;
                break;
            case 2:
                ivJiantou.setImageTintList(ColorStateList.valueOf(color));
                arrowColor = color;
                ivArrowColor.setImageTintList(ColorStateList.valueOf(arrowColor));
                tools = new ToolsBean(ImageViewType, toolsId, color);
                arrowTool = tools;
                break;
            case 3:
            case 6:
                // A toolsId of 1 shows icon_bxiand_w and selects type 3 for later taps; other
                // values show icon_bqux_w and select type 6.
                if (toolsId == 1) {
                    isLine = true;
                    ivLine.setImageResource(R.mipmap.icon_bxiand_w);
                    ivLine.setImageTintList(ColorStateList.valueOf(color));
                } else {
                    isLine = false;
                    ivLine.setImageResource(R.mipmap.icon_bqux_w);
                    ivLine.setImageTintList(ColorStateList.valueOf(color));
                }
                lineColor = color;
                ivLineColor.setImageTintList(ColorStateList.valueOf(lineColor));
                tools = new ToolsBean(ImageViewType, toolsId, color);
                lineTool = tools;
                break;
            case 7:
                ivText.setImageTintList(ColorStateList.valueOf(color));
                textColor = color;
                ivTextColor.setImageTintList(ColorStateList.valueOf(textColor));
                tools = new ToolsBean(ImageViewType, toolsId, color);
                textTool = tools;
                break;
            // An unknown type leaves tools null, so the listener is not called.
            default:
                break;
        }

        if (onSelectToolsChangeListener != null) {
            if (tools != null) {
                onSelectToolsChangeListener.onToolsChange(tools);
            }
        }
    }

    public void setOnSelectToolsChangeListener(OnSelectToolsChangeListener onSelectToolsChangeListener) {
        this.onSelectToolsChangeListener = onSelectToolsChangeListener;
    }

    /**
     * Needs the view's context to be an Activity, otherwise the cast throws ClassCastException; it
     * is called on every tap and colour pick.
     */
    private void hideBottomUIMenu(Context context) {
        //隐藏虚拟按键，并且全屏
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Clicks the iv_circle button in code, so onViewClick runs through the normal click listener,
     * including its fast-click check.
     */
    public void glideSelect() {
        ivCircle.performClick();
    }

    /**
     * Receives the ToolsBean for every tap and colour pick.
     */
    public interface OnSelectToolsChangeListener {
        void onToolsChange(ToolsBean toolsBean);
    }
}
