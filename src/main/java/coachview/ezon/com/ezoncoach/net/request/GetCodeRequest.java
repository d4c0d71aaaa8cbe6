/*
 * Builds the auth/code request from device and app details that GetCodeRequestPackage collects
 * from the Context. It extends BaseRequest rather than BaseTokenRequest and takes no
 * GetTokenListener.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.BaseRequest;
import coachview.ezon.com.ezoncoach.net.entity.GetCodeRequestPackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Auth;

public class GetCodeRequest extends BaseRequest {

    private Auth.GetCodeRequest mRequest;

    public GetCodeRequest(Context context) {
        // GetCodeRequestPackage.build(context) fills the package first. Each getter below then
        // copies one of its values into the protobuf message.
        GetCodeRequestPackage pkg = new GetCodeRequestPackage().build(context);
        // Seven fields are copied one to one. A null from any getter makes the corresponding
        // protobuf setter throw during construction.
        mRequest = Auth.GetCodeRequest.newBuilder()
                .setAppVer(pkg.getApp_ver())
                .setClientName(pkg.getClient_name())
                .setMachineCode(pkg.getMachine_code())
                .setOsLang(pkg.getOs_lang())
                .setOsModel(pkg.getOs_model())
                .setOsSystem(pkg.getOs_system())
                .setOsVer(pkg.getOs_ver())
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "auth/code";
    }

}
