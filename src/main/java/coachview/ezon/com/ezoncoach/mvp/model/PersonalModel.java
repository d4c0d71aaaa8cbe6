/*
 * Loads one user's profile for the personal screen and reports it to a listener. buildContext must
 * run before getUserInfo. getUserInfo builds a GetUserInfoRequest whose lambda sends the request's
 * URL and params over HTTP, then calls getToken on it. The subscriber parses the bytes as
 * GetUserInfoByUserIdResponse and calls getUserInfoSuccess or getUserInfoFail. The Gson and
 * Application fields are set by field injection after construction and cleared in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetUserInfoRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class PersonalModel extends BaseModel implements PersonalContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    private Context context;
    private PersonalContract.Listener listener;
    /**
     * The lambda and callbacks read this field when they run, not a local copy. If getUserInfo is
     * called again before an earlier lambda runs, both use the newer request.
     */
    private BaseTokenRequest request;

    @Inject
    public PersonalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, PersonalContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Drops the injected references after BaseModel's own cleanup; context, listener and request
     * are left as they were.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void getUserInfo(long userId) {
        request = new GetUserInfoRequest(context, userId, () ->
                RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getUserInfoFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                User.GetUserInfoByUserIdResponse resp = null;
                                try {
                                    resp = User.GetUserInfoByUserIdResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A parse failure reaches getUserInfoFail with an empty message
                                // rather than going unreported.
                                if (resp != null) {
                                    listener.getUserInfoSuccess(resp);
                                } else {
                                    listener.getUserInfoFail("");
                                }
                            }
                        }));
        request.getToken();
    }
}
