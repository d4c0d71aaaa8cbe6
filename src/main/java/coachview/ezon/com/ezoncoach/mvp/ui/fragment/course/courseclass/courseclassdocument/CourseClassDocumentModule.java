/*
 * Supplies the fragment's view, held from construction, and binds the Model interface to
 * CourseClassDocumentModel. Both bindings are activity-scoped, so one component reuses the same
 * instance of each.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseClassDocumentModule {
    private CourseClassDocumentContract.View view;

    public CourseClassDocumentModule(CourseClassDocumentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseClassDocumentContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CourseClassDocumentContract.Model CourseClassDocumentModel(CourseClassDocumentModel model) {
        return model;
    }

}
