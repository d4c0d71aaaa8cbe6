/*
 * Builds the presenter for Course_DetailCardFragment and sets it into the fragment's mPresenter
 * field. The builder gathers the app-wide component and a module that carries the view. initialize
 * links providers from the repository manager to the model to the presenter, and inject takes the
 * presenter from the last link.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailCardFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseDetailCardComponent implements CourseDetailCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseDetailCardModel> courseDetailCardModelProvider;
  private Provider<CourseDetailCardContract.View> provideMainViewProvider;
  private Provider<CourseDetailCardPresenter> courseDetailCardPresenterProvider;

  private DaggerCourseDetailCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Reads the repository manager from the app component each time and throws
    // NullPointerException if it is null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not cached, so each get returns a new model, though the cached presenter below asks for one
    // only once.
    this.courseDetailCardModelProvider = CourseDetailCardModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck holds on to the first view, so provideMainView is called at most once per
    // component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseDetailCardModule_ProvideMainViewFactory.create(builder.courseDetailCardModule));
    // Also cached, so injecting more than one fragment from this component shares a single
    // presenter tied to the first view.
    this.courseDetailCardPresenterProvider = DoubleCheck.provider(CourseDetailCardPresenter_Factory.create(courseDetailCardModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Course_DetailCardFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseDetailCardPresenterProvider.get());
  }

  public static final class Builder {
    private CourseDetailCardModule courseDetailCardModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseDetailCardModule(CourseDetailCardModule courseDetailCardModule) {
      this.courseDetailCardModule = Preconditions.checkNotNull(courseDetailCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseDetailCardComponent build() {
      // Both run before construction, so omitting either setter call makes build throw
      // IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(courseDetailCardModule, CourseDetailCardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseDetailCardComponent(this);
    }
  }
}
