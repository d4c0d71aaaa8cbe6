/*
 * Search result entry that wraps one protobuf message; the constructor sets it and setMessageV3
 * can replace it later.
 */
package coachview.ezon.com.ezoncoach.bean.search;

import com.google.protobuf.GeneratedMessageV3;

public class SearchWorkItem extends SearchAllItem {

    private GeneratedMessageV3 messageV3;

    public SearchWorkItem(GeneratedMessageV3 item) {
        messageV3 = item;
    }

    public GeneratedMessageV3 getMessageV3() {
        return messageV3;
    }

    public void setMessageV3(GeneratedMessageV3 messageV3) {
        this.messageV3 = messageV3;
    }
}
