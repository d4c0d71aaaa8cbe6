/*
 * Places a consultation order for a coach through courseZLD/BuyConsult. It uses the same
 * buy_consult_order_request message as GetConsultInfoRequest, but fills every order field:
 * picture, URL, content, member card, time and number.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class GetOrderIdRequest extends BaseTokenRequest {
    private CoursePackage.buy_consult_order_request mRequest;

    public GetOrderIdRequest(Context context, long coachId,
                             Race.PictureInfoModel coverPictureUrl,
                             String consultUrl,
                             String consultContent,
                             long memberCartId,
                             String orderTime,
                             String orderNumber,
                             GetTokenListener listener) {
        super(context, listener);
        // All seven values are set unconditionally. A null coverPictureUrl, consultUrl,
        // consultContent, orderTime or orderNumber makes the protobuf setter throw during
        // construction, so callers must pass empty values rather than null.
        mRequest = CoursePackage.buy_consult_order_request
                .newBuilder()
                .setCoachId(coachId)
                .setCoverPictureUrl(coverPictureUrl)
                .setConsultUrl(consultUrl)
                .setConsultContent(consultContent)
                .setMemberCartId(memberCartId)
                .setOrderTime(orderTime)
                .setOrderNumber(orderNumber)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        // Same message type as GetConsultInfoRequest, but a different route: this one places the
        // order, while that one only queries coach info.
        return "courseZLD/BuyConsult";
    }
}
