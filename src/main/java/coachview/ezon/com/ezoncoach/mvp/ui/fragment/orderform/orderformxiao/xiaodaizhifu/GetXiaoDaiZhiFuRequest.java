/*
 * Builds the token-authenticated request that asks for orders in a given status, sent to the
 * courseZLD/GetOrderToStatus path as protobuf bytes.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetXiaoDaiZhiFuRequest extends BaseTokenRequest {
    /**
     * Built once in the constructor, so every send of this request carries the same type, statusId
     * and updateTime.
     */
    private CoursePackage.get_order_to_status_request mRequest;
    public GetXiaoDaiZhiFuRequest(Context context, long type, long statusId, long updateTime, GetTokenListener listener) {
        super(context, listener);

        mRequest = CoursePackage.get_order_to_status_request.newBuilder()
                .setType(type)
                .setStatusId(statusId)
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        // The body is the serialized protobuf message, sent unchanged.
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        // A relative path, resolved against the HTTP service's base address.
        return "courseZLD/GetOrderToStatus";
    }
}
