/*
 * Builds the presenter for CourseCard_ZengFragment and puts it into the fragment's mPresenter
 * field. The builder takes the app-wide component plus a module holding the view. initialize links
 * providers so the presenter receives a model over the repository manager along with that view,
 * and inject pulls the presenter from the last provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_ZengFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseCardZengComponent implements CourseCardZengComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseCardZengModel> courseCardZengModelProvider;
  private Provider<CourseCardZengContract.View> provideMainViewProvider;
  private Provider<CourseCardZengPresenter> courseCardZengPresenterProvider;

  private DaggerCourseCardZengComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Goes back to the app component on each call and throws NullPointerException if the
    // repository manager comes back null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so each get makes a new model, yet the cached presenter below requests one only
    // once.
    this.courseCardZengModelProvider = CourseCardZengModel_Factory.create(repositoryManagerProvider);
    // Wrapped in DoubleCheck, so the first view is kept and provideMainView is called at most once
    // per component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseCardZengModule_ProvideMainViewFactory.create(builder.courseCardZengModule));
    // Cached as well, so every inject through one component instance passes the same presenter,
    // tied to the first view.
    this.courseCardZengPresenterProvider = DoubleCheck.provider(CourseCardZengPresenter_Factory.create(courseCardZengModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CourseCard_ZengFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseCardZengPresenterProvider.get());
  }

  public static final class Builder {
    private CourseCardZengModule courseCardZengModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseCardZengModule(CourseCardZengModule courseCardZengModule) {
      this.courseCardZengModule = Preconditions.checkNotNull(courseCardZengModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseCardZengComponent build() {
      // Checked before the component exists, so an unset module or app component throws
      // IllegalStateException that names it.
      Preconditions.checkBuilderRequirement(courseCardZengModule, CourseCardZengModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseCardZengComponent(this);
    }
  }
}
