/*
 * Dagger factory that builds CourseDetailCardModel for the graph from a provider of
 * IRepositoryManager.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class CourseDetailCardModel_Factory implements Factory<CourseDetailCardModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CourseDetailCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }



    @Override
    public CourseDetailCardModel get() {
        // Each get() creates a new model and asks the provider for a repository manager again; the
        // model still needs buildContext before use.
        return new CourseDetailCardModel(repositoryManagerProvider.get());
    }

    public static CourseDetailCardModel_Factory create(Provider<IRepositoryManager> repositoryManager) {
        return  new CourseDetailCardModel_Factory(repositoryManager);
    }
}
