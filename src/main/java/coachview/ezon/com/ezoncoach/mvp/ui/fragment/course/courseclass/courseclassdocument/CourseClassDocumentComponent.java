/*
 * Dagger component that injects CourseClass_WenDanFragment. It takes the view and model bindings
 * from CourseClassDocumentModule and everything else from AppComponent, such as the
 * IRepositoryManager the model needs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClass_WenDanFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseClassDocumentModule.class)
public interface CourseClassDocumentComponent {
    void inject(CourseClass_WenDanFragment fragment);

}
