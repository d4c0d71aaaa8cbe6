package coachview.ezon.com.ezoncoach.bean.search;

/**
 *  搜索结果条目的基类
 */

public class SearchAllItem {
}
