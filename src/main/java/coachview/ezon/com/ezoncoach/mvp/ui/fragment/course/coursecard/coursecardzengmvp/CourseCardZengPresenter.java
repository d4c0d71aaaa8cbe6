/*
 * Sits between the fragment's view and the model. The constructor gives the model the view's
 * Activity and this presenter as listener. getChoices forwards a fetch, and the two callbacks pass
 * results on to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CourseCardZengPresenter extends BasePresenter<CourseCardZengModel, CourseCardZengContract.View> implements CourseCardZengContract.Listener
{
	@Inject
	public CourseCardZengPresenter(CourseCardZengModel model, CourseCardZengContract.View rootView)
	{
		super(model, rootView);
		mModel.buildContext(mRootView.getViewContext(), this);
	}

	public void getChoices(long memberCartId)
	{
		mModel.getChoices(memberCartId);
	}

	@Override
	public void getChoicesSuccess(CoursePackage.member_cart memberCart)
	{
		// Skips delivery when mRootView is null at the moment the reply arrives; the failure
		// callback below does the same.
		if(null != mRootView)
			mRootView.refreshGetChoicesSuccess(memberCart);
	}

	@Override
	public void getChoicesFail(String errMessage)
	{
		if(null != mRootView)
			mRootView.refreshGetChoicesFail(errMessage);
	}
}
