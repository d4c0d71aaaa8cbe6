package coachview.ezon.com.ezoncoach.net;

import static org.junit.Assert.assertEquals;

import cn.zalvelio.www.encrypt.EncryptUtils;
import cn.zalvelio.www.sign.Sign;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * URL signing: the native libEnCrypt gives the URL the Java Sign gives, with the key setting ezon.sign.key.
 * Robolectric's runner: a JNI library loads into one class loader per JVM, the sandbox's, as in every request.
 */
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
}
