/*
 * Packs a type, a status id and an update time into a protobuf get_order_to_status_request at
 * construction. It then gives BaseTokenRequest the serialized bytes and a relative endpoint path.
 * The listener goes to the base class, which decides when it runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetXiaoQuanBuRequest extends BaseTokenRequest {
    /**
     * Built once in the constructor and reused on every call to buildRequestBytes.
     */
    private CoursePackage.get_order_to_status_request mRequest;

    public GetXiaoQuanBuRequest(Context context, long type, long statusId, long updateTime, GetTokenListener mListener) {
        super(context, mListener);
        mRequest = CoursePackage.get_order_to_status_request.newBuilder()
                .setType(type)
                .setStatusId(statusId)
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetOrderToStatus";
    }
}
