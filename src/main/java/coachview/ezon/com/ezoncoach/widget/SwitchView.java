/*
 * Toggle switch built from an inflated view_switch layout: a thumb image (switch_iv) slides along
 * a track (switch_bg), while a background image swaps between normal and highlight drawables.
 * isOpen holds the state; a click flips it through open or close, then notifies
 * OnSwitchClickListener. open and close animate the thumb only once the track has been measured.
 * Before that they just set the flag, and a global layout listener later snaps the thumb to the
 * end if the switch is open. Pressed and disabled states lower image alpha to 80.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import coachview.ezon.com.ezoncoach.R;

public class SwitchView extends LinearLayout {

    private Context context;
    private LinearLayout switch_bg;
    private ImageView switch_iv;
    private ImageView iv_switch_bg;
    /**
     * Starts false, so the close() call in init returns at once and the thumb stays at translation
     * 0.
     */
    private boolean isOpen = false;
    private OnSwitchClickListener mListener;

    public SwitchView(Context context) {
        super(context);
        init(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, then added below with MATCH_PARENT by WRAP_CONTENT params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_switch, null);
        switch_bg = view.findViewById(R.id.switch_bg);
        switch_iv = view.findViewById(R.id.switch_iv);
        iv_switch_bg = view.findViewById(R.id.iv_switch_bg);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle happens before the callback, so the listener receives the new state.
                if (isOpen) {
                    close();
                } else {
                    open();
                }
                if (mListener != null) {
                    mListener.onSwitch(SwitchView.this, isOpen);
                }
            }
        });
        setGravity(Gravity.LEFT);
        addView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        close();

        setClickStatus();
        // 布局完成后，若处于打开状态则把滑块放到终点位置
        switch_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Same end position as open(): track width minus thumb width minus twice the right
                // padding. Example: track 120, thumb 50, right padding 5 gives 120 - 50 - 10 = 60.
                float endX = switch_bg.getMeasuredWidth() - switch_iv.getMeasuredWidth()
                        - switch_bg.getPaddingRight() * 2;
                // The layout listener stays registered and runs on every layout pass; the
                // inequality keeps it from resetting translation and image once the thumb is
                // already in place.
                if (isOpen && switch_iv.getTranslationX() != endX) {
                    switch_iv.setTranslationX(endX);
                    iv_switch_bg.setImageResource(R.mipmap.set_item_switch_highlight);
                }
            }
        });
    }


    private void setClickStatus(){

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        iv_switch_bg.setImageAlpha(80);
                        switch_iv.setImageAlpha(80);
                        break;
                    case MotionEvent.ACTION_UP://抬起
                    case MotionEvent.ACTION_CANCEL:
                        iv_switch_bg.setImageAlpha(255);
                        switch_iv.setImageAlpha(255);
                        break;

                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives it and toggles.
                return false;
            }
        });
    }

    public void close() {
        if (!isOpen) {
            return;
        }
        isOpen = false;

        // Before the first measure the width is 0 and no end position can be computed; the flag is
        // still updated but no animation runs.
        if (switch_bg.getMeasuredWidth() == 0) {
            return;
        }

        iv_switch_bg.setImageResource(R.mipmap.set_item_switch_normal);
        // Animates from the open end position back to 0.
        moveView(switch_bg.getMeasuredWidth() - switch_iv.getMeasuredWidth()
                - switch_bg.getPaddingRight() * 2, 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            iv_switch_bg.setImageAlpha(255);
            switch_iv.setImageAlpha(255);
        } else {
            iv_switch_bg.setImageAlpha(80);
            switch_iv.setImageAlpha(80);
        }
    }

    public void open() {
        if (isOpen) {
            return;
        }
        isOpen = true;

        // When the track is not yet measured only isOpen changes; the global layout listener then
        // moves the thumb and sets the highlight once the track has a width.
        if (switch_bg.getMeasuredWidth() == 0) {
            return;
        }
        iv_switch_bg.setImageResource(R.mipmap.set_item_switch_highlight);
        moveView(0, switch_bg.getMeasuredWidth() - switch_iv.getMeasuredWidth()
                - switch_bg.getPaddingRight() * 2);
    }

    /**
     * Animates translationX from start to end over 140 ms with an ease-in-out interpolator, using
     * a new animator on each call.
     */
    private void moveView(float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(switch_iv, "translationX",
                start, end);
        animator.setDuration(140);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void setChecked(boolean check) {
        if (check) {
            open();
        } else {
            close();
        }
        // Re-applies the alpha that matches the current enabled state.
        setEnabled(isEnabled());

        // Notifies even when check matches the current state, because open and close return early
        // without telling the caller whether anything changed.
        if (mListener != null) {
            mListener.onSwitch(this, isOpen);
        }
    }

    public boolean isChecked() {
        return isOpen;
    }

    public interface OnSwitchClickListener {
        void onSwitch(SwitchView switchView, boolean isOpen);
    }

    public void setOnSwitchClickListener(OnSwitchClickListener mListener) {
        this.mListener = mListener;
    }

}
