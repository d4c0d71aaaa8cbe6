/*
 * Requests the module list from ezonZLD/getModules with an empty message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetModuleRequest extends BaseTokenRequest {

    private EzonZld.GetModulesRequest mRequest;

    public GetModuleRequest(Context context, GetTokenListener listener) {
        super(context, listener);
        // No fields are set, so every instance sends a zero-length body.
        mRequest = EzonZld.GetModulesRequest.newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getModules";
    }
}
