/*
 * Fetches the detail of one consultation record from ezonZLD/getConsultDetail, with an isExport
 * flag set from isExpert.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetOrderDetailRequest extends BaseTokenRequest {

    /**
     * Built once in the constructor and never replaced, so each call to buildRequestBytes
     * serializes the same message.
     */
    private EzonZld.GetConsultDetailRequest mRequest;

    public GetOrderDetailRequest(Context context,
                                 long userConsultCoachId,
                                 boolean isExpert,
                                 GetTokenListener listener) {
        super(context, listener);
        // userConsultCoachId goes first and isExpert second. The route getConsultDetail matches
        // the GetConsultDetailRequest message type.
        mRequest = EzonZld.GetConsultDetailRequest.newBuilder()
                .setUserConsultCoachId(userConsultCoachId)
                .setIsExport(isExpert).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        // Neither value is checked before sending. A userConsultCoachId of 0 is serialized as the
        // protobuf default.
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getConsultDetail";
    }
}
