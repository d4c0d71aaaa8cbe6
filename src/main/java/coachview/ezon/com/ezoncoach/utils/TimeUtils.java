package coachview.ezon.com.ezoncoach.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳与字符串的转换（格式化见 DateUtils）
 */
public class TimeUtils {

    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    /**
     * Parses the text with the pattern; -1 when it does not match.
     */
    public static long string2Millis(String time, String pattern) {
        try {
            return DateUtils.getFormater(pattern).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String millis2String(long millis, String pattern) {
        return DateUtils.getPatternTime(pattern, new Date(millis));
    }

    public static String getTime(Date date, String pattern) {
        return DateUtils.getPatternTime(pattern, date);
    }

    /**
     * True when the two times are more than ten minutes apart, in either order.
     */
    public static boolean isOverTenMin(long oldTime, long newTime) {
        return Math.abs(newTime - oldTime) > TEN_MINUTES;
    }

    /**
     * Chat time label: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
     * "yyyy-MM-dd HH:mm" before that.
     */
    public static String getFriendlyTimeSpanByNow3(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return millis2String(millis, "yyyy-MM-dd HH:mm");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return millis2String(millis, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + millis2String(millis, "HH:mm");
        }
        return millis2String(millis, "MM-dd HH:mm");
    }
}
