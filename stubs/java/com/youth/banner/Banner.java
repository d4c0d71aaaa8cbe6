// Stand-in for Banner 1.x (com.youth.banner): a pager of images with page dots that turns to the
// next page every few seconds once started.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // From the last page this scrolls back across every page to the first, where Banner
            // 1.x loops on without end; it also keeps turning while the pager is touched, where
            // Banner 1.x pauses.
            if (mImages.size() > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        int pad = dp(8);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mDots.getChildCount(); i++) mDots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Only RIGHT moves the dots here, and any other value centres them, while Banner 1.x also
     * honours a left placement.
     */
    public Banner setIndicatorGravity(int type) {
        ((LayoutParams) mDots.getLayoutParams()).gravity = Gravity.BOTTOM
                | (type == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mDots.requestLayout();
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageListener != null) mPager.removeOnPageChangeListener(mPageListener);
        mPageListener = listener;
        mPager.addOnPageChangeListener(listener);
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        mDots.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View v = new View(getContext());
            v.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mDots.addView(v, lp);
            v.setAlpha(i == 0 ? 1f : 0.4f);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView view = mImageLoader.createImageView(container.getContext());
                mImageLoader.displayImage(container.getContext(), mImages.get(position), view);
                view.setOnClickListener(v -> {
                    if (mListener != null) mListener.OnBannerClick(position);
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mPageListener != null && !mImages.isEmpty()) mPageListener.onPageSelected(0);
        removeCallbacks(mTurn);
        postDelayed(mTurn, DELAY_MS);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
