package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

/**
 * Queries orders for one type and status id, and sends a protobuf body to
 * courseZLD/GetOrderToStatus.
 */
public class GetXiaoDaiZhiFuRequest extends BaseTokenRequest {
    private CoursePackage.get_order_to_status_request mRequest;
    public GetXiaoDaiZhiFuRequest(Context context, long mtype, long mstatusid, long mlastid, GetTokenListener listener) {
        super(context, listener);

        // mlastid is written to the update time field, not to an id field.
        mRequest = CoursePackage.get_order_to_status_request.newBuilder()
                .setType(mtype)
                .setStatusId(mstatusid)
                .setUpdateTime(mlastid)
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
