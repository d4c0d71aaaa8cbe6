/*
 * Search result entry with no data, used as a divider between results.
 */
package coachview.ezon.com.ezoncoach.bean.search;

/**
 * 搜索结果的分割线
 */

public class SearchDividerItem extends SearchAllItem {
    public SearchDividerItem() {
    }
}
