package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import coachview.ezon.com.ezoncoach.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one page each.
 */
public class Member_VpAdapter extends ViewPagerAdapter {

    public Member_VpAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
