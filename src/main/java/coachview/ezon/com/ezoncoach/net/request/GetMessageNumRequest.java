package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetMessageNumRequest extends BaseTokenRequest {
    private EzonZld.GetMessageCountRequest mRequest;

    public GetMessageNumRequest(Context context,
                                boolean isExpert,
                                GetTokenListener listener) {
        super(context, listener);
        // isExpert is the only field in the body. The same flag is also set by
        // GetOrderCommentMessageRequest and GetOrderDetailRequest.
        mRequest = EzonZld.GetMessageCountRequest.newBuilder().setIsExport(isExpert).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getMessageCount";
    }
}
