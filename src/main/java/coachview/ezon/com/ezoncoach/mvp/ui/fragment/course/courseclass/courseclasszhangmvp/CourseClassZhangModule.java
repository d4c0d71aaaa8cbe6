/*
 * Provides the fragment's view given at construction and binds the Model interface to
 * CourseClassZhangModel. Both bindings are activity-scoped, so a component hands out one instance
 * of each.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseClassZhangModule {
    private CourseClassZhangContract.View view;

    public CourseClassZhangModule(CourseClassZhangContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseClassZhangContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CourseClassZhangContract.Model CourseClassZhangModel(CourseClassZhangModel model) {
        return model;
    }

}
