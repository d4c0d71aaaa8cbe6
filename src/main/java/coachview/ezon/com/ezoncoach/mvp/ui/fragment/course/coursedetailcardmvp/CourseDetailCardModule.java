/*
 * Dagger module that exposes the fragment's view and binds CourseDetailCardModel as the Model
 * interface, both in @ActivityScope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 功能描述：课程套餐详情Module类
 */
@Module
public class CourseDetailCardModule {
    private CourseDetailCardContract.View view;

    /**
     * The view is supplied by whoever builds the module and is handed out unchanged by
     * provideMainView.
     */
    public CourseDetailCardModule(CourseDetailCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseDetailCardContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CourseDetailCardContract.Model CourseDetailCardModel(CourseDetailCardModel model) {
        return model;
    }
}
