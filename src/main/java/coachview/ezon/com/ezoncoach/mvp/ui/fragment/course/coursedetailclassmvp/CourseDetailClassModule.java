/*
 * Dagger module that keeps the view it was built with and supplies both that view and the model
 * interface at activity scope, so the presenter's constructor can receive them.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseDetailClassModule {
    private CourseDetailClassContract.View view;

    /**
     * 构建FragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter的构造函数
     *
     * @param view
     */
    public CourseDetailClassModule(CourseDetailClassContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseDetailClassContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CourseDetailClassContract.Model CourseDetailClassModel(CourseDetailClassModel model) {
        return model;
    }
}
