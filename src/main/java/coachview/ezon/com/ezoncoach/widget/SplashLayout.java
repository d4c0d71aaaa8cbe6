/*
 * Inflates a layout holding a pager and an indicator row. Nothing else happens until showSplash is
 * called, which fills the row with one ImageView per page, attaches the adapter and keeps the dot
 * images in step with the pager's selected page. select is the only place where dot images are
 * set.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import coachview.ezon.com.ezoncoach.R;

/**
 * 引导页：the guide pages in a pager, with one dot per page at the bottom marking the current one.
 */
public class SplashLayout extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;

    public SplashLayout(Context context) {
        this(context, null);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_splash, this, true);
        pager = findViewById(R.id.splash_pager);
        indicator = findViewById(R.id.splash_indicator);
    }

    /**
     * The count alone decides how many dots are drawn, apart from how many pages the adapter has.
     * select only lights a dot whose position is below that count.
     */
    public void showSplash(FragmentPagerAdapter adapter, int count) {
        // Drops the dots from any earlier call so that the row holds exactly count dots.
        indicator.removeAllViews();
        // 4dp in pixels on each side, so neighbouring dots sit 8dp apart: at density 3.0 the
        // margin is 12px.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, lp);
        }
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener only reacts to later selections, so the page shown when the adapter is set
        // is marked here.
        select(pager.getCurrentItem());
    }

    /**
     * Gives the dot at position the on image and every other dot the off image. A position outside
     * the row leaves all dots off.
     */
    private void select(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? R.drawable.shared_dot_on : R.drawable.shared_dot_off);
        }
    }
}
