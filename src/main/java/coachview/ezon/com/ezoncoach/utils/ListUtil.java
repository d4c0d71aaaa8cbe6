package coachview.ezon.com.ezoncoach.utils;

import java.util.List;

public class ListUtil {

    /**
     * True when both lists hold equal elements in the same order (two nulls count as equal).
     */
    public static <T> boolean compareList(List<T> a, List<T> b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.equals(b);
    }
}
