/*
 * Fetches the detail of one choice entry by id from ezonZLD/getChoiceDetail.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetChoiceRequest extends BaseTokenRequest {
    private EzonZld.GetChoiceDetailRequest mRequest;

    public GetChoiceRequest(Context context, long choiceId,
                            GetTokenListener listener) {
        super(context, listener);
        // choiceId is the only field, and the built message is immutable, so repeated sends reuse
        // identical bytes.
        mRequest = EzonZld.GetChoiceDetailRequest.newBuilder().setChoiceId(choiceId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getChoiceDetail";
    }
}
