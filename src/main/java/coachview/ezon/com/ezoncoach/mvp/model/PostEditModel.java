/*
 * Sends a post to the server in one of two forms and reports the result to a listener.
 * buildContext must be called first, because both post methods give the stored context to the
 * request and the reply callbacks call the stored listener. Each post builds a token request that
 * holds a lambda making the HTTP call, then calls getToken on it. A token-invalid reply calls
 * getToken on that same request again. Replies are parsed as protocol buffers, and a parse failure
 * or a false isSuccess both end in a failure callback with an empty message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostZLDRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PostEditModel extends BaseModel implements PostEditContract.Model {
    private Context context;
    private PostEditContract.Listener listener;
    /**
     * Holds the request built most recently by either post method and is replaced on each call;
     * the callbacks use their own holder instead of this field.
     */
    private BaseTokenRequest request;

    @Inject
    public PostEditModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Must run before either post method, because the reply callbacks call listener methods
     * directly.
     */
    public void buildContext(Context context, PostEditContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void postMaraInfo(Long raceCalenderId, String feel, List<EnumerationFile.ZLDSportsType> contentCategories, List<File> fileList, boolean downloadAllowed, Race.EzonMediaType mediaType)
    {
        // The callback reaches its own request through a local holder, which is set here before
        // getToken runs. A second post replaces only the field, not this holder.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new MaraPostRequest(context, feel, mediaType, raceCalenderId, contentCategories, fileList, downloadAllowed, () -> {
                // Multipart upload, where the URL and the file parameters both come from the
                // request built from fileList and the other arguments.
                RetrofitUtil.getHttpService().requestWithFile(self[0].getUrl(), self[0].getFileParmas())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Asks the same request for a token again, so the retry reuses its
                                // URL and parameters.
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.postMaraInfoFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Race.PostThoughtResponse response=null;
                                try {
                                    // If parsing throws, the trace is printed and response stays
                                    // null, which leads into the failure branch.
                                    response= Race.PostThoughtResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Success needs both a parsed reply and isSuccess true. If either
                                // is missing, the listener gets an empty message, unlike onError,
                                // which passes the exception's display text.
                                if(response!=null&&response.getIsSuccess()) {
                                    listener.postMaraInfoSuccess(response);
                                } else {
                                    listener.postMaraInfoFail("");
                                }
                            }
                        });
        });
        request.getToken();
    }

    @Override
    public void postZLDMaraInfo(Long raceCalenderId, String feel, List<EnumerationFile.ZLDSportsType> contentCategories, String videoName, Race.PictureInfoModel picture, boolean downloadAllowed)
    {
        // As in postMaraInfo, the holder is set before getToken so the callback and the token
        // retry reach this request.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new MaraPostZLDRequest(context, feel,raceCalenderId, contentCategories, videoName, picture,downloadAllowed, () -> {
                // Unlike postMaraInfo, this sends no files: the video is given by name and the
                // picture as a PictureInfoModel, all inside the plain parameters.
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.postZLDMaraInfoFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.PostThoughtZldResponse response=null;
                                try {
                                    response= EzonZld.PostThoughtZldResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if(response!=null&&response.getIsSuccess()) {
                                    // The success callback gets the videoName argument rather than
                                    // the parsed reply.
                                    listener.postZLDMaraInfoSuccess(videoName);
                                } else {
                                    listener.postZLDMaraInfoFail("");
                                }
                            }
                        });
        });
        // As in postMaraInfo, getToken is called only after both the holder and the field are set.
        request.getToken();
    }
}
