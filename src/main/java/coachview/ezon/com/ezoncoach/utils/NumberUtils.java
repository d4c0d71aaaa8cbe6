package coachview.ezon.com.ezoncoach.utils;

import java.util.Locale;

/**
 * 身高体重等数值的解析与格式化
 */
public class NumberUtils {

    /**
     * Parses the text as a float; 0 when it is empty or not a number.
     */
    public static float getFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Parses the text as an int; a decimal is cut ("170.6" gives 170); 0 when it is not a number.
     */
    public static int getInt(String text) {
        return (int) getFloat(text);
    }

    /**
     * One decimal place, e.g. 62.36f gives "62.4".
     */
    public static String keepOneNumber(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    public static String formatCm(int height) {
        return height + " cm";
    }
}
