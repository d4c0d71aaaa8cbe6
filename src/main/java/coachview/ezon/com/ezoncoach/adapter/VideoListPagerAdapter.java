/*
 * Serves a list of fragments as pager pages, titled by two string resources that are read when the
 * adapter is built.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppStudio;

import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoListPagerAdapter extends LazyFragmentPagerAdapter {

    private List<BaseFragment> mFragmentList;
    /**
     * Only two titles exist, so getPageTitle accepts positions 0 and 1 only; a third fragment
     * would make it throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {AppStudio.getInstance().getString(R.string.str_local_video), AppStudio.getInstance().getString(R.string.str_cloud_video)};


    public void setFragments(ArrayList<BaseFragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
    }
    public VideoListPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        // setFragments must run before the pager asks for a count, since the list starts null.
        return mFragmentList.size();
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        return mFragmentList.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
