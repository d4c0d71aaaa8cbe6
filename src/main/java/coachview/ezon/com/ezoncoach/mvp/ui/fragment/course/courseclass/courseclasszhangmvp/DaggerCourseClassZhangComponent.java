/*
 * Builds the presenter for CourseClassZhangFragment and writes it into the fragment's mPresenter
 * field. The builder takes the app-wide component and a module holding the view. initialize chains
 * providers so the presenter receives a model over the repository manager along with that view,
 * and inject reads the presenter from the last provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassZhangFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseClassZhangComponent implements CourseClassZhangComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseClassZhangModel> courseClassZhangModelProvider;
  private Provider<CourseClassZhangContract.View> provideMainViewProvider;
  private Provider<CourseClassZhangPresenter> courseClassZhangPresenterProvider;

  private DaggerCourseClassZhangComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Fetches the repository manager from the app component on each call and throws
    // NullPointerException rather than pass null along.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so each get creates a new model, but the cached presenter below requests just one.
    this.courseClassZhangModelProvider = CourseClassZhangModel_Factory.create(repositoryManagerProvider);
    // The first view is kept by DoubleCheck, so provideMainView runs at most once per component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseClassZhangModule_ProvideMainViewFactory.create(builder.courseClassZhangModule));
    // Cached too, so every inject on one component instance supplies the same presenter, bound to
    // the first view.
    this.courseClassZhangPresenterProvider = DoubleCheck.provider(CourseClassZhangPresenter_Factory.create(courseClassZhangModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CourseClassZhangFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseClassZhangPresenterProvider.get());
  }

  public static final class Builder {
    private CourseClassZhangModule courseClassZhangModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseClassZhangModule(CourseClassZhangModule courseClassZhangModule) {
      this.courseClassZhangModule = Preconditions.checkNotNull(courseClassZhangModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseClassZhangComponent build() {
      // Checked before the component is created, so a missing module or app component throws
      // IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(courseClassZhangModule, CourseClassZhangModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseClassZhangComponent(this);
    }
  }
}
