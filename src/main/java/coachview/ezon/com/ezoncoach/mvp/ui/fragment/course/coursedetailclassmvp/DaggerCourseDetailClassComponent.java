/*
 * Builds the presenter for Course_DetailClassFragment and places it in the fragment's mPresenter
 * field. The builder collects the app-wide component and a module that holds the view. initialize
 * connects providers so the presenter gets a model backed by the repository manager plus that
 * view, and inject pulls the presenter from the final provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailClassFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseDetailClassComponent implements CourseDetailClassComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseDetailClassModel> courseDetailClassModelProvider;
  private Provider<CourseDetailClassContract.View> provideMainViewProvider;
  private Provider<CourseDetailClassPresenter> courseDetailClassPresenterProvider;

  private DaggerCourseDetailClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Queries the app component for the repository manager on each call and throws
    // NullPointerException rather than return null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so each get makes a new model, but the cached presenter below asks for just one.
    this.courseDetailClassModelProvider = CourseDetailClassModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck retains the first view, so provideMainView runs at most once for this component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseDetailClassModule_ProvideMainViewFactory.create(builder.courseDetailClassModule));
    // Cached as well, so every inject through one component passes the same presenter, still bound
    // to the first view.
    this.courseDetailClassPresenterProvider = DoubleCheck.provider(CourseDetailClassPresenter_Factory.create(courseDetailClassModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Course_DetailClassFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseDetailClassPresenterProvider.get());
  }

  public static final class Builder {
    private CourseDetailClassModule courseDetailClassModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseDetailClassModule(CourseDetailClassModule courseDetailClassModule) {
      this.courseDetailClassModule = Preconditions.checkNotNull(courseDetailClassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseDetailClassComponent build() {
      // Runs before construction, so a builder lacking the module or the app component throws
      // IllegalStateException naming the missing one.
      Preconditions.checkBuilderRequirement(courseDetailClassModule, CourseDetailClassModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseDetailClassComponent(this);
    }
  }
}
