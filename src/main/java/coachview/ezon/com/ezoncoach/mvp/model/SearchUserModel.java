/*
 * Searches for users and changes follow state on the server, reporting every result to a
 * SearchUserContract listener. buildContext must run before either operation, since both read the
 * stored context and listener. Each operation builds a token request whose lambda sends the
 * request's URL and params, parses the reply into the matching protobuf type and picks a success
 * or failure callback. The method then calls getToken to start it. When the server reports an
 * invalid token, the subscriber calls getToken again on that same request rather than on the
 * shared field.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetFollowOrFansStateRequest;
import coachview.ezon.com.ezoncoach.net.request.SearchMainRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchUserModel extends BaseModel implements SearchUserContract.Model {

    @Inject
    public SearchUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private Context context;
    private SearchUserContract.Listener listener;
    private List<User.UserCommonInfo> list;
    /**
     * Shared by searchUser and setFollowOrFansState. Each call replaces it, but pending callbacks
     * read their own request from a local holder.
     */
    private BaseTokenRequest tokenRequest;

    /**
     * Call once before searchUser or setFollowOrFansState. It stores the context that every
     * request and subscriber is built with, stores the listener that receives every result, and
     * starts an empty list.
     */
    public void buildContext(Context context, SearchUserContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @Override
    public void searchUser(String keywords, int searchType, long updateTime) {
        // The lambda reads its own request from the holder when it runs, so a later call made
        // before the token arrives does not change the URL and params this callback sends.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new SearchMainRequest(context, keywords, searchType, updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries with this call's own search request, not with whatever the
                        // shared field holds by now.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Network or server errors carry the exception's display message to the
                        // listener.
                        listener.searchUserFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse searchResponse = null;
                        try {
                            searchResponse = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A null response here means the bytes failed to parse, and that case is
                        // reported with an empty message.
                        if (searchResponse != null) {
                            // An updateTime of 0 means a fresh search and calls searchUserSuccess.
                            // Any other value, for example 1500, calls searchUserMoreSuccess.
                            if (updateTime == 0) {
                                listener.searchUserSuccess(searchResponse);
                            } else {
                                listener.searchUserMoreSuccess(searchResponse);
                            }
                        } else {
                            listener.searchUserFail("");
                        }
                    }
                }));
        // Called after the holder is filled, so the lambda reaches the request built on the line
        // above.
        request[0].getToken();
    }

    /**
     * Sends a follow or unfollow for userId. Only userId and follow go into the request; position
     * and pre return unchanged in getFollowOrFansStateSuccess, so for example position 3 comes
     * back as 3.
     */
    @Override
    public void setFollowOrFansState(int position, long userId, int pre, boolean follow) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new GetFollowOrFansStateRequest(context, userId, follow, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Asks for a token again on this call's own follow request.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getFollowOrFansStateFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.FollowResponse followResponse = null;
                        try {
                            followResponse = EzonZld.FollowResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // Success needs both a parsed reply and getIsSuccess true. A reply that
                        // parses but reports false fails with its toString text, and a reply that
                        // fails to parse fails with an empty message.
                        if (followResponse != null && followResponse.getIsSuccess()) {
                            listener.getFollowOrFansStateSuccess(position, follow, pre);
                        } else {
                            listener.getFollowOrFansStateFail(followResponse != null ? followResponse.toString() : "");
                        }
                    }
                }));
        request[0].getToken();
    }
}
