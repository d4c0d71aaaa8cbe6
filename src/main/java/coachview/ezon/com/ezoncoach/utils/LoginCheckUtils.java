package coachview.ezon.com.ezoncoach.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * 手机号校验
 */
public class LoginCheckUtils {

    /**
     * True when the number is a valid phone number. A number that starts with "+" carries its own
     * country code (e.g. "+8613800138000"); otherwise it is read as a number of the region code
     * given.
     */
    public static boolean isPhoneNumberValid(String phoneNumber, String regionCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(phoneNumber, regionCode));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
