/*
 * Wraps one protobuf order message together with a playback visibility flag, as a subtype of
 * AllMsg.
 */
package coachview.ezon.com.ezoncoach.bean.reviews;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class OrderMsg extends AllMsg{
    private EzonZld.EzonZLDOrderMsgInfo msgInfo;
    /**
     * A boxed Boolean, so it can be null; unboxing a null value into a boolean throws
     * NullPointerException.
     */
    private Boolean playbackVisible;

    public OrderMsg(EzonZld.EzonZLDOrderMsgInfo msgInfo,Boolean playbackVisible) {
        this.msgInfo = msgInfo;
        this.playbackVisible = playbackVisible;
    }

    public EzonZld.EzonZLDOrderMsgInfo getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(EzonZld.EzonZLDOrderMsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    public Boolean getPlaybackVisible() {
        return playbackVisible;
    }

    public void setPlaybackVisible(Boolean playbackVisible) {
        this.playbackVisible = playbackVisible;
    }
}
