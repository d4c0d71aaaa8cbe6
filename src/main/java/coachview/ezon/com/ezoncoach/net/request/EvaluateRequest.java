/*
 * Builds the protobuf body of an order evaluation once, in the constructor, from the order id,
 * star level, speed and quality scores and text. The two overrides return that message's
 * serialized bytes and the relative path of the evaluation call.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class EvaluateRequest extends BaseTokenRequest {

    private EzonZld.EvaluateOrderRequest mRequest;

    public EvaluateRequest(Context context, long orderId, int star, int speed, int quality, String content, GetTokenListener listener) {
        super(context, listener);
        // orderId is stored as the message's user-consult-coach id, and each argument fills one
        // field of the built message.
        mRequest = EzonZld.EvaluateOrderRequest.newBuilder().setUserConsultCoachId(orderId).setStarLevel(star)
                .setSpeedScore(speed).setQualityScore(quality).setContent(content).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/evaluateOrder";
    }
}
