package coachview.ezon.com.ezoncoach.backend;

import android.content.Context;
import android.os.Looper;

import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.SignInMobileRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's sign-in (SignInMobileRequest sent as LoginModel sends it; LoginModel itself waits for utils.FileUtils)
 * and home feed (MainPageModel) against the backend stand-in over loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> calls = new ArrayList<>();
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        AppConstant.server = server.url();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A listener that records each call {method, args...}. */
    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(calls, a);
            calls.add(new Object[]{m.getName(), a == null ? null : a[0], a == null || a.length < 2 ? null : a[1]});
            return null;
        });
    }

    /** The next listener call, once the reply has been delivered on the main thread. */
    private Object[] next() throws InterruptedException {
        for (int i = 0; i < 1000 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (calls.isEmpty()) fail("no reply");
        return calls.remove(0);
    }

    /** Sends the request the way LoginModel.onGetToken does, recording {"onBusinessNext", bytes} or {"onError", message}. */
    private void send(Function<BaseTokenRequest.GetTokenListener, BaseTokenRequest> make) {
        BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = make.apply(() -> RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        calls.add(new Object[]{"onError", e.getDisplayMessage()});
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        calls.add(new Object[]{"onBusinessNext", data});
                    }
                }));
        request[0].getToken();
    }

    @Test
    public void signInRefusesAWrongPasswordThenSignsIn() throws Exception {
        send(l -> new SignInMobileRequest(context, "13800000003", "wrong-password", l));
        Object[] call = next();
        assertEquals("onError", call[0]);
        assertTrue((String) call[1], ((String) call[1]).contains("密码错误"));

        send(l -> new SignInMobileRequest(context, "13800000003", "runner123", l));
        call = next();
        assertEquals("onBusinessNext", call[0]);
        assertEquals("小王", User.GetUserInfoResponse.parseFrom((byte[]) call[1]).getNickName());
    }

    @Test
    public void homeFeedListsThePosts() throws Exception {
        MainPageModel model = new MainPageModel(null);
        model.buildContext(context, listener(MainPageContract.Listener.class));
        model.runnerMine(false);
        Object[] call = next();
        assertEquals("getRunnerMineSuccess", call[0]);
        @SuppressWarnings("unchecked") List<Race.RunnerThoughtModel> posts = (List<Race.RunnerThoughtModel>) call[1];
        assertEquals(6, posts.size());
        assertEquals("星火体育", posts.get(0).getUserName());
    }
}
