/*
 * Reusable list row. It inflates layout_line_item into itself, binds the child views with
 * ButterKnife, and applies the LineItemView XML attributes: title, colours, right-hand text and
 * hint, detail, right icon and show type. setShowType chooses which right-hand widget is visible.
 * The switch's clicks go through an internal adapter to the OnSwitchCheckedChangeListener.
 * setSwitch can set the checked state while that adapter is briefly detached.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import coachview.ezon.com.ezoncoach.R;

public class LineItemView extends FrameLayout implements Cloneable {

    /**
     * Values for setShowType and the liv_type attribute. Any other value, including the default 0,
     * hides every right-hand widget.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_VERSION = 2;
    public static final int TYPE_ARROW = 3;
    public static final int TYPE_TEXT_ARROW = 4;
    public static final int TYPE_TEXT = 5;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_line_title)
    TextView tvLineTitle;
    @BindView(R.id.tv_line_detail)
    TextView tvLineDetail;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_line_title)
    EditText etLineTitle;
    @BindView(R.id.switch_toggle)
    SwitchView switchToggle;
    @BindView(R.id.parent_tips)
    LinearLayout parentTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.view_new)
    View viewNew;
    /**
     * Kept so getLineRightText can report text that equals the hint as empty.
     */
    private String hint;
    /**
     * The caller's listener. checkedChangeListener is the SwitchView adapter that forwards to it,
     * and it is the object actually installed on the switch.
     */
    private OnSwitchCheckedChangeListener mOnSwitchCheckedChangeListener;
    private SwitchView.OnSwitchClickListener checkedChangeListener;

    public LineItemView(Context context) {
        super(context);
        init(null);
    }

    public LineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        tvLineTitle.setEnabled(enabled);
        tvLineDetail.setEnabled(enabled);
        tvTips.setEnabled(enabled);
        switchToggle.setEnabled(enabled);
        tv_right_text.setEnabled(enabled);
        ivLeft.setEnabled(enabled);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated unattached and then added. ButterKnife.bind must come after
        // addView, because it looks up the ids among this view's children, and every setter below
        // needs those bound fields.
        View mRootView = inflater.inflate(R.layout.layout_line_item, this, false);
        addView(mRootView);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray obtain = getContext().obtainStyledAttributes(attrs, R.styleable.LineItemView);
            setLineTitle(obtain.getString(R.styleable.LineItemView_liv_title));
            // A default of 0 leaves the layout's colour in place, because setLineTitleColor
            // ignores 0. A fully transparent colour given in XML is also 0 and is ignored too.
            setLineTitleColor(obtain.getColor(R.styleable.LineItemView_liv_titleColor, 0));
            setLineRightText(obtain.getString(R.styleable.LineItemView_liv_rightText));
            setLingRightHint(obtain.getString(R.styleable.LineItemView_liv_rightTextHint));
            setLineDetail(obtain.getString(R.styleable.LineItemView_liv_detail));
            // With no icon attribute the id is 0, so setRightIcon is skipped and the icon keeps
            // the layout's visibility.
            int iconRightRes = obtain.getResourceId(R.styleable.LineItemView_liv_iconRight, 0);
            if (iconRightRes != 0) {
                setRightIcon(iconRightRes);
            }
            setLineRightHintColor(obtain.getColor(R.styleable.LineItemView_liv_rightTextHintColor, Color.parseColor("#333333")));
            // getColorStateList gives null when the attribute is absent, and this overload skips
            // null.
            setLineRightTextColor(obtain.getColorStateList(R.styleable.LineItemView_liv_rightTextColor));
            // A missing type reads as 0, which hides every right-hand widget.
            setShowType(obtain.getInt(R.styleable.LineItemView_liv_type, 0));
            obtain.recycle();
        }
    }

    public void setTitleTextSize(float size) {
        // The size is read in scaled pixels (sp).
        tvLineTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLineTitle(String title) {
        tvLineTitle.setText(title);
    }

    public void setLineTitleColor(int color) {
        if (color != 0) {
            tvLineTitle.setTextColor(color);
        }
    }

    public String getLineTitle() {
        return tvLineTitle.getText().toString();
    }

    public void setLineRightText(CharSequence text) {
        tv_right_text.setText(text);
        // Asks for a new layout pass, so the row is measured again for the new text width.
        this.requestLayout();                  //请求重新布局
    }

    public void setLingRightHint(String hint) {
        // The hint is stored as well as shown, so getLineRightText can compare against it.
        this.hint = hint;
        tv_right_text.setHint(hint);
    }

    public void setLineRightHintColor(int hintColor) {
        tv_right_text.setHintTextColor(hintColor);
    }


    public String getLineRightText() {
        // Example: with hint "None", text "None" returns "" and text "Yes" returns "Yes". If no
        // hint was set, the comparison is against null, so the text is returned as is.
        String text = tv_right_text.getText().toString();
        if (text.equals(hint)) {
            return "";
        } else {
            return text;
        }
    }

    // 获取可编辑控件
    public EditText getEtLineTitle() {
        return etLineTitle;
    }

    public void setLineRightTextColor(int color) {
        tv_right_text.setTextColor(color);
    }

    public void setLineRightTextColor(ColorStateList color) {
        if (color != null) {
            tv_right_text.setTextColor(color);
        }
    }

    public void setLineDetail(String detail) {
        tvLineDetail.setText(detail);
        // A null or empty detail hides the line entirely rather than leaving an empty gap.
        tvLineDetail.setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
    }

    public void setShowType(int showType) {
        // All four right-hand widgets are hidden first, so only the chosen type's widgets end up
        // visible. The right icon and the red dot are left unchanged.
        switchToggle.setVisibility(GONE);
        parentTips.setVisibility(GONE);
        ivRightArrow.setVisibility(GONE);
        tv_right_text.setVisibility(GONE);
        switch (showType) {
            case TYPE_SWITCH:
                switchToggle.setVisibility(VISIBLE);
                break;
            case TYPE_VERSION:
                parentTips.setVisibility(VISIBLE);
                break;
            case TYPE_ARROW:
                ivRightArrow.setVisibility(VISIBLE);
                break;
            case TYPE_TEXT_ARROW:
                tv_right_text.setVisibility(VISIBLE);
                ivRightArrow.setVisibility(View.VISIBLE);
                break;
            case TYPE_TEXT:
                tv_right_text.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * An id of 0 hides the icon instead of loading a resource.
     */
    public void setRightIcon(int resId) {
        if (resId != 0) {
            ivRightIcon.setImageResource(resId);
            ivRightIcon.setVisibility(VISIBLE);
        } else {
            ivRightIcon.setVisibility(GONE);
        }
    }

    public void setSwitch(boolean checked) {
        setSwitch(checked, true);
    }

    /**
     * When isChangeListener is false, the switch's listener is removed around setChecked, so any
     * callback SwitchView raises from it does not reach the caller. The stored adapter is then put
     * back; it is null if no listener was ever set. When isChangeListener is true, the listener
     * stays attached throughout.
     */
    public void setSwitch(boolean checked, boolean isChangeListener) {
        if (!isChangeListener) {
            switchToggle.setOnSwitchClickListener(null);
        }
        switchToggle.setChecked(checked);
        if (!isChangeListener) {
            switchToggle.setOnSwitchClickListener(checkedChangeListener);
        }
    }

    public void setIvLeft(Drawable drawable) {
        ivLeft.setImageDrawable(drawable);
        ivLeft.setVisibility(VISIBLE);
    }

    public ImageView getIvRightArrow() {
        return ivRightArrow;
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void setHaveRedPoint(boolean haveRedPoint) {
        // INVISIBLE hides the dot but keeps its space, so the row's layout does not shift.
        viewNew.setVisibility(haveRedPoint ? VISIBLE : INVISIBLE);
    }

    /**
     * Null clears both the adapter and the switch's listener. Otherwise each call builds a new
     * adapter and installs it.
     */
    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener mOnSwitchCheckedChangeListener) {
        this.mOnSwitchCheckedChangeListener = mOnSwitchCheckedChangeListener;
        if (mOnSwitchCheckedChangeListener == null) {
            checkedChangeListener = null;
            switchToggle.setOnSwitchClickListener(null);
        } else {
            initCheckedChangeListener();
            switchToggle.setOnSwitchClickListener(checkedChangeListener);
        }
    }

    private void initCheckedChangeListener() {
        checkedChangeListener = new SwitchView.OnSwitchClickListener() {
            @Override
            public void onSwitch(SwitchView v, boolean on) {
                // The adapter reads the field when the switch fires, so it always forwards to the
                // most recently set listener.
                if (mOnSwitchCheckedChangeListener != null) {
                    mOnSwitchCheckedChangeListener.onCheckedChanged(LineItemView.this, on);
                }
            }
        };
    }

    public boolean isChecked() {
        return switchToggle.isChecked();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(LineItemView uiLineItemView, boolean isChecked);
    }
}
