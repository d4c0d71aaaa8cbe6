package coachview.ezon.com.ezoncoach.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The enterprise video tabs: one page a fragment, in the list's order.
 */
public class EnterPriseVideoPagerAdapter extends ViewPagerAdapter {

    public EnterPriseVideoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
