// Stand-in for FlycoTabLayout (com.flyco.tablayout): tabs for a ViewPager with a number badge per
// tab, handed on to the design library's TabLayout (its app:tab* attributes apply).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SlidingTabLayout extends TabLayout {
    private float mTabWidthDp;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
        applyTabWidth();
    }

    public void setCurrentTab(int currentTab) {
        Tab tab = getTabAt(currentTab);
        if (tab != null) tab.select();
    }

    /** Width of every tab, in dp. */
    public void setTabWidth(float tabWidth) {
        mTabWidthDp = tabWidth;
        applyTabWidth();
    }

    private void applyTabWidth() {
        if (mTabWidthDp <= 0 || getChildCount() == 0) return;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTabWidthDp, getResources().getDisplayMetrics());
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            tabView.setMinimumWidth(px);
            ViewGroup.LayoutParams lp = tabView.getLayoutParams();
            lp.width = px;
            tabView.setLayoutParams(lp);
        }
    }

    /** Shows num in a red badge at the tab's corner. */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        if (badge == null) return;
        // A num of zero or below still shows that number as text here, whereas FlycoTabLayout
        // shows a small dot with no text for such counts.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        TextView badge = badge(position);
        if (badge != null) badge.setVisibility(View.GONE);
    }

    private TextView badge(int position) {
        Tab tab = getTabAt(position);
        if (tab == null) return null;
        if (tab.getCustomView() == null) {
            FrameLayout custom = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setId(android.R.id.text1);
            title.setGravity(Gravity.CENTER);
            custom.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setId(android.R.id.text2);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF44336);
            bg.setCornerRadius(100f);
            badge.setBackground(bg);
            int pad = (int) (3 * getResources().getDisplayMetrics().density);
            badge.setPadding(pad, 0, pad, 0);
            custom.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            tab.setCustomView(custom);
        }
        return tab.getCustomView().findViewById(android.R.id.text2);
    }
}
