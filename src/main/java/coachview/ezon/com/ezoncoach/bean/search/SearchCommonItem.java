/*
 * Search result entry that holds a list of protobuf messages; the constructor stores the list and
 * getList returns that same list reference.
 */
package coachview.ezon.com.ezoncoach.bean.search;

import com.google.protobuf.GeneratedMessageV3;

import java.util.List;

/**
 *  通用分类
 *  一类的type
 */

public class SearchCommonItem extends SearchAllItem {

    private List<GeneratedMessageV3> list;

    public SearchCommonItem(List<GeneratedMessageV3> list) {
        this.list = list;
    }

    public List<GeneratedMessageV3> getList() {
        return list;
    }
}
