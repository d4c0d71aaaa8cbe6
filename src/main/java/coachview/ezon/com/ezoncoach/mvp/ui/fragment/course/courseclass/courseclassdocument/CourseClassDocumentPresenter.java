/*
 * Relays class-id fetches from the view to the model and hands the model's results back to the
 * view. The constructor registers this presenter as the model's listener, with the view's Activity
 * as the model's context. The view must therefore already return a usable Activity when the
 * presenter is built.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CourseClassDocumentPresenter extends BasePresenter<CourseClassDocumentModel, CourseClassDocumentContract.View> implements CourseClassDocumentContract.Listener {


    @Inject
    public CourseClassDocumentPresenter(CourseClassDocumentModel model, CourseClassDocumentContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long classid) {
        mModel.getChoices(classid);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.get_address_response addressResponse) {
        // A null view reference means the result is dropped.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(addressResponse);
        }
    }

    @Override
    public void getChoicesFail(String errorMsg) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(errorMsg);
        }
    }



}
