/*
 * Builds the presenter for CourseClass_WenDanFragment and places it in the fragment's mPresenter
 * field. The builder collects the app-wide component and a module that carries the view.
 * initialize wires the providers so the presenter gets a model built over the repository manager
 * plus that view, and inject fetches the presenter from the end of the chain.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClass_WenDanFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseClassDocumentComponent implements CourseClassDocumentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CourseClassDocumentModel> courseClassDocumentModelProvider;
  private Provider<CourseClassDocumentContract.View> provideMainViewProvider;
  private Provider<CourseClassDocumentPresenter> courseClassDocumentPresenterProvider;

  private DaggerCourseClassDocumentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks the app component for the repository manager on every call and throws
    // NullPointerException if that returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left unscoped, so each get builds a new model, though the cached presenter below asks for
    // only one.
    this.courseClassDocumentModelProvider = CourseClassDocumentModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck keeps the first view it gets, so the module's provideMainView runs no more than
    // once per component.
    this.provideMainViewProvider = DoubleCheck.provider(CourseClassDocumentModule_ProvideMainViewFactory.create(builder.courseClassDocumentModule));
    // Also cached, so a second inject from the same component hands over the identical presenter,
    // still holding the first view.
    this.courseClassDocumentPresenterProvider = DoubleCheck.provider(CourseClassDocumentPresenter_Factory.create(courseClassDocumentModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CourseClass_WenDanFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, courseClassDocumentPresenterProvider.get());
  }

  public static final class Builder {
    private CourseClassDocumentModule courseClassDocumentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseClassDocumentModule(CourseClassDocumentModule courseClassDocumentModule) {
      this.courseClassDocumentModule = Preconditions.checkNotNull(courseClassDocumentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseClassDocumentComponent build() {
      // Both checks come before construction, so a builder without the module or the app component
      // throws IllegalStateException that names what is missing.
      Preconditions.checkBuilderRequirement(courseClassDocumentModule, CourseClassDocumentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseClassDocumentComponent(this);
    }
  }
}
