/*
 * Fetches one expert's detail record from ezonZLD/getEzonZLDExpertDetailInfo, with two
 * constructors that fill different fields of the same request message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class ExpertDetailRequest extends BaseTokenRequest {
    private EzonZld.GetEzonZLDExpertDetailInfoRequest mRequest;

    public ExpertDetailRequest(Context context, long expertId,
                               GetTokenListener listener) {
        super(context, listener);
        // This overload sets only the expert id and leaves needCertificate at its default, so the
        // server receives no certificate flag.
        mRequest = EzonZld.GetEzonZLDExpertDetailInfoRequest.newBuilder().setExpertId(expertId).build();
    }

    public ExpertDetailRequest(Context context, boolean needCertificate,
                               GetTokenListener listener) {
        super(context, listener);
        // This overload sets only needCertificate and leaves the expert id at its default, so the
        // two overloads never send both fields together.
        mRequest = EzonZld.GetEzonZLDExpertDetailInfoRequest.newBuilder().setNeedCertificate(needCertificate).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getEzonZLDExpertDetailInfo";
    }
}
