/*
 * Dagger module that supplies the View and Model of the course-class contract to an ActivityScope
 * component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

//注入
@Module
public class CourseClassClassModule {
    /**
     * The view passed in at construction. It is returned unchanged to every injection point that
     * asks for the contract's View.
     */
    private CourseClassClassContract.View view;

    public CourseClassClassModule(CourseClassClassContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseClassClassContract.View provideMainView() {
        return view;
    }

    @ActivityScope
    @Provides
    CourseClassClassContract.Model CourseClassClassModel(CourseClassClassModel model) {
        return model;
    }
}
