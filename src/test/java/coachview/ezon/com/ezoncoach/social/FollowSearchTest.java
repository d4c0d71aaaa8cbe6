/*
 * Checks the fans and following lists and the search screen for the default user. count reads an
 * adapter's size without layout. row lays a list out and returns one of its rows. text reads a
 * TextView under a view, and search types a word and presses Enter. Server-side state lasts for
 * the whole test, so following a fan back changes the following list, and the search history
 * carries over to a new SearchMainActivity.
 */
package coachview.ezon.com.ezoncoach.social;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fans and following of 小王, and the global search with its history. */
@RunWith(RobolectricTestRunner.class)
public class FollowSearchTest extends SocialTest {

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Lays the list out again on every call, so the returned row reflects the adapter's latest
     * data.
     */
    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void fansAreFollowedBackAndFollowingListed() throws Exception {
        Activity fans = open("FRAGMENT_FANS", null);
        until(() -> count(fans, R.id.recyclerView_fans) == 2);
        // Of the two fans, the second is already followed back; the first is not.
        assertEquals("相互关注", text(row(fans, R.id.recyclerView_fans, 1), R.id.tv_add_focus));
        View li = row(fans, R.id.recyclerView_fans, 0);
        assertEquals("小李", text(li, R.id.tv_name));
        assertEquals("加关注", text(li, R.id.tv_add_focus));
        // Following the first fan back switches its button to mutual once the server answers.
        tap(li.findViewById(R.id.ll_add_focus));
        until(() -> "关注成功".equals(toast()));
        assertEquals("相互关注", text(row(fans, R.id.recyclerView_fans, 0), R.id.tv_add_focus));

        Activity follow = open("FRAGMENT_FOLLOW", null);
        // The following list now has three users, with the newly followed fan first.
        until(() -> count(follow, R.id.recyclerView_follow) == 3);
        assertEquals("小李", text(row(follow, R.id.recyclerView_follow, 0), R.id.tv_name));
    }

    private static void search(Activity a, String word) {
        EditText box = a.findViewById(R.id.et_search);
        box.setText(word);
        // Only the Enter key-down is dispatched; the screen starts its search on that.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchesEveryKindAndKeepsAHistory() throws Exception {
        SearchMainActivity main = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        // With no saved history, the empty-history panel shows, and hot-search slot 2 is already
        // filled.
        until(() -> main.findViewById(R.id.no_history_serach).getVisibility() == View.VISIBLE);
        assertEquals("滑雪", text(main.getWindow().getDecorView(), R.id.tv_hot_search2));

        search(main, "教练");
        until(() -> main.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        // all: users, works title + 2 + divider, reviews title + 2 + divider; then each tab on its own
        until(() -> count(main, R.id.rv_search_all) == 9 && count(main, R.id.recyclerView_fans) == 2
                && count(main, R.id.rv_search_works) == 2 && count(main, R.id.rv_order_record) == 2);
        // the heart on a work found likes it
        View card = row(main, R.id.rv_search_works, 0);
        // The expected count is taken before the tap: a shown count of 7 gives "8".
        String liked = String.valueOf(Integer.parseInt(text(card, R.id.tv_parise_count)) + 1);
        tap(card.findViewById(R.id.ll_parent_like));
        until(() -> text(row(main, R.id.rv_search_works, 0), R.id.tv_parise_count).equals(liked));

        search(main, "跑");
        // The second word changes the results: three works and one item in the generic list, whose
        // title is asserted.
        until(() -> count(main, R.id.rv_search_works) == 3 && count(main, R.id.recyclerView) == 1);
        assertEquals("百日跑步挑战", text(row(main, R.id.recyclerView, 0), R.id.tv_title));

        SearchMainActivity again = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        // A new screen reads the saved history, newest first, so the second word sits in slot 1
        // and the first in slot 2.
        until(() -> text(again.getWindow().getDecorView(), R.id.tv_history_search1).equals("跑"));
        assertEquals("教练", text(again.getWindow().getDecorView(), R.id.tv_history_search2));
        tap(again.findViewById(R.id.tv_history_search3)); // an empty slot searches nothing
        assertEquals(View.GONE, again.findViewById(R.id.ll_search_result).getVisibility());
        // Clearing brings back the empty-history panel and a toast.
        tap(again.findViewById(R.id.iv_history_clear));
        until(() -> again.findViewById(R.id.no_history_serach).getVisibility() == View.VISIBLE);
        assertEquals("清除历史数据成功", toast());
    }
}
