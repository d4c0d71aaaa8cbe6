/*
 * Subtype of AllMsg wrapping a list of protobuf activity entries.
 */
package coachview.ezon.com.ezoncoach.bean.reviews;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;

import java.util.List;

public class RaceMsg extends AllMsg {
    /**
     * Stored as the caller's reference; neither the constructor nor the setter copies it.
     */
    private List<EzonZldActivity.ZldActivityInfo> list;

    public RaceMsg(List<EzonZldActivity.ZldActivityInfo> list) {
        this.list = list;
    }

    public List<EzonZldActivity.ZldActivityInfo> getList() {
        return list;
    }

    public void setList(List<EzonZldActivity.ZldActivityInfo> list) {
        this.list = list;
    }
}
