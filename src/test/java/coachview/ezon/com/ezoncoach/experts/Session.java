package coachview.ezon.com.ezoncoach.experts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetOrderIdRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.testing.AppTesting;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * For each test (a JUnit rule): the backend stand-in on loopback with a user signed in through the app's LoginModel,
 * stopped after it with the screens the test started; waits and clicks.
 */
final class Session extends ExternalResource {
    private final String mobile, password;
    Server server;

    Session(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    protected void before() throws Exception {
        // a start after the privacy consent: the SDKs (the image loaders the comment rows use, ffmpeg, ...) come up
        AppTesting.agreed();
        server = AppTesting.startServer();
        signIn(mobile, password);
    }

    /** Signs in as the login screen does (this device's token then belongs to that user) and keeps the user. */
    static void signIn(String mobile, String password) {
        AppTesting.signIn(mobile, password);
    }

    /** A consult order as ConfirmConsultActivity places it (unpaid until paid). */
    static long ask(long expertId, String question) throws Exception {
        Race.PictureInfoModel cover = Race.PictureInfoModel.newBuilder().setPicName("seed_run1.jpg").build();
        return CoursePackage.buy_consult_order_response.parseFrom(send(l -> new GetOrderIdRequest(RuntimeEnvironment.getApplication(),
                expertId, cover, "oss_seed_run1.mp4", question, 0, "", "", l))).getOrderId();
    }

    /** Runs the main looper until the condition holds (replies arrive on it from the network threads). */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    private static long lastTap;

    /** A tap, once the app's double-tap guard (CheckClickUtils, 300 ms) has passed. */
    static void click(View view) {
        long gap = lastTap + 310 - System.nanoTime() / 1000000;
        if (gap > 0) {
            try {
                Thread.sleep(gap);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        lastTap = System.nanoTime() / 1000000;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts an activity as the system would; stop() destroys it (its screens leave the app's event buses). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Starts the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return start(type, intent);
    }

    /** The texts of one view in each row the list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** The dialog on screen that holds the view, or null. */
    static Dialog shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    /** Clicks the view of the dialog on screen that holds it. */
    static void clickIn(int id) {
        Dialog dialog = shown(id);
        assertNotNull("no dialog shows " + id, dialog);
        click(dialog.findViewById(id));
    }

    /** Opens a screen of FragmentLoaderActivity by its key, as FragmentLoaderActivity.show does. */
    static FragmentLoaderActivity open(String key, Bundle arguments) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentLoaderActivity.class).putExtra("fragment_key", key).putExtras(arguments);
        return start(FragmentLoaderActivity.class, intent);
    }

    /** Sends one of the app's requests the way its models do; the reply's data (an error reply fails the test). */
    static byte[] send(Function<BaseTokenRequest.GetTokenListener, BaseTokenRequest> make) {
        byte[][] data = new byte[1][];
        String[] error = new String[1];
        BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = make.apply(() -> RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        error[0] = e.getDisplayMessage();
                    }

                    @Override
                    protected void onBusinessNext(byte[] reply) {
                        data[0] = reply;
                    }
                }));
        request[0].getToken();
        waitFor(() -> data[0] != null || error[0] != null);
        if (error[0] != null) fail(error[0]);
        return data[0];
    }

    @Override
    protected void after() {
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        started.clear();
        server.stop();
    }
}
