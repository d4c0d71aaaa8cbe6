/*
 * In each pass the pager calls instantiateItem and destroyItem for the pages near the current one,
 * then setPrimaryItem for the shown page, then finishUpdate. All fragment changes of the pass go
 * into one shared transaction that finishUpdate commits. A lazy fragment is created at its first
 * instantiateItem but held in lazyItems. Only setPrimaryItem adds it, under the same tag a normal
 * page would get. Once added, a fragment is found by its tag and re-attached instead of being
 * created again.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment pager that adds a {@link Laziable} fragment only when its page becomes the current one,
 * not when the pager prepares the pages beside it. Other fragments are added at once, as by a
 * FragmentPagerAdapter. Pages that leave are detached and kept.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * Marks a fragment that is added only once its page is shown.
     */
    public interface Laziable {
    }

    private final FragmentManager fragmentManager;
    /**
     * Opened at the first need within a pass, and null again after finishUpdate commits it.
     */
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;
    /**
     * Lazy fragments that were created but not yet added, keyed by page position.
     */
    private final SparseArray<Fragment> lazyItems = new SparseArray<>();

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    private FragmentTransaction transaction() {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        return curTransaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag must equal the one used when adding, or the page is not found and gets created
        // twice. For example, container id 7 and position 2 give "android:switcher:7:2".
        String name = makeFragmentName(container.getId(), getItemId(position));
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            if (fragment instanceof Laziable) {
                lazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, name);
            }
        }
        // Every page except the shown one starts with its menu and user-visible hint off;
        // setPrimaryItem turns them on for the current page.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A lazy page that was never shown was never added, so it is only dropped from the map.
        // Any other page is detached, which keeps it in the fragment manager for a later attach.
        if (lazyItems.get(position) == object) {
            lazyItems.remove(position);
        } else {
            transaction().detach((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The identity check adds only the fragment held for this position, and removing it from
        // the map stops a second add when the same page becomes primary again.
        if (lazyItems.get(position) == fragment) {
            transaction().add(container.getId(), fragment, makeFragmentName(container.getId(), getItemId(position)));
            lazyItems.remove(position);
        }
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Committed at once so the fragments and their views exist before the pager calls
            // isViewFromObject; the state-loss variant does not throw if state was already saved.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A lazy page has no view until it is added, so it matches no child view before it becomes
        // primary.
        return ((Fragment) object).getView() == view;
    }

    public long getItemId(int position) {
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
