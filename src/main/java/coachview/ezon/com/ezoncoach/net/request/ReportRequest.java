/*
 * Files a report against a user, packing target id, text and pictures into one TipoffRequest whose
 * bytes and path the overrides return.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.util.List;

public class ReportRequest extends BaseTokenRequest {

    private EzonZldDialogue.TipoffRequest mRequest;

    public ReportRequest(Context context, long targetUserId, String content, List<Race.PictureInfoModel> lists,GetTokenListener listener) {
        super(context, listener);
        // Content must be non-null and the picture list free of nulls, or the builder throws.
        mRequest=EzonZldDialogue.TipoffRequest.newBuilder().setTargetUserId(targetUserId).setContent(content).addAllPicList(lists).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/tipoff";
    }
}
