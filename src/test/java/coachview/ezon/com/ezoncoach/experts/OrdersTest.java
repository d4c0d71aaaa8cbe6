/*
 * Tests the order list and the order page under Robolectric: tabs by status, cancelling an unpaid
 * order, reminding the coach about a paid one, and getting tabs back after the screen is
 * recreated. Orders are created through Session.ask, and one is paid through the backend, before
 * the list screen opens. tab is shared with ConsultTest. It selects a status tab, takes that page
 * from the pager adapter, and waits for an exact row count. The recreation test uses its own
 * activity controller, so it can recreate and then destroy the screen.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders by status (OrderFormXiaoFragment and its tabs), the order page (OrderInfoFragment): cancel, remind. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Each test gets its own rule instance, built with a phone number and a password.
     */
    @Rule
    public final Session session = new Session("13800000003", "runner123");

    /**
     * Selects the tab, takes that page's fragment from the adapter, and waits until the given list
     * has exactly `rows` children, then returns the list. A different count keeps waitFor waiting
     * until it gives up.
     */
    static RecyclerView tab(FragmentLoaderActivity orders, int index, int list, int rows) {
        ((TabLayout) orders.findViewById(R.id.tab_orderform)).getTabAt(index).select();
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.vp_orderform)).getAdapter()).getItem(index);
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(list)).getChildCount() == rows);
        return page.getView().findViewById(list);
    }

    @Test
    public void listsOrdersByStatusCancelsAnUnpaidOneAndRemindsTheCoach() throws Exception {
        // Two questions are asked: the one to 101 stays unpaid, and the one to 102 is paid through
        // the backend with the id that ask returns.
        Session.ask(101, "起跑时身体前倾多少合适？");
        session.server.backend.pay(Session.ask(102, "转弯时重心怎么放？"));
        FragmentLoaderActivity orders = Session.open("FRAGMENT_ORDER_FORM_XIAOBAI", new Bundle());
        // The first tab lists both orders with their status texts. Tab 3 lists only the paid
        // order, with its price.
        assertEquals(Arrays.asList("待回复", "待付款"), texts(tab(orders, 0, R.id.rv_quanbu, 2), R.id.tv_xiaodaizhifu_daizhifu));
        assertEquals(Arrays.asList("￥39.9"), texts(tab(orders, 3, R.id.rv_xiaodaizhifu, 1), R.id.tv_xiaodaizhifu_qian));

        // Tab 1 holds only the unpaid order, and clicking it opens that order's page.
        click(tab(orders, 1, R.id.rv_xiaodaizhifu, 1).getChildAt(0));
        FragmentLoaderActivity unpaid = Session.next(orders, FragmentLoaderActivity.class);
        TextView cancel = unpaid.findViewById(R.id.btn_left);
        assertEquals("取消订单", cancel.getText().toString());
        click(cancel);
        // The negative button closes the dialog and leaves the page open. Repeating with the
        // positive button cancels the order and finishes the page.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(unpaid.isFinishing());
        click(cancel);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(unpaid::isFinishing);
        assertTrue(ShadowToast.showedToast("取消订单成功"));
        // The cancelled order stays in the first tab, now with a different status text.
        assertEquals(Arrays.asList("待回复", "已取消"), texts(tab(orders, 0, R.id.rv_quanbu, 2), R.id.tv_xiaodaizhifu_daizhifu));

        click(tab(orders, 3, R.id.rv_xiaodaizhifu, 1).getChildAt(0));
        FragmentLoaderActivity paid = Session.next(orders, FragmentLoaderActivity.class);
        // On the paid order's page the right button sends the reminder, then the page finishes and
        // shows a toast.
        click(paid.findViewById(R.id.btn_right));
        waitFor(paid::isFinishing);
        assertTrue(ShadowToast.showedToast("催单成功"));
    }

    @Test
    public void theStatusTabsComeBackWhenTheScreenIsRecreated() throws Exception {
        Session.ask(101, "起跑时身体前倾多少合适？");
        session.server.backend.pay(Session.ask(102, "转弯时重心怎么放？"));
        // Built by hand instead of with Session.open, to keep the controller that recreate and
        // destroy need.
        ActivityController<FragmentLoaderActivity> screen = Robolectric.buildActivity(FragmentLoaderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FragmentLoaderActivity.class).putExtra("fragment_key", "FRAGMENT_ORDER_FORM_XIAOBAI")).setup();
        try {
            tab(screen.get(), 0, R.id.rv_quanbu, 2);
            // Recreation replaces the activity instance, so the views are read from screen.get()
            // again afterwards.
            screen.recreate();
            FragmentLoaderActivity orders = screen.get();
            ((TabLayout) orders.findViewById(R.id.tab_orderform)).getTabAt(1).select();
            Fragment host = orders.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this finds the restored page at position 1 in the host fragment's child manager.
            Fragment unpaid = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_orderform + ":1");
            waitFor(() -> unpaid.getView() != null && ((RecyclerView) unpaid.getView().findViewById(R.id.rv_xiaodaizhifu)).getChildCount() > 0);
            assertEquals(Arrays.asList("待付款"), texts(unpaid.getView().findViewById(R.id.rv_xiaodaizhifu), R.id.tv_xiaodaizhifu_daizhifu));
        } finally {
            // Destroying in finally ends the hand-built activity even if an assertion failed.
            screen.destroy();
        }
    }
}
