/*
 * Feeds a CodeHandledSubscriber one BaseResponse envelope per error code, followed by an HTTP
 * failure. Every callback is recorded in order in a single list, so one assertion covers both the
 * routing and the messages. The stored token and code are seeded first, so the test can show that
 * they are cleared before the matching callback runs.
 */
package coachview.ezon.com.ezoncoach.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/** The BaseResponse envelope and HTTP failures: each error code reaches its callback and clears the stored code or token. */
@RunWith(RobolectricTestRunner.class)
public class CodeHandledSubscriberTest {

    @Test
    public void eachErrorCodeReachesItsCallback() {
        Context context = RuntimeEnvironment.getApplication();
        // Non-empty token and code values make their clearing visible to the callbacks and the
        // final assertion.
        SharedPreUtils.putString(context, "token", "t1");
        SharedPreUtils.putString(context, "code", "c1");
        List<String> seen = new ArrayList<>();
        CodeHandledSubscriber<Base.BaseResponse> subscriber = new CodeHandledSubscriber<Base.BaseResponse>(context) {
            @Override
            protected void onError(ApiException e) {
                seen.add("error " + e.getDisplayMessage());
            }

            @Override
            protected void onTokenInvalidError() {
                // Reads the stored token at callback time, so the expected empty value proves it
                // was cleared before onTokenInvalidError ran.
                seen.add("token invalid, stored token '" + SharedPreUtils.getString(context, "token") + "'");
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                seen.add("data " + new String(data));
            }
        };
        // Every envelope carries errInfo "busy" and data "reply", so the outcome depends only on
        // the code.
        for (Base.ErrorCode code : new Base.ErrorCode[]{Base.ErrorCode.err_none, Base.ErrorCode.err_general,
                Base.ErrorCode.err_access_token_invalid, Base.ErrorCode.err_auth_code_invalid, Base.ErrorCode.err_sig_invalid}) {
            subscriber.onNext(Base.BaseResponse.newBuilder().setErrCode(code).setErrInfo("busy")
                    .setData(ByteString.copyFromUtf8("reply")).build());
        }
        subscriber.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        // Only err_none reaches onBusinessNext, and only err_general shows the server's errInfo.
        // Auth-code and signature errors show fixed texts, and the HTTP failure's message includes
        // status 500.
        assertEquals(Arrays.asList("data reply", "error busy", "token invalid, stored token ''", "error code无效", "error 签名无效",
                "error 网络请求失败(code:500)"), seen);
        // The stored code is cleared as well.
        assertEquals("", SharedPreUtils.getString(context, "code"));
    }
}
