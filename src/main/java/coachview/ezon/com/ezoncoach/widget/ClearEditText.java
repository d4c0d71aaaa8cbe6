/*
 * Single-line edit text that draws a clear icon at its right edge while it has focus and holds
 * text, and wipes the text when that icon is tapped. The icon flag is recomputed on focus change,
 * once after the first layout, and after every text change. onDraw paints the icon from that flag
 * and stores a tap rectangle, which onTouchEvent tests. Outside code registers its watcher through
 * addTextChangedListener, which keeps just one watcher and feeds it from an internal watcher, so
 * the icon logic always runs too.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;

public class ClearEditText extends AppCompatEditText {

    /**
     * Only one outer watcher is held; a later call to addTextChangedListener replaces the earlier
     * one.
     */
    private TextWatcher outerWatcher;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Bitmap clearIcon;
    private RectF dst = new RectF();//删除按钮的矩阵范围
    private RectF clickRect = new RectF(); //删除按钮触发范围的矩阵

    private boolean isClickIcon = false;
    private boolean isDrawDeleteIcon = false;
    private int iconSize = 40;//删除按钮的大小
    private int iconRightPadding = 20;//删除按钮的与edittext右边的间隔
    private int lastLen = 0;

    private void init(Context context) {
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.dp10);
        this.iconRightPadding = context.getResources().getDimensionPixelSize(R.dimen.dp10);
        clearIcon = BitmapUtils.loadBitmapRes(context, R.mipmap.icon_clear);
        setSingleLine();
        // Right padding grows by the icon plus padding on both sides, so typed text never runs
        // under the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + iconSize + iconRightPadding * 2, getPaddingBottom());//增加右边padding为iconSize+iconRightPadding*2
        setOnFocusChangeListener((v, hasFocus) -> validDelButton());
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void  onGlobalLayout() {
                validDelButton();
                // The listener is removed after its first pass, so this check runs only once, at
                // first layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        super.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (outerWatcher != null) {
                    outerWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (outerWatcher != null) {
                    outerWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (outerWatcher != null) {
                    outerWatcher.afterTextChanged(s);
                }
                // This runs after the outer watcher, so clearing the text hides the icon on the
                // next draw.
                validDelButton();
            }

        });
    }

    public void setClearDrawable(int clearDrawable) {
        clearIcon = BitmapUtils.loadBitmapRes(getContext(), clearDrawable);
    }

    private void validDelButton() {
        if (hasFocus() && getText().length() > 0) {
            lastLen = getText().length();
            isDrawDeleteIcon = true;
        } else {
            isDrawDeleteIcon = false;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawDeleteIcon) {
            // getScrollX is added because the canvas scrolls with long single-line text; without
            // it the icon would slide off with the text.
            int l = getScrollX() + getMeasuredWidth() - iconSize - iconRightPadding;//iconRightPadding为删除按钮据edittext右边的间隔
            int t = (getMeasuredHeight() - iconSize) / 2;
            dst.set(l,t,l+iconSize,t+iconSize);
            // The tap area is larger than the icon. With iconSize 30, padding 30 and l at 500, it
            // spans x 440 to 560, reaching past the icon on both sides.
            clickRect.set(l-iconRightPadding -iconSize, t-10 -iconSize,l+iconSize*2,t+iconSize*2+10);
            canvas.drawBitmap(clearIcon, null, dst, null);
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        this.outerWatcher = watcher;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrawDeleteIcon && clickRect != null) {
            // A down inside the tap area is consumed and not passed on to the edit text.
            if (event.getAction() == MotionEvent.ACTION_DOWN && clickRect.contains(event.getX() + getScrollX(), event.getY())) {
                isClickIcon = true;
                return true;
            } else if (isClickIcon) {
                // The text is cleared only when the finger also lifts inside the area; lifting
                // elsewhere, or a cancel, just ends the icon gesture. Events between down and up
                // are swallowed.
                if (event.getAction() == MotionEvent.ACTION_UP && clickRect.contains(event.getX() + getScrollX(), event.getY())) {
                    setText("");
                    performClick();
                    isClickIcon = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isClickIcon = false;
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }



}
