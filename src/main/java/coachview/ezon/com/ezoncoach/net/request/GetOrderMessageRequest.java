/*
 * Builds the request that asks ezonZLD/getOrderMsgList for order messages, filtered by two flags
 * and optionally by an update time. The protobuf message is built once in a constructor, and the
 * two overrides give BaseTokenRequest its serialized bytes and path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetOrderMessageRequest extends BaseTokenRequest{
    private EzonZld.GetOrderMsgListRequest mRequest;

    public GetOrderMessageRequest(Context context, boolean isExpert, boolean isZjdp, GetTokenListener getTokenListener) {
        super(context,getTokenListener);
        mRequest = EzonZld.GetOrderMsgListRequest
                .newBuilder().setIsExport(isExpert).setIsZjdp(isZjdp)
                .build();

    }

    /**
     * Same as the first constructor but also sets UpdateTime; the first constructor leaves that
     * field at its default value.
     */
    public GetOrderMessageRequest(Context context, boolean isExpert, boolean isZjdp, long updateTime, GetTokenListener getTokenListener) {
        super(context,getTokenListener);
        mRequest = EzonZld.GetOrderMsgListRequest
                .newBuilder().setIsExport(isExpert).setIsZjdp(isZjdp)
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getOrderMsgList";
    }

}
