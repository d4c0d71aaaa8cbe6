/*
 * Builds the presenter for CourseCard_NianFragment and puts it into the fragment's mPresenter
 * field. The builder collects the app-wide component and a module carrying the view. initialize
 * chains providers from the repository manager to the model to the presenter, and inject pulls the
 * presenter from the end of that chain.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_NianFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseCardNianComponent implements CourseCardNianComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseCardNianModel> courseCardNianModelProvider;
  private Provider<CourseCardNianContract.View> provideMainViewProvider;
  private Provider<CourseCardNianPresenter> courseCardNianPresenterProvider;

  private DaggerCourseCardNianComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Reads the repository manager from the app component on every call and throws
    // NullPointerException rather than pass on null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not cached, so each get builds a new model, but the cached presenter below asks for one only
    // once.
    this.courseCardNianModelProvider = CourseCardNianModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck keeps the first view returned, so provideMainView runs at most once per
    // component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseCardNianModule_ProvideMainViewFactory.create(builder.courseCardNianModule));
    // Also cached, so injecting a second fragment from the same component hands it this same
    // presenter, still bound to the first view.
    this.courseCardNianPresenterProvider = DoubleCheck.provider(CourseCardNianPresenter_Factory.create(courseCardNianModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CourseCard_NianFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseCardNianPresenterProvider.get());
  }

  public static final class Builder {
    private CourseCardNianModule courseCardNianModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseCardNianModule(CourseCardNianModule courseCardNianModule) {
      this.courseCardNianModule = Preconditions.checkNotNull(courseCardNianModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseCardNianComponent build() {
      // Both checks run before construction, so a builder missing either part throws
      // IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(courseCardNianModule, CourseCardNianModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseCardNianComponent(this);
    }
  }
}
