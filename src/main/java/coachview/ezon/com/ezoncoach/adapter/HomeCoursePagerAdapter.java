package coachview.ezon.com.ezoncoach.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the course home screen (cards, courses), in list order.
 */
public class HomeCoursePagerAdapter extends ViewPagerAdapter {

    public HomeCoursePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
