/*
 * Walks through asking an expert about a video under Robolectric, using the shared Session rule
 * and its static helpers. Setup requests are sent straight to the backend: publishing a video,
 * buying a member card, and marking orders paid through session.server.backend. Then the screens
 * are driven from the expert's home page or from ConfirmConsultActivity. Each next screen comes
 * from the intent the previous one started (Session.next). clickIn and Session.shown reach views
 * inside dialogs, and waitFor holds each step until asynchronous replies have filled the views, so
 * the steps must run in this order.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.clickIn;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.net.request.GetBuyMemberCartRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostZLDRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Asking an expert about a video: pick a published video, write the question, confirm the order, pay. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    /**
     * Each test gets its own rule instance, built with a phone number and a password, and reaches
     * the backend through session.server.backend.
     */
    @Rule
    public final Session session = new Session("13800000003", "runner123");

    @Test
    public void asksAboutAPublishedVideoAndTheUnpaidOrderGoesToTheOrderList() {
        // a video the user published through object storage, as PostEditFragment publishes
        Race.PictureInfoModel cover = Race.PictureInfoModel.newBuilder().setPicName("oss_start.jpg").setWidth(720).setHeight(1280).build();
        // The publish request is sent directly, before any screen opens, so this video is already
        // in the user's published list when the picker loads it.
        Session.send(l -> new MaraPostZLDRequest(RuntimeEnvironment.getApplication(), "起跑练习", 0,
                Collections.singletonList(EnumerationFile.ZLDSportsType.SPORT_RUNNING), "oss_start.mp4", cover, true, l));
        // Opens the home page of user 1. The ask entry becomes visible only after the page's data
        // has loaded, which is why the test waits for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("keyUserId", 1L);
        PersonHomeActivity home = Session.start(PersonHomeActivity.class, intent);
        View ask = home.findViewById(R.id.ll_ask);
        waitFor(() -> ask.getVisibility() == View.VISIBLE);
        click(ask);

        // The video picker is the FragmentLoaderActivity that the home page started.
        FragmentLoaderActivity videos = Session.next(home, FragmentLoaderActivity.class);
        RecyclerView published = videos.findViewById(R.id.recyclerView);
        // The picker must show exactly three published videos. The first row is chosen, then the
        // agree button in the dialog that appears is clicked.
        waitFor(() -> published.getChildCount() == 3);
        click(published.getChildAt(0));
        clickIn(R.id.btn_agree);

        ConfirmConsultActivity confirm = Session.next(videos, ConfirmConsultActivity.class);
        TextView coach = confirm.findViewById(R.id.tv_name);
        // The coach's name fills in asynchronously, so the test waits before it reads the name and
        // the price.
        waitFor(() -> coach.getText().length() > 0);
        assertEquals("林教练", coach.getText().toString());
        assertEquals("￥29.9", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        // Confirming with an empty question shows only a prompt toast. The question is filled in
        // afterwards for the real attempt.
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请输入您要提问的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.et_content)).setText("起跑时身体前倾多少合适？");
        click(confirm.findViewById(R.id.btn_confirm));
        // After the order is placed, a dialog with the pay button appears; Alipay is chosen in it
        // and then paid.
        waitFor(() -> Session.shown(R.id.btn_pay) != null);
        clickIn(R.id.tv_alipay);
        clickIn(R.id.btn_pay);
        // The payment ends with the cancel toast. The screen has then started the order list,
        // named through fragment_key, and is finishing, which leaves the order unpaid.
        waitFor(() -> ShadowToast.showedToast("取消支付"));
        Intent orders = shadowOf(confirm).getNextStartedActivity();
        assertEquals("FRAGMENT_ORDER_FORM_XIAOBAI", orders.getStringExtra("fragment_key"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void usesAMemberCardOfThatExpertInsteadOfPaying() throws Exception {
        // Buys a member card (the request is built with 701) and parses the raw reply for its
        // order id. Paying that order through the backend makes the card available before the
        // confirm screen opens.
        long card = CoursePackage.buy_member_cart_response.parseFrom(Session.send(l ->
                new GetBuyMemberCartRequest(RuntimeEnvironment.getApplication(), 701, l))).getOrderId();
        session.server.backend.pay(card);
        // The extras give a published video, coach 101 and type published_type, so the confirm
        // screen opens directly without the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmConsultActivity.class).putExtra("video_path", "oss_seed_run1.mp4")
                .putExtra("extra_coach_id", 101L).putExtra("picture_path", "seed_run1.jpg").putExtra("type", "published_type");
        ConfirmConsultActivity confirm = Session.start(ConfirmConsultActivity.class, intent);
        TextView coach = confirm.findViewById(R.id.tv_name);
        waitFor(() -> coach.getText().length() > 0);
        // The coupon button opens a dialog. Its card list is found under the shown rl_empty view
        // and must hold exactly one row.
        click(confirm.findViewById(R.id.btn_sel_coupon));
        waitFor(() -> Session.shown(R.id.rl_empty) != null);
        RecyclerView cards = Session.shown(R.id.rl_empty).findViewById(R.id.recyclerView);
        waitFor(() -> cards.getChildCount() == 1);
        click(cards.getChildAt(0));
        // Picking the card puts the card's name on the coupon button.
        assertEquals("林教练月卡", ((TextView) confirm.findViewById(R.id.btn_sel_coupon)).getText().toString());

        ((EditText) confirm.findViewById(R.id.et_content)).setText("摆臂要不要再收一点？");
        click(confirm.findViewById(R.id.btn_confirm));
        // With a card there is no pay dialog: the screen finishes and shows a success toast.
        waitFor(confirm::isFinishing);
        assertTrue(ShadowToast.showedToast("请教成功"));
        FragmentLoaderActivity orders = Session.open("FRAGMENT_ORDER_FORM_XIAOBAI", new Bundle());
        // Uses OrdersTest.tab to select the first tab and wait for exactly two rows, then checks
        // the status text of each row in order.
        assertEquals(Arrays.asList("待回复", "已完成"), texts(OrdersTest.tab(orders, 0, R.id.rv_quanbu, 2), R.id.tv_xiaodaizhifu_daizhifu));
    }

    @Test
    public void switchesFromALocalVideoToAPublishedOneAndOrders() {
        // A local file path is given at first; the picker's result below replaces it with a
        // published video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmConsultActivity.class)
                .putExtra("video_path", "/sdcard/DCIM/run.mp4").putExtra("extra_coach_id", 101L);
        ConfirmConsultActivity confirm = Session.start(ConfirmConsultActivity.class, intent);
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_name)).getText().length() > 0);
        click(confirm.findViewById(R.id.btn_sel_video));
        // The picker was started for a result, and its intent is kept so the result delivered
        // below matches that request.
        Intent picker = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // the picker's published and album pages come back when it is recreated, as after a rotation
        Robolectric.buildActivity(FragmentLoaderActivity.class, picker).setup().recreate();
        // Hands back a published video and its picture as if the picker had returned RESULT_OK.
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("video_path", "oss_seed_run1.mp4").putExtra("picture_path", "seed_run1.jpg"));
        ((EditText) confirm.findViewById(R.id.et_content)).setText("起跑时身体前倾多少合适？");
        click(confirm.findViewById(R.id.btn_confirm));
        // Reaching the pay dialog shows that the order was accepted with the video that replaced
        // the local one.
        waitFor(() -> Session.shown(R.id.btn_pay) != null);
    }
}
