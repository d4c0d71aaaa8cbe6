/*
 * Runs the personal-center server calls for the signed-in user (sign out, load user info, change
 * profile fields and upload an icon), each reporting to the listener set by buildContext. The
 * profile setters copy the record held by UserSaver, change one field and send the whole record
 * through an update request; updateAll changes five fields in a single request. Each network call
 * wraps its HTTP request in a lambda owned by a token request object, starts it with getToken, and
 * parses the reply in onBusinessNext. In this class only getUserInfo writes to UserSaver, and it
 * saves the fetched record before the listener hears of it.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.SignOutRequest;
import coachview.ezon.com.ezoncoach.net.request.UpdateUserInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.UploadIconRequest;
import coachview.ezon.com.ezoncoach.net.request.UserGetRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Holds no user data of its own beyond the context, listener and latest request; the stored
 * profile lives in UserSaver.
 */
public class PersonCenterModel extends BaseModel implements PersonCenterContract.Model {
    /**
     * Both fields are set by buildContext, which must run before any request: the context goes to
     * each request object and, as an application context, to each subscriber, and the listener
     * receives every result.
     */
    private Context context;
    private PersonCenterContract.Listener listener;
    /**
     * Replaced by each request method before it calls getToken, so it refers to the latest request
     * only; the subscribers retry through their own holder instead.
     */
    private BaseTokenRequest request;

    @Inject
    public PersonCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, PersonCenterContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void signOut() {
        // The lambda reads the request made by this call through holder.
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        // SignOutRequest is built from the context alone; no other payload is passed to it here.
        request = holder[0] = new SignOutRequest(context, () -> RetrofitUtil.getHttpService().requestNoFile(holder[0].getUrl(), holder[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // On an invalid token, getToken is called again on the request that this
                        // call made.
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.signOutFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Sign.SignOutResponse reponse = null;
                        try {
                            reponse = Sign.SignOutResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // If parsing fails or isSuc is false, signOutFail is called with an
                        // empty message.
                        if (reponse != null && reponse.getIsSuc()){
                            listener.signOutSuccess();
                        }else {
                            listener.signOutFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void updateGender(User.UserGender gender) {
        // Starts from the record held in UserSaver, so the update request carries the whole
        // profile with only the gender replaced.
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setGender(gender)
                .build();
        // Results come back through updateGenderSuccess or updateGenderFail, the callbacks that
        // updateInfo uses for every field it sends.
        updateInfo(updateUserInfoRequest);
    }

    @Override
    public void updateHeight(int height) {
        // Every other field is sent as UserSaver holds it. For example, updateHeight(175) on a
        // stored record with weight 60.5 sends height 175 and weight 60.5.
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setHeight(height)
                .build();
        // The height update reports through the gender callbacks as well, since it goes through
        // updateInfo.
        updateInfo(updateUserInfoRequest);
    }

    @Override
    public void updateWeight(float weight) {
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setWeight(weight)
                .build();
        updateInfo(updateUserInfoRequest);
    }

    @Override
    public void updateBirthday(String birthday) {
        // The birthday string is sent as given; no format is checked here.
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setBirthday(birthday)
                .build();
        updateInfo(updateUserInfoRequest);
    }

    @Override
    public void updateNickName(String nickName) {
        // Unlike the other single-field setters, this one goes through updateNickNameInfo, so its
        // result arrives as updateNickNameSuccess or updateNickNameFail.
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setNickName(nickName)
                .build();
        updateNickNameInfo(updateUserInfoRequest);
    }

    @Override
    public void updateSport(String sport) {
        // The sport text goes into the sportsManifesto field of the record.
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setSportsManifesto(sport)
                .build();
        updateInfo(updateUserInfoRequest);
    }

    /**
     * Sets sportsManifesto, gender, birthday, height and weight on one copy of the stored record
     * and sends it as a single update, reported through updateAllSuccess or updateAllFail. The
     * nick name and all other fields keep their stored values.
     */
    @Override
    public void updateAll(String sport, User.UserGender gender, String birthday, int height, float weight) {
        User.GetUserInfoResponse updateUserInfoRequest = UserSaver.getInstance().getUserInfo().toBuilder()
                .setSportsManifesto(sport)
                .setGender(gender)
                .setBirthday(birthday)
                .setHeight(height)
                .setWeight(weight)
                .build();

        // The same request flow as updateInfo, repeated inline so that the results reach the
        // updateAll callbacks.
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        request = holder[0] = new UpdateUserInfoRequest(context, updateUserInfoRequest, () -> RetrofitUtil.getHttpService().requestNoFile(holder[0].getUrl(), holder[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.updateAllFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.UpdateUserInfoResponse reponse = null;
                        try {
                            reponse = User.UpdateUserInfoResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // If parsing fails or isSuc is false, updateAllFail is called with an
                        // empty message.
                        if (reponse != null && reponse.getIsSuc()){
                            listener.updateAllSuccess();
                        }else {
                            listener.updateAllFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void getUserInfo() {
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        // Uses requestNoParams with only the URL, unlike the other calls here, which also send
        // getParams.
        request = holder[0] = new UserGetRequest(context, () -> RetrofitUtil.getHttpService().requestNoParams(holder[0].getUrl())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getUserInfoFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.GetUserInfoResponse reponse = null;
                        try {
                            reponse = User.GetUserInfoResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            // A parse failure is reported as getUserInfoFail; nothing is saved.
                            listener.getUserInfoFail("");
                            return;
                        }
                        // Saving comes before the success callback, so a listener that reads
                        // UserSaver already sees the new record, which the profile setters then
                        // copy.
                        UserSaver.getInstance().saveUserInfo(reponse);
                        listener.getUserInfoSuccess(reponse);
                    }
                }));
        request.getToken();
    }

    @Override
    public void uploadIcon(byte[] data) {
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        // The icon bytes are passed to UploadIconRequest; inside the subscriber, the data
        // parameter of onBusinessNext is the reply and shadows these bytes.
        request = holder[0] = new UploadIconRequest(context, data, () -> RetrofitUtil.getHttpService().requestNoFile(holder[0].getUrl(), holder[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.uploadIconFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.UploadUserIconResponse reponse = null;
                        try {
                            reponse = User.UploadUserIconResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // There is no isSuc check here: any reply that parses counts as success
                        // and is handed over whole, and a parse failure gives uploadIconFail with
                        // an empty message.
                        if (reponse != null) {
                            listener.uploadIconSuccess(reponse);
                        }else {
                            listener.uploadIconFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void updateNickNameInfo(User.GetUserInfoResponse updateUserInfoRequest) {
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        request = holder[0] = new UpdateUserInfoRequest(context, updateUserInfoRequest, () -> RetrofitUtil.getHttpService().requestNoFile(holder[0].getUrl(), holder[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.updateNickNameFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.UpdateUserInfoResponse reponse = null;
                        try {
                            reponse = User.UpdateUserInfoResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // If parsing fails or isSuc is false, updateNickNameFail is called with an
                        // empty message.
                        if (reponse != null && reponse.getIsSuc()){
                            listener.updateNickNameSuccess();
                        }else {
                            listener.updateNickNameFail("");
                        }
                    }
                }));
        request.getToken();
    }

    /**
     * Shared sender for the gender, height, weight, birthday and sport setters. Whichever field
     * changed, success and failure are reported as updateGenderSuccess and updateGenderFail.
     */
    private void updateInfo(User.GetUserInfoResponse updateUserInfoRequest) {
        final BaseTokenRequest[] holder = new BaseTokenRequest[1];
        request = holder[0] = new UpdateUserInfoRequest(context, updateUserInfoRequest, () -> RetrofitUtil.getHttpService().requestNoFile(holder[0].getUrl(), holder[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        holder[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.updateGenderFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.UpdateUserInfoResponse reponse = null;
                        try {
                            reponse = User.UpdateUserInfoResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A reply counts as success only if it parses and its isSuc flag is true;
                        // otherwise updateGenderFail gets an empty message.
                        if (reponse != null && reponse.getIsSuc()){
                            listener.updateGenderSuccess();
                        }else {
                            listener.updateGenderFail("");
                        }
                    }
                }));
        // Starts the request built above; the field now points to it until the next call replaces
        // it.
        request.getToken();
    }
}
