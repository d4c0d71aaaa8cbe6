/*
 * Fetches one page of exercise posts for a cursor and reports either the decoded protobuf or an
 * error message to the listener. buildContext must be called before getChoices, because the
 * request needs the context and every outcome goes to the listener; the presenter does this in its
 * constructor. Each getChoices call builds a new request object holding the cursor and a callback
 * that sends the HTTP request, then calls getToken on it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ExercisecModel extends BaseModel implements ExercisecContract.Model{

    /**
     * Both are set by buildContext and stay null until then; getChoices and its callbacks
     * dereference both.
     */
    private ExercisecContract.Listener listener;
    /**
     * The latest request. The network callback and the token-invalid path read this field rather
     * than a local variable.
     */
    private BaseTokenRequest request;
    private Context context;
    @Inject
    public ExercisecModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, ExercisecContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }



    @Override
    public void getChoices(long updateTime) {
        // The lambda posts request.getUrl() with request.getParams() through the HTTP service and
        // subscribes for a Base.BaseResponse. This method never calls the lambda itself; it only
        // hands it to the request.
        request = new GetExercisecRequest(context, updateTime, ()-> {
            RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // On an invalid token, asks the current request for a token again
                            // instead of reporting a failure to the listener.
                            request.getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.getChoicesFail(apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            // Decodes the payload bytes as GetExerciseGoodListResponse. A parse
                            // failure is only printed and leaves the result null, which is
                            // reported as a failure with an empty message, so the success path
                            // never receives null.
                            EzonZld.GetExerciseGoodListResponse responseParamsList = null;
                            try {
                                responseParamsList = EzonZld.GetExerciseGoodListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (responseParamsList != null) {
                                listener.getChoicesSuccess(responseParamsList);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }
                    });
        });
        // getToken is the only call made after the request is built; nothing is sent before it.
        request.getToken();
    }
}
