/*
 * Inflates the title bar layout and binds its views once, in the constructor. setOptions is the
 * main entry point: it reads every field of an Options object and applies it to the views, so one
 * call describes the whole bar. The small setters are reused by setOptions or can be called
 * directly for single changes. Colour and drawable fields of 0 mean "not set" and keep the current
 * value. Texts, images, listeners and flags are applied even when unset, which clears whatever an
 * earlier call put there, and the right image size is applied only when a width is given.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

/**
 * 标题栏：left image and/or text, centred title, right text, image and button, bottom divider.
 * Fragments describe it with {@link Options}; their host hands the options to {@link #setOptions}.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvLeft;
    /**
     * The view that takes the left click listener. setOptions sets it here, not on ivLeft or
     * tvLeft.
     */
    private final View llLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    /**
     * A TextView used as the right button. setOptions sets its text, colour, background, listener
     * and enabled state separately from tvRight and ivRight.
     */
    private final TextView btnRight;
    private final View divider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's views become children of this bar and
        // the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        llLeft = findViewById(R.id.title_ll_left);
        ivLeft = findViewById(R.id.title_iv_left);
        tvLeft = findViewById(R.id.title_tv_left);
        tvTitle = findViewById(R.id.title_tv_title);
        tvRight = findViewById(R.id.title_tv_right);
        ivRight = findViewById(R.id.title_iv_right);
        btnRight = findViewById(R.id.title_btn_right);
        divider = findViewById(R.id.title_divider);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Null or empty text hides the right text so it takes no space. Any other text shows it.
        tvRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * One listener serves both the right text and the right image, and passing null clears it from
     * both.
     */
    public void setRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    /**
     * Shows the bar as the options describe it; a colour of 0 keeps the bar's own.
     */
    public void setOptions(Options o) {
        // Visibility is set first, but every later step still runs, so a hidden bar still holds
        // the content of the options.
        setVisibility(o.titleBarGone ? GONE : VISIBLE);
        setTitle(o.title);
        // 0 is read as unset and keeps the bar's current title colour, so a colour whose int value
        // is 0 cannot be applied here.
        if (o.titleColor != 0) setTitleColor(o.titleColor);
        // Resource 0 hides the left image; any other id shows it with that drawable.
        setImage(ivLeft, o.leftImageResource);
        tvLeft.setText(o.leftText);
        // Only null hides the left text, so an empty string leaves it visible but blank. The right
        // text, by contrast, is hidden on empty too.
        tvLeft.setVisibility(o.leftText == null ? GONE : VISIBLE);
        llLeft.setOnClickListener(o.leftImageClick);
        // setOnClickListener marks a view clickable even for a null listener, so clickability is
        // reset here to follow whether a listener exists.
        llLeft.setClickable(o.leftImageClick != null);
        // Goes through setRightText, so null or empty text also hides the view.
        setRightText(o.rightText);
        if (o.rightColor != 0) setRightTextColor(o.rightColor);
        setImage(ivRight, o.rightImageResource);
        // The size is applied only for a positive width, and the height is taken as given once a
        // width is set. For example, setRightImageResource(id, 48, 48) makes the image 48 by 48
        // px. Without a width, the image keeps whatever size it already has, including one left by
        // an earlier call.
        if (o.rightImageWidth > 0) {
            ivRight.getLayoutParams().width = o.rightImageWidth;
            ivRight.getLayoutParams().height = o.rightImageHeight;
            // The layout params were changed in place, so a new layout pass is requested for them
            // to take effect.
            ivRight.requestLayout();
        }
        setRightClickListener(o.rightL);
        // A single flag enables or disables both the right text and the right image; it starts
        // true in Options.
        tvRight.setEnabled(o.rightEnable);
        ivRight.setEnabled(o.rightEnable);
        // The button shows when asked to or when it has any text. A text alone is enough even if
        // rightBtnVisible stays false.
        btnRight.setVisibility(o.rightBtnVisible || o.rightBtnText != null ? VISIBLE : GONE);
        btnRight.setText(o.rightBtnText);
        if (o.rightBtnTextColor != 0) btnRight.setTextColor(o.rightBtnTextColor);
        // Drawable 0 keeps the button's current background.
        if (o.rightBtnDrawable != 0) btnRight.setBackgroundResource(o.rightBtnDrawable);
        btnRight.setOnClickListener(o.rightBtnClickListener);
        btnRight.setEnabled(o.rightBtnEnable);
        divider.setVisibility(o.dividerGone ? GONE : VISIBLE);
    }

    /**
     * Resource 0 hides the view and leaves its old drawable in place. Any other id shows the view
     * with that image.
     */
    private static void setImage(ImageView view, int resId) {
        view.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) view.setImageResource(resId);
    }

    /**
     * What a screen wants in the title bar; every setter returns the options for chaining.
     */
    public static class Options {
        private String title;
        private int titleColor;
        /**
         * Drawable id of the left image, where 0 means no left image.
         */
        private int leftImageResource;
        private String leftText;
        private OnClickListener leftImageClick;
        private String rightText;
        private int rightColor;
        private int rightImageResource;
        /**
         * Size in pixels. A width of 0 means setOptions leaves the right image's size alone, and
         * the height is then ignored.
         */
        private int rightImageWidth;
        private int rightImageHeight;
        private OnClickListener rightL;
        /**
         * Starts true, so the right text and image are enabled unless a screen turns them off.
         */
        private boolean rightEnable = true;
        /**
         * Shows the right button even when it has no text.
         */
        private boolean rightBtnVisible;
        private String rightBtnText;
        private int rightBtnTextColor;
        private int rightBtnDrawable;
        private OnClickListener rightBtnClickListener;
        /**
         * Starts true, like rightEnable, so the right button is enabled by default.
         */
        private boolean rightBtnEnable = true;
        /**
         * Set only by the no-argument setters below, and no setter clears it, so once set on an
         * Options object it stays set.
         */
        private boolean dividerGone;
        private boolean titleBarGone;

        public Options setTitle(String title) {
            this.title = title;
            return this;
        }

        public Options setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Options setLeftImageResource(int leftImageResource) {
            this.leftImageResource = leftImageResource;
            return this;
        }

        public Options setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * Click on the left image or text.
         */
        public Options setLeftImageClick(OnClickListener leftImageClick) {
            this.leftImageClick = leftImageClick;
            return this;
        }

        public Options setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Options setRightColor(int rightColor) {
            this.rightColor = rightColor;
            return this;
        }

        public Options setRightImageResource(int rightImageResource) {
            this.rightImageResource = rightImageResource;
            return this;
        }

        /**
         * The right image at the given size in pixels.
         */
        public Options setRightImageResource(int rightImageResource, int width, int height) {
            // Only this overload stores a size. The one-argument overload leaves any size stored
            // earlier on the same Options in place.
            this.rightImageWidth = width;
            this.rightImageHeight = height;
            return setRightImageResource(rightImageResource);
        }

        /**
         * Click on the right text or image.
         */
        public Options setRightL(OnClickListener rightL) {
            this.rightL = rightL;
            return this;
        }

        public Options setRightEnable(boolean rightEnable) {
            this.rightEnable = rightEnable;
            return this;
        }

        public Options setRightBtnVisible(boolean rightBtnVisible) {
            this.rightBtnVisible = rightBtnVisible;
            return this;
        }

        public Options setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Options setRightBtnTextColor(int rightBtnTextColor) {
            this.rightBtnTextColor = rightBtnTextColor;
            return this;
        }

        public Options setRightBtnDrawable(int rightBtnDrawable) {
            this.rightBtnDrawable = rightBtnDrawable;
            return this;
        }

        public Options setRightBtnClickListener(OnClickListener rightBtnClickListener) {
            this.rightBtnClickListener = rightBtnClickListener;
            return this;
        }

        public Options setRightBtnEnable(boolean rightBtnEnable) {
            this.rightBtnEnable = rightBtnEnable;
            return this;
        }

        public Options setDividerGone() {
            this.dividerGone = true;
            return this;
        }

        public Options setTitleBarGone() {
            this.titleBarGone = true;
            return this;
        }
    }
}
