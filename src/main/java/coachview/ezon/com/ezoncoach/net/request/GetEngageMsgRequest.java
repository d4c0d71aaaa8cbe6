/*
 * Requests the list of messages related to the current user from ezonZLD/getEngageMsgList,
 * filtered by message type and timestamp.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetEngageMsgRequest extends BaseTokenRequest {
    private EzonZld.GetEngageMsgListRequest mRequest;

    public GetEngageMsgRequest(Context context,
                               EnumerationFile.RelatedToMeMsgType eventType,
                               long msgTimestamp,
                               GetTokenListener listener) {
        super(context, listener);
        // eventType selects which kind of message is listed, and msgTimestamp is forwarded
        // unchanged. A null eventType throws from the enum setter.
        mRequest = EzonZld.GetEngageMsgListRequest.newBuilder().setEventType(eventType)
                .setMsgTimestamp(msgTimestamp).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getEngageMsgList";
    }
}
