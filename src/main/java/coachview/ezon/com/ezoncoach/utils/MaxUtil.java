package coachview.ezon.com.ezoncoach.utils;

public class MaxUtil {

    /**
     * Largest value of the array, e.g. the last visible position over all spans; -1 when empty.
     */
    public static int getMaxFromIntArray(int[] values) {
        int max = -1;
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
