/*
 * Sends a coach's reply to a consultation order, packing the order id, media list and privacy flag
 * into one message whose bytes and path the overrides return.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import java.util.List;

/**
 * Desc        : 回复订单信息
 */
public class ReplyOrderRequest extends BaseTokenRequest {

    private EzonZld.replyConsultOrderRequest mRequest;

    public ReplyOrderRequest(Context context, long ConsultCoachId, List<EzonZld.ExportMediaInfo> list,boolean isPrivate,GetTokenListener listener) {
        super(context, listener);
        // A null list or a null element in it makes addAllList throw.
        mRequest = EzonZld.replyConsultOrderRequest.newBuilder().setUserConsultCoachId(ConsultCoachId).addAllList(list).setIsPrivate(isPrivate).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/replyConsultOrder";
    }


}
