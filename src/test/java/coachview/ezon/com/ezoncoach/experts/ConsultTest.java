package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.clickIn;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.net.request.MaraPostZLDRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Asking an expert about a video: pick a published video, write the question, confirm the order, pay. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    private Session session;

    @Before
    public void signIn() throws Exception {
        session = new Session("13800000003", "runner123");
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void asksAboutAPublishedVideoAndTheUnpaidOrderGoesToTheOrderList() {
        // a video the user published through object storage, as PostEditFragment publishes
        Race.PictureInfoModel cover = Race.PictureInfoModel.newBuilder().setPicName("oss_start.jpg").setWidth(720).setHeight(1280).build();
        Session.send(l -> new MaraPostZLDRequest(RuntimeEnvironment.getApplication(), "起跑练习", 0,
                Collections.singletonList(EnumerationFile.ZLDSportsType.SPORT_RUNNING), "oss_start.mp4", cover, true, l));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("keyUserId", 1L);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        View ask = home.findViewById(R.id.ll_ask);
        waitFor(() -> ask.getVisibility() == View.VISIBLE);
        click(ask);

        FragmentLoaderActivity videos = Session.next(home, FragmentLoaderActivity.class);
        RecyclerView published = videos.findViewById(R.id.recyclerView);
        waitFor(() -> published.getChildCount() == 3);
        click(published.getChildAt(0));
        clickIn(R.id.btn_agree);

        ConfirmConsultActivity confirm = Session.next(videos, ConfirmConsultActivity.class);
        TextView coach = confirm.findViewById(R.id.tv_name);
        waitFor(() -> coach.getText().length() > 0);
        assertEquals("林教练", coach.getText().toString());
        assertEquals("￥29.9", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请输入您要提问的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.et_content)).setText("起跑时身体前倾多少合适？");
        click(confirm.findViewById(R.id.btn_confirm));
        waitFor(() -> Session.shown(R.id.btn_pay) != null);
        clickIn(R.id.tv_alipay);
        clickIn(R.id.btn_pay);
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent orders = shadowOf(confirm).getNextStartedActivity();
        assertEquals("FRAGMENT_ORDER_FORM_XIAOBAI", orders.getStringExtra("fragment_key"));
        assertTrue(confirm.isFinishing());
    }
}
