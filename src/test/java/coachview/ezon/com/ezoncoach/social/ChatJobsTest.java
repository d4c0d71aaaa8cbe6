/*
 * Exercises the messaging screens as the default signed-in user: the chat list in HomeMsgActivity
 * with its pin and delete menus and swipe gesture, a chat with sending and receiving, the
 * partner's detail page with blacklisting and reporting, and the blacklist screen. row, name and
 * item read rows and data from SlideAndDragListView. chatList builds a fresh HomeMsgActivity and
 * keeps it in msg so tests can fetch the activities it started. Server state lasts for the whole
 * test, so rebuilding a screen shows whether a change was saved.
 */
package coachview.ezon.com.ezoncoach.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.HomeMsgActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.ReportFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.yydcdut.sdlv.SlideAndDragListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Chat list, chat, a partner's details (blacklist, report) and the blacklist, as 小王 (who has dialogues with two coaches). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends SocialTest {

    /**
     * Lays the list out and then turns an adapter position into a child index by subtracting the
     * first visible position, since the list only has children for visible rows. For example,
     * position 1 with first visible 0 gives child 1.
     */
    private static ViewGroup row(SlideAndDragListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String name(SlideAndDragListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    private static EzonZldDialogue.DialogueInfo item(SlideAndDragListView list, int position) {
        // Reads the adapter's data directly, with no layout needed. The cast assumes the list
        // holds DialogueInfo items.
        return (EzonZldDialogue.DialogueInfo) list.getItemAtPosition(position);
    }

    /**
     * The latest HomeMsgActivity built by chatList; each call replaces it.
     */
    private HomeMsgActivity msg;

    private SlideAndDragListView chatList() {
        msg = Robolectric.buildActivity(HomeMsgActivity.class).setup().get();
        SlideAndDragListView list = msg.findViewById(R.id.sdlv);
        // The list fills only after the server's reply.
        until(() -> list.getCount() > 0);
        return list;
    }

    @Test
    public void chatListPinsAndDeletesDialogues() throws Exception {
        SlideAndDragListView list = chatList();
        assertEquals(2, list.getCount());
        assertEquals("陈教练", name(list, 0));
        assertEquals("看了，摆臂幅度可以再小一点", ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        // Child 0 of each row holds the menu buttons, with index 1 as pin and index 0 as delete.
        // Pinning row 1 moves that dialogue to the top.
        tap(((ViewGroup) row(list, 1).getChildAt(0)).getChildAt(1)); // 置顶 林教练
        until(() -> item(list, 0).getIsTop());
        assertEquals("林教练", name(list, 0));
        // After the pin, row 1 holds the other dialogue, which is deleted here.
        tap(((ViewGroup) row(list, 1).getChildAt(0)).getChildAt(0)); // 删除 陈教练
        until(() -> list.getCount() == 1);

        // A rebuilt list reloads from the server, so the single pinned row and the pin button
        // offering to unpin show that both changes were saved.
        SlideAndDragListView again = chatList();
        assertEquals(1, again.getCount());
        assertTrue(item(again, 0).getIsTop());
        assertEquals("取消置顶", ((TextView) ((ViewGroup) row(again, 0).getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aSwipeOverARowOpensItsMenu() throws Exception {
        SlideAndDragListView list = chatList();
        ViewGroup row = row(list, 0);
        // Uses the vertical middle of row 0 so every event lands on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends down at x 1000, moves to 800 and then 500, and lifts at 500: a leftward drag of
        // 500 px. All four events share the same down time and event time t.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}})
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0)); // right to left
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility()); // 删除 and 置顶 beside the row
        // A negative translation means the row content slid left to reveal the menu.
        assertTrue(row.getChildAt(1).getTranslationX() < 0);
    }

    @Test
    public void chatsBlacklistsAndReportsAPartner() throws Exception {
        SlideAndDragListView list = chatList();
        // Clicks position 1, the second dialogue, whose partner title is asserted below.
        list.performItemClick(row(list, 1), 1, 0);
        Activity chat = next(msg, FragmentLoaderActivity.class);
        // Kept so the same chat can be rebuilt later and load its messages again.
        Intent chatIntent = chat.getIntent();
        RecyclerView messages = chat.findViewById(R.id.chatRecycleView);
        until(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("林教练", ((TextView) chat.findViewById(R.id.title_tv_title)).getText().toString());

        // An empty input is refused locally with a toast and adds no message.
        tap(chat.findViewById(R.id.parent_send));
        assertEquals("还没有回复内容哦", toast());
        ((EditText) chat.findViewById(R.id.etInput)).setText("明天再练一次");
        tap(chat.findViewById(R.id.parent_send));
        // The sent message is appended after the two loaded ones.
        until(() -> messages.getAdapter().getItemCount() == 3);

        // Adds a server-side message in the dialogue between ids 1 and 3. Rebuilding the chat from
        // the saved intent loads it as the fourth entry.
        server.backend.say(1, 3, "好的，加油");
        Activity reopened = Robolectric.buildActivity(FragmentLoaderActivity.class, chatIntent).setup().get();
        RecyclerView all = reopened.findViewById(R.id.chatRecycleView);
        until(() -> all.getAdapter().getItemCount() == 4);
        // Compares the adapter's data rather than the row text, so no layout is needed.
        List<?> shown = ((SimpleRecycleViewAdapter<?>) all.getAdapter()).getDataList();
        assertEquals("好的，加油", ((EzonZldDialogue.DialogueMsgInfo) shown.get(3)).getMsgContent());

        tap(reopened.findViewById(R.id.title_iv_right));
        Activity detail = next(reopened, FragmentLoaderActivity.class);
        assertEquals("林教练", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        Switch black = detail.findViewById(R.id.switch_black_list);
        // Marks the switch pressed, as a finger would, before the tap toggles it.
        black.setPressed(true);
        tap(black);
        until(() -> "拉黑成功".equals(toast()));

        // The report is checked locally in order: content first, then a screenshot, each refused
        // with its own toast.
        tap(detail.findViewById(R.id.rl_report));
        FragmentLoaderActivity report = next(detail, FragmentLoaderActivity.class);
        tap(report.findViewById(R.id.title_tv_right));
        assertEquals("请输入举报内容", toast());
        ((EditText) report.findViewById(R.id.et_content)).setText("发广告");
        tap(report.findViewById(R.id.title_tv_right));
        assertEquals("请上传截图", toast());
        File shot = new File(Environment.getExternalStorageDirectory(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ReportFragment) report.getSupportFragmentManager().findFragmentById(R.id.fl_fragment)).selectAlbum(); // the add pop-up's album row
        // After selectAlbum starts the picker directly instead of through the pop-up row, the
        // request is captured and answered with the screenshot file.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        tap(report.findViewById(R.id.title_tv_right));
        // Submitting with content and a screenshot finishes the report screen.
        until(report::isFinishing);
        assertEquals("举报成功", toast());
    }

    @Test
    public void blacklistListsAndRemovesUsers() throws Exception {
        // Builds the model with a dynamic proxy listener that counts every callback, then
        // blacklists ids 1 and 2 through the model directly. Each call is awaited before the next,
        // so the count tells which one has been answered.
        ChatPersonDetailModel model = new ChatPersonDetailModel(null);
        int[] done = new int[1];
        model.buildContext(app, (ChatPersonDetailContract.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatPersonDetailContract.Listener.class}, (p, m, a) -> done[0]++));
        model.personBlack(1, true);
        until(() -> done[0] == 1);
        model.personBlack(2, true);
        until(() -> done[0] == 2);

        Activity black = open("FRAGMENT_BLACK", null);
        RecyclerView users = black.findViewById(R.id.recyclerView_black);
        until(() -> users.getAdapter().getItemCount() == 2);
        // Lays the list out so the first row's delete view exists to tap.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1920);
        tap(users.getChildAt(0).findViewById(R.id.tv_del));
        until(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("移除成功", toast());
    }
}
