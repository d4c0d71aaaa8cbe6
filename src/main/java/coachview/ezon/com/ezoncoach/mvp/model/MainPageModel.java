/*
 * Loads pages of runner thought entries and sends like requests, reporting each outcome to a
 * listener supplied through buildContext, which must be called before any request because it sets
 * the context, the listener and the shared result list. Each operation builds a BaseTokenRequest
 * and hands it a lambda that sends the HTTP call and parses the protobuf reply. getToken() is
 * called on that request right away, and again whenever the server reports an invalid token.
 * runnerMine loads the first page and resets paging. runnerMineMore uses the update time from the
 * last reply as a cursor and keeps a second time value so the same page is not requested twice.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.RunnerMienRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPageModel extends BaseModel implements MainPageContract.Model {

    private Context context;
    private MainPageContract.Listener listener;

    private BaseTokenRequest request;
    /**
     * Cursor taken from the last list reply; runnerMineMore sends it to ask for the page after it.
     */
    private long updateTime = 0;
    /**
     * Cursor of the page runnerMineMore last asked for. While it equals updateTime that page is
     * already requested, so further calls are skipped; resetting it to 0 allows a retry.
     */
    private long forUpdateTime = 0;
    /**
     * One list instance is reused and handed to the listener on every success, so it holds only
     * the latest page and changes again on the next reply.
     */
    private List<Race.RunnerThoughtModel> list;

    @Inject
    public MainPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Creates a fresh list, so any page held before is dropped from this model.
     */
    public void buildContext(Context context, MainPageContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @Override
    public void runnerMine(boolean isJustMe) {
        // Clears the paging guard, so the first runnerMineMore after this reload always sends
        // unless updateTime is still 0.
        forUpdateTime = 0;
        // A one-element array lets the lambda and the subscriber refer to the request object
        // created in this same statement, which a plain local variable cannot do in its own
        // initializer.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, 0L, 0L, () -> RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

            @Override
            protected void onTokenInvalidError() {
                // Asks for a token again when the server rejects the current one, so the call can
                // be retried.
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                listener.getRunnerMineFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                Race.GetRunnerMienListResponse response = null;
                try {
                    response = Race.GetRunnerMienListResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                // If parsing fails, response stays null and the listener gets neither success nor
                // failure.
                if (response != null) {
                    list.clear();

                    if (response.getThoughtListCount() > 0) {
                        list.addAll(response.getThoughtListList());
                    }
                    // The cursor is updated even when the page is empty.
                    updateTime = response.getUpdateTime();

                    listener.getRunnerMineSuccess(list, response.getIsEnd());
                }
            }
        }));
        request.getToken();
    }

    @Override
    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new MaraPostLikeRequest(context, runnerThoughtModel, () -> RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                listener.getMaraPostLikeFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                Race.UpdateThumbResponse response = null;
                try {
                    response = Race.UpdateThumbResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                // An unparsable reply or isSuccess false are both reported as failure with an
                // empty message.
                if (response != null && response.getIsSuccess()) {
                    listener.getMaraPostLikeSuccess(runnerThoughtModel.getRaceRunnerThought(), response.getUserThumbUpId());
                } else {
                    listener.getMaraPostLikeFail("");
                }
            }
        }));
        request.getToken();
    }

    @Override
    public void runnerMineMore(boolean isJustMe) {
        // Example: after the first page updateTime is 500 and forUpdateTime is 0, so this call
        // sends with cursor 500 and sets forUpdateTime to 500. A second call before any reply
        // finds 500 == 500 and does nothing.
        if (updateTime != forUpdateTime) {
            forUpdateTime = updateTime;
            final BaseTokenRequest[] self = new BaseTokenRequest[1];
            request = self[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, updateTime, 0L, () -> RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                @Override
                protected void onTokenInvalidError() {
                    self[0].getToken();
                }

                @Override
                protected void onError(ApiException apiException) {
                    // Reopens the guard so the same page can be asked for again after an error.
                    forUpdateTime = 0;
                    listener.getRunnerMineMoreFail(apiException.getDisplayMessage());
                }

                @Override
                protected void onBusinessNext(byte[] data) {
                    Race.GetRunnerMienListResponse response = null;
                    try {
                        response = Race.GetRunnerMienListResponse.parseFrom(data);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                    // An empty or unparsable page leaves the list and cursor unchanged and only
                    // reopens the guard, without notifying the listener.
                    if (response != null && response.getThoughtListCount() > 0) {
                        list.clear();
                        list.addAll(response.getThoughtListList());
                        updateTime = response.getUpdateTime();

                        listener.getRunnerMineMoreSuccess(list, response.getIsEnd());
                    } else {
                        forUpdateTime = 0;
                    }
                }
            }));
            request.getToken();
        }
    }
}
