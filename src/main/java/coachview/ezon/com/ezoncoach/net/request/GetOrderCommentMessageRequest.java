/*
 * Requests the order message list from ezonZLD/getOrderMsgList. Two constructors differ only in
 * whether updateTime is sent. Both set the isExport flag from isExpert, plus isZjdp and the user
 * id.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetOrderCommentMessageRequest extends BaseTokenRequest {

    private EzonZld.GetOrderMsgListRequest mRequest;

    public GetOrderCommentMessageRequest(Context context,
                                         boolean isExpert,
                                         boolean isZjdp,
                                         long userId,
                                         GetTokenListener listener) {
        super(context, listener);
        // updateTime is not set here, so it stays at its protobuf default. This overload suits a
        // call that has no timestamp to pass.
        mRequest = EzonZld.GetOrderMsgListRequest.newBuilder().setIsExport(isExpert)
                .setIsZjdp(isZjdp).setUserId(userId).build();
    }

    /**
     * updateTime comes before userId and both are long, so swapping them compiles silently.
     * isExpert and isZjdp are likewise both boolean, so their order must be kept too.
     */
    public GetOrderCommentMessageRequest(Context context,
                                         boolean isExpert,
                                         boolean isZjdp,
                                         long updateTime,
                                         long userId,
                                         GetTokenListener listener) {
        super(context, listener);
        // Same fields as the other overload plus updateTime. The setters are chained in
        // declaration order, but protobuf field order does not depend on call order.
        mRequest = EzonZld.GetOrderMsgListRequest.newBuilder().setIsExport(isExpert)
                .setIsZjdp(isZjdp).setUpdateTime(updateTime).setUserId(userId).build();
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
