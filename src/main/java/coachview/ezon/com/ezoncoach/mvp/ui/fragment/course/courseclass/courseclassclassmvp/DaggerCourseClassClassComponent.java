/*
 * Builds the presenter for CourseClassClassFragment and stores it in the fragment's mPresenter
 * field. The builder gathers the app-wide component and a module holding the view. initialize
 * connects providers so the presenter gets a model backed by the repository manager together with
 * that view, and inject takes the presenter from the final provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassClassFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseClassClassComponent implements CourseClassClassComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseClassClassModel> courseClassClassModelProvider;
  private Provider<CourseClassClassContract.View> provideMainViewProvider;
  private Provider<CourseClassClassPresenter> courseClassClassPresenterProvider;

  private DaggerCourseClassClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Looks up the repository manager on each call and fails with NullPointerException instead of
    // returning null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not cached, so each get yields a fresh model, but the cached presenter below takes one only
    // once.
    this.courseClassClassModelProvider = CourseClassClassModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck stores the first view, so provideMainView runs at most once for this component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseClassClassModule_ProvideMainViewFactory.create(builder.courseClassClassModule));
    // Also cached, so repeated inject calls on one component give every fragment the same
    // presenter, bound to the first view.
    this.courseClassClassPresenterProvider = DoubleCheck.provider(CourseClassClassPresenter_Factory.create(courseClassClassModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CourseClassClassFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseClassClassPresenterProvider.get());
  }

  public static final class Builder {
    private CourseClassClassModule courseClassClassModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseClassClassModule(CourseClassClassModule courseClassClassModule) {
      this.courseClassClassModule = Preconditions.checkNotNull(courseClassClassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseClassClassComponent build() {
      // Runs before construction, so leaving out either part throws IllegalStateException naming
      // the missing class.
      Preconditions.checkBuilderRequirement(courseClassClassModule, CourseClassClassModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseClassClassComponent(this);
    }
  }
}
