/*
 * Builds the objects that give Course_PackageFragment its presenter. The builder collects a
 * CoursePackageModule and an AppComponent. The constructor chains providers from the app's
 * repository manager through a CoursePackageModel and the module's view into a
 * CoursePackagePresenter, and inject hands that presenter to the fragment. The view and presenter
 * providers are wrapped in DoubleCheck, so each component instance creates them at most once and
 * then reuses them.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_PackageFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoursePackageComponent implements CoursePackageComponent {
  /**
   * Cached presenter provider: the first get builds the presenter, and every later get, including
   * repeated inject calls on this component, returns that same instance.
   */
  private Provider<CoursePackagePresenter> coursePackagePresenterProvider;

  private DaggerCoursePackageComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final CoursePackageModule module = builder.coursePackageModule;
    // Looked up lazily, so appComponent.repositoryManager() runs on each get, and a null result
    // throws NullPointerException with this message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<CoursePackageModel> coursePackageModelProvider = CoursePackageModel_Factory.create(repositoryManagerProvider);
    Provider<CoursePackageContract.View> mainView = () -> Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
    // Caches the module's view, so provideMainView runs at most once for this component.
    Provider<CoursePackageContract.View> provideMainViewProvider = DoubleCheck.provider(mainView);
    this.coursePackagePresenterProvider = DoubleCheck.provider(CoursePackagePresenter_Factory.create(coursePackageModelProvider, provideMainViewProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(Course_PackageFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, coursePackagePresenterProvider.get());
  }

  public static final class Builder {
    private CoursePackageModule coursePackageModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder coursePackageModule(CoursePackageModule coursePackageModule) {
      this.coursePackageModule = Preconditions.checkNotNull(coursePackageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoursePackageComponent build() {
      // Throws IllegalStateException if either setter was skipped. The setters themselves already
      // throw NullPointerException on a null argument.
      Preconditions.checkBuilderRequirement(coursePackageModule, CoursePackageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCoursePackageComponent(this);
    }
  }
}
