package coachview.ezon.com.ezoncoach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import cn.zalvelio.www.encrypt.EncryptUtils;
import cn.zalvelio.www.sign.Md5;
import cn.zalvelio.www.sign.Sign;

import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.net.request.ExitMobileRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** URL signing: the native libEnCrypt against the Java Sign, and a request's signed URL on the server setting. */
@RunWith(RobolectricTestRunner.class)
public class SignedUrlTest {

    private static final String KEY = System.getProperty("ezon.sign.key", "");

    @Test
    public void nativeSignatureMatchesJavaSignForEveryMessageLength() {
        // MD5 pads to 64-byte blocks: walk the signed text across two block borders, with non-ASCII values.
        for (int n = 0; n < 140; n++) {
            Map<String, String> map = new TreeMap<>();
            map.put("ts", "1700000000000");
            map.put("aType", "zld");
            map.put("token", new String(new char[n]).replace('\0', n % 2 == 0 ? 'a' : '教'));
            String url = "http://127.0.0.1:9440/v3/sign/inMobile";
            assertEquals(Sign.genURLString(url, map, KEY), EncryptUtils.genURLString(url, map));
        }
    }

    @Test
    public void requestUrlGoesToTheServerSettingWithTokenAndSignature() {
        String url = new ExitMobileRequest(RuntimeEnvironment.getApplication(), "13800000000", () -> { }).getUrl();
        assertTrue(url, url.startsWith(AppConstant.server + "v3/bind/existMobile?aType=zld&token="));
        Uri uri = Uri.parse(url);
        String signed = AppConstant.server + "v3/bind/existMobile" + uri.getQueryParameter("aType")
                + uri.getQueryParameter("token") + uri.getQueryParameter("ts") + KEY;
        assertEquals(Md5.getMD5CodeHex(signed.getBytes(StandardCharsets.UTF_8)), uri.getQueryParameter("sig"));
    }
}
