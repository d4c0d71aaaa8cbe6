/*
 * Dagger module that supplies the course package view given at construction, and exposes
 * CoursePackageModel as the contract's Model type, both under activity scope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CoursePackageModule {

    private CoursePackageContract.View view;
    /**
     * The view must be passed in here, since the graph has no other source for it.
     */
    public CoursePackageModule(CoursePackageContract.View view){this.view=view;}

    @ActivityScope
    @Provides
    CoursePackageContract.View provideMainView(){return this.view;}

    @ActivityScope
    @Provides
    CoursePackageContract.Model CoursePackageModel(CoursePackageModel model){return model;}
}
