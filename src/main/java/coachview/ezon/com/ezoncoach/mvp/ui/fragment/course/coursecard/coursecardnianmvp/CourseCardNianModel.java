/*
 * Fetches one member_cart by id. getChoices wraps the id in a token-aware request whose listener
 * lambda sends the HTTP call; the reply is then decoded and passed to the listener as success or
 * failure. buildContext must run before getChoices, because the lambda and the subscriber read the
 * stored context and listener; the presenter does this in its constructor. The request field is
 * shared between getChoices and the lambda, which reads its URL and params when it runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class CourseCardNianModel extends BaseModel implements CourseCardNianContract.Model
{
	private BaseTokenRequest request;
	private Context context;
	private CourseCardNianContract.Listener listener;

	@Inject
	public CourseCardNianModel(IRepositoryManager repositoryManager)
	{
		super(repositoryManager);
	}

	public void buildContext(Context context, CourseCardNianContract.Listener listener)
	{
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void getChoices(long memberCartId)
	{
		// The field is assigned before getToken is called below, so the lambda reads getUrl and
		// getParams from this request when it runs.
		request = new GetCourseCardNianRequest(context, memberCartId, () ->
				RetrofitUtil.getHttpService()
						.requestNoFile(request.getUrl(), request.getParams())
						.compose(new RetrofitUtil.CommonOptions<>())
						.subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
						{
							@Override
							protected void onTokenInvalidError()
							{
								// A rejected token restarts the token step of the same request
								// instead of reporting a failure to the listener.
								request.getToken();
							}

							@Override
							protected void onError(ApiException apiException)
							{
								listener.getChoicesFail(apiException.getDisplayMessage());
							}

							@Override
							protected void onBusinessNext(byte[] bytes)
							{
								CoursePackage.member_cart memberCart = null;
								try
								{
									memberCart = CoursePackage.member_cart.parseFrom(bytes);
								}
								catch(InvalidProtocolBufferException e)
								{
									e.printStackTrace();
								}
								// A body that fails to parse leaves memberCart null, so it goes
								// down the failure callback rather than reaching the view as a
								// cart.
								if(memberCart != null)
									listener.getChoicesSuccess(memberCart);
								else
									listener.getChoicesFail("");
							}
						}));
		request.getToken();
	}
}
