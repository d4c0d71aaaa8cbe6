/*
 * A horizontal tool bar for choosing a drawing tool and its colour. Tapping one of five tool
 * buttons clears every highlight, hides the other tools' colour indicators, at once reports that
 * tool's last ToolsBean (or a white default) to the OnSelectToolsChangeListener, then opens a
 * HorizontalColorPopWindow on the button and highlights it. When the popup answers through
 * onColorChange, the view retints the button and its indicator, swaps the circle/square or
 * straight/curve icon, stores a new ToolsBean for that tool and reports it again. The listener
 * thus hears once on the tap and once more if a colour or variant is picked in the popup.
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

import timber.log.Timber;

/**
 * Acts as the popup's listener, so each popup it opens reports back into onColorChange.
 */
public class HorizontalToolsSelectView extends LinearLayout implements HorizontalColorPopWindow
        .OnToolsChangeListener {

    /**
     * Kept from ButterKnife.bind so onDetachedFromWindow can release the bound views and their
     * click listeners.
     */
    private Unbinder unbinder;

    /**
     * 圆
     */
    @BindView(R.id.iv_circle)
    ImageView ivCircle;

    /**
     * 角度
     */
    @BindView(R.id.iv_angle)
    ImageView ivAngle;

    /**
     * 箭头
     */
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;

    /**
     * 线
     */
    @BindView(R.id.iv_line)
    ImageView ivLine;

    /**
     * 文字
     */
    @BindView(R.id.iv_text)
    ImageView ivText;

    /**
     * 圆的颜色
     */
    @BindView(R.id.iv_circle_color)
    ImageView ivCircleColor;

    /**
     * 角度的颜色
     */
    @BindView(R.id.iv_angle_color)
    ImageView ivAngleColor;

    /**
     * 箭头的颜色
     */
    @BindView(R.id.iv_arrow_color)
    ImageView ivArrowColor;

    /**
     * 线颜色
     */
    @BindView(R.id.iv_line_color)
    ImageView ivLineColor;

    /**
     * 文字颜色
     */
    @BindView(R.id.iv_text_color)
    ImageView ivTextColor;

    /**
     * 是圆形还是方形
     */
    private boolean isCircle = true;

    /**
     * 是直线还是曲线
     */
    private boolean isLine = true;

    public HorizontalToolsSelectView(Context context) {
        this(context, null);
    }

    public HorizontalToolsSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the starting type and five colours from XML, the type defaulting to 0 and each colour
     * to white, then inflates the layout and binds the fields.
     */
    public HorizontalToolsSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolsSelectView);
        ImageViewType = typedArray.getInt(R.styleable.ToolsSelectView_tsv_type, 0);
        shapeColor = typedArray.getColor(R.styleable.ToolsSelectView_tsv_shape_color, Color.WHITE);
        angleColor = typedArray.getColor(R.styleable.ToolsSelectView_tsv_angle_color, Color.WHITE);
        arrowColor = typedArray.getColor(R.styleable.ToolsSelectView_tsv_arrow_color, Color.WHITE);
        lineColor = typedArray.getColor(R.styleable.ToolsSelectView_tsv_line_color, Color.WHITE);
        textColor = typedArray.getColor(R.styleable.ToolsSelectView_tsv_text_color, Color.WHITE);
        // All attribute values are read before this, since a recycled TypedArray must not be read
        // again.
        typedArray.recycle();
        // With this view given as parent, inflate attaches the layout's children here and returns
        // this view itself, so bind fills this view's fields.
        View view = View.inflate(getContext(), R.layout.horizontal_tool_select_view, this);
        unbinder = ButterKnife.bind(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            // After this the bound ImageView fields are null and the five buttons have no click
            // listener.
            unbinder.unbind();
        }
    }


    /**
     * 图标类型
     */
    private int ImageViewType;

    /**
     * 圆的颜色
     */
    private int shapeColor;
    /**
     * /角度的颜色
     */
    private int angleColor;
    /**
     * /箭头的颜色
     */
    private int arrowColor;
    /**
     * /线颜色
     */
    private int lineColor;
    /**
     * /文字
     */
    private int textColor;

    @OnClick({R.id.iv_circle, R.id.iv_angle, R.id.iv_jiantou, R.id.iv_line, R.id.iv_text})
    public void onViewClick(View v) {
        // A second guard on top of the binding's debounced listener; a rejected tap changes
        // nothing and opens no popup.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        // Clears every highlight first; only the tapped tool is highlighted again at the end.
        changeBg();
        hideBottomUIMenu(getContext());
        switch (v.getId()) {
            case R.id.iv_circle:
                // The shape button reopens as type 5 when the last popup pick chose tool 2;
                // isCircle changes only in onColorChange.
                if (isCircle) {
                    ImageViewType = 0;
                } else {
                    ImageViewType = 5;
                }
                // Hides the other four indicators; the circle's own indicator is left alone and
                // made visible further down.
                ivAngleColor.setVisibility(INVISIBLE);
                ivArrowColor.setVisibility(INVISIBLE);
                ivLineColor.setVisibility(INVISIBLE);
                ivTextColor.setVisibility(INVISIBLE);
                // Reported before any colour is picked, so the receiver switches tool at once,
                // reusing the stored bean so the last colour and variant carry over.
                if (this.onSelectToolsChangeListener != null) {
                    if (this.shapeTool == null) {
                        // A first selection has no stored bean yet, so a white default with type 0
                        // and tool 1 is created and kept.
                        this.shapeTool = new ToolsBean(0, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(this.shapeTool);
                }
                break;
            case R.id.iv_angle:
                ImageViewType = 1;
                ivCircleColor.setVisibility(INVISIBLE);
                ivArrowColor.setVisibility(INVISIBLE);
                ivLineColor.setVisibility(INVISIBLE);
                ivTextColor.setVisibility(INVISIBLE);
                if (this.onSelectToolsChangeListener != null) {
                    if (this.angleTool == null) {
                        this.angleTool = new ToolsBean(1, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(this.angleTool);
                }
                break;
            case R.id.iv_jiantou:
                ImageViewType = 2;
                ivCircleColor.setVisibility(INVISIBLE);
                ivAngleColor.setVisibility(INVISIBLE);
                ivLineColor.setVisibility(INVISIBLE);
                ivTextColor.setVisibility(INVISIBLE);
                if (this.onSelectToolsChangeListener != null) {
                    if (this.arrowTool == null) {
                        this.arrowTool = new ToolsBean(2, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(this.arrowTool);
                }
                break;
            case R.id.iv_line:
                // Same rule as the shape button: type 6 once a popup pick set isLine to false,
                // else 3.
                if (isLine) {
                    ImageViewType = 3;
                } else {
                    ImageViewType = 6;
                }
                ivCircleColor.setVisibility(INVISIBLE);
                ivAngleColor.setVisibility(INVISIBLE);
                ivArrowColor.setVisibility(INVISIBLE);
                ivTextColor.setVisibility(INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    if (this.lineTool == null) {
                        this.lineTool = new ToolsBean(3, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(this.lineTool);
                }
                break;
            case R.id.iv_text:
                ImageViewType = 7;
                ivCircleColor.setVisibility(INVISIBLE);
                ivAngleColor.setVisibility(INVISIBLE);
                ivArrowColor.setVisibility(INVISIBLE);
                ivLineColor.setVisibility(INVISIBLE);
                if (onSelectToolsChangeListener != null) {
                    if (this.textTool == null) {
                        this.textTool = new ToolsBean(7, 1, Color.WHITE);
                    }
                    onSelectToolsChangeListener.onToolsChange(this.textTool);
                }
                break;
            default:
                break;
        }
        // Opened after the type is set, so the popup shows the icons and default tool id for that
        // type; the instance is not kept in a field and is closed by its own tap or an outside
        // touch.
        new HorizontalColorPopWindow(getContext(), v, ImageViewType).setOnToolsChangeListener(this);
        // Switches on the type just chosen; for example a tap on the line button with isLine false
        // gives 6, which shows the line indicator and highlights ivLine.
        switch (ImageViewType) {
            case 0:
            case 5:
                boolean ivCircleColorVisibility = ivCircleColor.getVisibility() == VISIBLE;
                if (!ivCircleColorVisibility) {
                    ivCircleColor.setVisibility(VISIBLE);
                }
                // The fixed highlight background stays until changeBg resets it on the next
                // accepted tap.
                ivCircle.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 1:
                boolean ivAngleColorVisibility = ivAngleColor.getVisibility() == VISIBLE;
                if (!ivAngleColorVisibility) {
                    ivAngleColor.setVisibility(VISIBLE);
                }
                ivAngle.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 2:
                boolean ivArrowColorVisibility = ivArrowColor.getVisibility() == VISIBLE;
                if (!ivArrowColorVisibility) {
                    ivArrowColor.setVisibility(VISIBLE);
                }
                ivJiantou.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 3:
            case 6:
                boolean ivLineColorVisibility = ivLineColor.getVisibility() == VISIBLE;
                if (!ivLineColorVisibility) {
                    ivLineColor.setVisibility(VISIBLE);
                }
                ivLine.setBackgroundColor(Color.parseColor("#626262"));
                break;
            case 7:
                boolean ivTextColorVisibility = ivTextColor.getVisibility() == VISIBLE;
                if (!ivTextColorVisibility) {
                    ivTextColor.setVisibility(VISIBLE);
                }
                ivText.setBackgroundColor(Color.parseColor("#626262"));

                break;
            default:
                break;
        }
    }

    /**
     * Resets all five tool buttons to a transparent background, removing any highlight.
     */
    private void changeBg() {
        ivCircle.setBackgroundColor(Color.TRANSPARENT);
        ivAngle.setBackgroundColor(Color.TRANSPARENT);
        ivJiantou.setBackgroundColor(Color.TRANSPARENT);
        ivLine.setBackgroundColor(Color.TRANSPARENT);
        ivText.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onColorChange(int color, int ImageViewType, int toolsId) {
        hideBottomUIMenu(getContext());
        Timber.i("color change = " + color + ",imageViewType = " + ImageViewType + ",toolsId = " + toolsId);
        // Stays null for a type outside the cases below, and then nothing is reported.
        ToolsBean temp = null;
        switch (ImageViewType) {
            case 0:
            case 5:
                // Tool 1 gives the circle icon and any other id the square; the flag is saved so
                // the next tap on this button sends type 0 or 5.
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
                // The bean keeps the popup's type: a popup opened as type 0 where iv_pic2 is
                // tapped stores type 0, tool 2, white, and the next tap on the button opens as
                // type 5.
                temp = new ToolsBean(ImageViewType, toolsId, color);
                this.shapeTool = temp;
                break;
            case 1:
                ivAngle.setImageTintList(ColorStateList.valueOf(color));
                angleColor = color;
                ivAngleColor.setImageTintList(ColorStateList.valueOf(angleColor));
                temp = new ToolsBean(ImageViewType, toolsId, color);
                this.angleTool = temp;
                break;
            case 2:
                ivJiantou.setImageTintList(ColorStateList.valueOf(color));
                arrowColor = color;
                ivArrowColor.setImageTintList(ColorStateList.valueOf(arrowColor));
                temp = new ToolsBean(ImageViewType, toolsId, color);
                this.arrowTool = temp;
                break;
            case 3:
            case 6:
                // Tool 1 gives the straight line icon and any other id the curve; isLine decides
                // between types 3 and 6 on the next tap.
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
                temp = new ToolsBean(ImageViewType, toolsId, color);
                this.lineTool = temp;
                break;
            case 7:
                ivText.setImageTintList(ColorStateList.valueOf(color));
                textColor = color;
                ivTextColor.setImageTintList(ColorStateList.valueOf(textColor));
                temp = new ToolsBean(ImageViewType, toolsId, color);
                this.textTool = temp;
                break;
            default:
                break;
        }
        // Reported only when one of the known types matched and built a bean.
        if (this.onSelectToolsChangeListener != null && temp != null) {
            this.onSelectToolsChangeListener.onToolsChange(temp);
        }
    }

    /**
     * 默认当前工具的监听
     */
    private OnSelectToolsChangeListener onSelectToolsChangeListener;

    /**
     * 工具选择监听-----当前选择的工具和颜色
     */
    public interface OnSelectToolsChangeListener {
        void onToolsChange(ToolsBean toolsBean);
    }

    /**
     * Taps made before a listener is set are not reported and create no default beans, because the
     * bean is created inside the null check.
     */
    public void setOnSelectToolsChangeListener(OnSelectToolsChangeListener onSelectToolsChangeListener) {
        this.onSelectToolsChangeListener = onSelectToolsChangeListener;
    }


    /**
     * Last chosen settings per tool, filled on a first tap with a listener set or by
     * onColorChange; circle and square share one bean, as do straight line and curve.
     */
    private ToolsBean shapeTool;
    private ToolsBean angleTool;
    private ToolsBean arrowTool;
    private ToolsBean lineTool;
    private ToolsBean textTool;


    /**
     * 隐藏虚拟按键
     *
     * @param context
     */
    private void hideBottomUIMenu(Context context) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 点击默认选中的。外面调用
     */
    public void glideSelect() {
        // Runs the full onViewClick path for the circle button, which reports the shape tool and
        // also opens its colour popup; the tap is dropped if isFastClick reports a fast click.
        ivCircle.performClick();
    }

}
