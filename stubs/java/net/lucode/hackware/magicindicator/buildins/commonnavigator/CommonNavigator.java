// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of the adapter's titles
// with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout mTitleContainer;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        // The titles sit in a plain row that never scrolls, unlike the library's navigator, which
        // scrolls them to follow the pager.
        addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator != null) removeView((View) mIndicator);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            // Hands over the title views themselves, where the library passes a list of
            // PositionData computed from their bounds.
            mIndicator.onPositionDataProvide(mTitles);
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(mSelected, Math.max(mTitles.size() - 1, 0)));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset);
        int n = mTitles.size();
        if (positionOffset > 0 && position + 1 < n) {
            boolean leftToRight = position == mSelected;
            title(position).onLeave(position, n, positionOffset, leftToRight);
            title(position + 1).onEnter(position + 1, n, positionOffset, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int n = mTitles.size();
        for (int i = 0; i < n; i++) {
            if (i == position) {
                title(i).onEnter(i, n, 1f, true);
                title(i).onSelected(i, n);
            } else {
                title(i).onLeave(i, n, 1f, true);
                title(i).onDeselected(i, n);
            }
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, 0f);
    }

    private IPagerTitleView title(int i) {
        return (IPagerTitleView) mTitles.get(i);
    }
}
