/*
 * Builds the auth/token request from app, client and OS details plus a code stored in shared
 * preferences, and sets hasCode to show whether that code exists. It extends BaseRequest directly
 * and takes no token listener.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.net.BaseRequest;
import coachview.ezon.com.ezoncoach.net.entity.GetTokenRequestPackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Auth;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

public class GetTokenRequest extends BaseRequest{

    private Auth.GetTokenRequest mRequest;

    public GetTokenRequest(Context context) {
        GetTokenRequestPackage gtrp = new GetTokenRequestPackage().build(context);
        // The code is read under the key "code" through the application context, and
        // TextUtils.isEmpty treats a null value and an empty value alike.
        String code = SharedPreUtils.getString(context.getApplicationContext(), "code");
        if (!TextUtils.isEmpty(code)) {
            hasCode = true;
            mRequest = Auth.GetTokenRequest.newBuilder().setAppVer(gtrp.getApp_ver()).setClientName(gtrp.getClient_name())
                    .setClientSecret(gtrp.getClient_secret()).setCode(code)
                    .setOsLang(gtrp.getOs_lang()).setOsVer(gtrp.getOs_ver()).build();
        } else {
            // No message is built in this branch, so mRequest stays null.
            hasCode = false;
        }

    }



    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "auth/token";
    }
}
