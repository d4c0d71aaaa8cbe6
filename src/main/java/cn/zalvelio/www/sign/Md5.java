package cn.zalvelio.www.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    /** MD5 digest of the bytes as 32 lower-case hex digits. */
    public static String getMD5CodeHex(byte[] data) {
        try {
            return Hex.byte2hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
