/*
 * Sorts strings in descending natural order by comparing the second argument to the first, so "b"
 * comes before "a".
 */
package coachview.ezon.com.ezoncoach.compartor;

import java.util.Comparator;

/**
 * 字符串倒序排序
 */
public class MCompartor implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        return second.compareTo(first);
    }

}
