/*
 * Sends a real request over loopback to the backend the test starts on a free port. A stale token
 * is stored first. WonderfuleModel's getChoices request is refused and then retried after the app
 * obtains a new code and token. Results arrive on the main looper, so the test must idle it while
 * polling.
 */
package coachview.ezon.com.ezoncoach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.mvp.model.WonderfuleModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A real request over loopback to the backend stand-in: signed URL, token refused, auth/code + auth/token, resent. */
@RunWith(RobolectricTestRunner.class)
public class TokenHandshakeTest {

    private Server server;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port. AppConstant.server must point at it before the model builds
        // its requests.
        server = Server.start(0);
        AppConstant.server = server.url();
    }

    @After
    public void stopServer() {
        // Stops the server after each test so the port and its threads are released.
        server.stop();
    }

    @Test
    public void staleTokenIsReplacedAndTheRequestResent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreUtils.putString(context, "token", "stale");
        List<Object> results = new ArrayList<>();
        // The model is built with null, and its context and listener are supplied through
        // buildContext.
        WonderfuleModel model = new WonderfuleModel(null);
        model.buildContext(context, new WonderfuleContract.Listener() {
            @Override
            public void getChoicesSuccess(EzonZld.GetChoiceListResponse list) {
                results.add(list);
            }

            @Override
            public void getChoicesFail(String errorInfo) {
                results.add(errorInfo);
            }
        });
        model.getChoices(0);
        // Polls for up to 500 × 20 ms = 10 s, idling the main looper each round so callbacks
        // posted there can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback, and it is a success with 3 choices, so the refused first attempt
        // never reached getChoicesFail.
        assertEquals(1, results.size());
        assertEquals(3, ((EzonZld.GetChoiceListResponse) results.get(0)).getChoiceListCount());
        // The stale token was replaced, and a non-empty code shows the code step ran as well.
        assertNotEquals("stale", SharedPreUtils.getString(context, "token"));
        assertNotEquals("", SharedPreUtils.getString(context, "code"));
    }
}
