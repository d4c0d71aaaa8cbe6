package coachview.ezon.com.ezoncoach.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of fragments with a title each (titles[i] names fragments[i]), for a tab strip.
 */
public class TitlePageAdapter extends ViewPagerAdapter {

    private final String[] titles;

    public TitlePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
