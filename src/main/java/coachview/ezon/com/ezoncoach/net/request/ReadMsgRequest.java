/*
 * Asks the server to mark messages read, built once in the constructor as a ReadMessageReq whose
 * bytes and readMessage path the overrides return on every call.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class ReadMsgRequest extends BaseTokenRequest {
    private EzonZld.ReadMessageReq mRequest;
    public ReadMsgRequest(Context context,long msgId,GetTokenListener listener){
        super(context,listener);
        mRequest= EzonZld.ReadMessageReq.newBuilder().setMsgId(msgId).build();
    }

    /**
     * Sets only the message type, so this form targets a whole category of messages rather than
     * one id.
     */
    public ReadMsgRequest(Context context,EnumerationFile.RelatedToMeMsgType messageType,GetTokenListener listener){
        super(context,listener);
        mRequest= EzonZld.ReadMessageReq.newBuilder().setMessageType(messageType).build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/readMessage";
    }
}
