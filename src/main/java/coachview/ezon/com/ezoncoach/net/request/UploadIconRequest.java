/*
 * Uploads a new avatar image, wrapping the raw bytes in an UploadUserIconRequest and returning its
 * serialized form with the uploadIcon path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.ByteString;

public class UploadIconRequest extends BaseTokenRequest {
    private User.UploadUserIconRequest mRequest;

    public UploadIconRequest(Context context,byte[] data,GetTokenListener listener) {
        super(context,listener);
        // copyFrom copies the array, so later changes to data do not alter the request.
        mRequest=User.UploadUserIconRequest.newBuilder().setData(ByteString.copyFrom(data)).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "user/uploadIcon";
    }
}
