package coachview.ezon.com.ezoncoach.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of the given fragments, in list order.
 */
public class MyFragmentAdapter extends ViewPagerAdapter {

    public MyFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
