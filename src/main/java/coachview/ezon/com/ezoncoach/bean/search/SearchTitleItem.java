/*
 * A SearchAllItem subtype carrying one int, set once in the constructor and read back through
 * getTitleType.
 */
package coachview.ezon.com.ezoncoach.bean.search;

/**
 * 搜索结果的分组标题; titleType names the group (e.g. 100, 101).
 */
public class SearchTitleItem extends SearchAllItem {
    private int titleType;

    public SearchTitleItem(int titleType) {
        this.titleType = titleType;
    }

    public int getTitleType() {
        return titleType;
    }
}
