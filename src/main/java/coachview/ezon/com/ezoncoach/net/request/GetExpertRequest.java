/*
 * Requests the expert list from ezonZLD/getEzonZLDExpertList. Three constructors differ only in
 * which optional filter they add next to isRecentConsulting. All share the build and route
 * methods.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetExpertRequest extends BaseTokenRequest {

    private EzonZld.GetEzonZLDExpertListRequest mRequest;

    public GetExpertRequest(Context context, boolean isRecentConsulting, EnumerationFile.ZLDSportsType expertType, GetTokenListener listener) {
        super(context, listener);
        // Sets isRecentConsulting and the sports-type filter, and leaves keywords unset.
        mRequest = EzonZld.GetEzonZLDExpertListRequest
                .newBuilder()
                .setIsRecentConsulting(isRecentConsulting)
                .setExpertType(expertType).build();
    }

    public GetExpertRequest(Context context, boolean isRecentConsulting, GetTokenListener listener) {
        super(context, listener);
        // Sets only isRecentConsulting, so neither a type filter nor keywords are sent.
        mRequest = EzonZld.GetEzonZLDExpertListRequest
                .newBuilder()
                .setIsRecentConsulting(isRecentConsulting).build();
    }

    public GetExpertRequest(Context context, boolean isRecentConsulting, String keywords, GetTokenListener listener) {
        super(context, listener);
        // Sets isRecentConsulting and keywords, and leaves expertType unset. Calling with a
        // literal null as the third argument does not compile, because it matches both the String
        // and the enum overloads.
        mRequest = EzonZld.GetEzonZLDExpertListRequest
                .newBuilder()
                .setIsRecentConsulting(isRecentConsulting)
                .setKeywords(keywords).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getEzonZLDExpertList";
    }

}
