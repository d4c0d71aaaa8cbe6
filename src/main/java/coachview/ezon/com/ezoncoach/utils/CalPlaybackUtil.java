/*
 * Turns a play count into short Chinese text. Counts below 10000 stay as digits, larger ones use 万
 * units, and above 100000000 the count uses 亿. Each branch truncates instead of rounding.
 */
package coachview.ezon.com.ezoncoach.utils;

import java.math.BigDecimal;

public class CalPlaybackUtil {

    public static String calPlayback(long count) {

        if (count < 10000) {
            return String.valueOf(count);
        } else if (count <= 1000000) {
            // Scale 4 divides by 10000, e.g. 123456 becomes 12.3456, cut to "12.3万".
            BigDecimal b = BigDecimal.valueOf(count, 4);
            String f = b.setScale(1, BigDecimal.ROUND_DOWN).toString();
            return f + "万";
        } else if (count <= 100000000) {
            // The integer cast drops the fraction, e.g. 2345678 gives 234.5678, so "234万".
            return (int) (count * 1.0 / 10000) + "万";
        } else {
            // Scale 8 divides by 100000000, e.g. 123456789 becomes "1.23亿".
            BigDecimal b = BigDecimal.valueOf(count, 8);
            String f = b.setScale(2, BigDecimal.ROUND_DOWN).toString();
            return f + "亿";
        }

    }
}
