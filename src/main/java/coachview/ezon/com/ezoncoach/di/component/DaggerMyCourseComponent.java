/*
 * Builds MyCourseActivity's presenter from an AppComponent and a view object passed directly to
 * the Builder, without a module. The concrete Builder is private and is reached only through
 * MyCourseComponent.Builder, so callers use the interface's appComponent(), view() and build().
 * initialize() wraps each needed AppComponent accessor in a lazy provider, memoizes the model,
 * wraps the given view, and memoizes a presenter built from six providers. inject() places that
 * single presenter on the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.MyCourseModel;
import coachview.ezon.com.ezoncoach.mvp.model.MyCourseModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.MyCoursePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.MyCoursePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MyCourseActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyCourseComponent implements MyCourseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Used twice, by the model factory and the presenter factory, so both receive the same
   * accessor's result.
   */
  private Provider<Application> applicationProvider;
  private Provider<MyCourseModel> myCourseModelProvider;
  private Provider<MyCourseContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<MyCoursePresenter> myCoursePresenterProvider;

  private DaggerMyCourseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Declared with the interface return type, so the concrete Builder never leaks to callers.
   */
  public static MyCourseComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // These lambdas all call AppComponent on every get(), caching nothing, and throw
    // NullPointerException with this message on a null result.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Memoized here, so the same MyCourseModel lives as long as this component, unlike the
    // module-based components, which build a model per get().
    this.myCourseModelProvider = DoubleCheck.provider(MyCourseModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Holds exactly the view object passed to the Builder; the component does not create or own
    // the view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    // Positional arguments must follow the factory's create() order: model, view, error handler,
    // app manager, application, image loader. Each provider must already be assigned above, since
    // a null captured here would only fail later, when get() is called.
    this.myCoursePresenterProvider = DoubleCheck.provider(MyCoursePresenter_Factory.create(myCourseModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(MyCourseActivity activity) {
    // Later inject() calls reuse the cached presenter rather than building another.
    BaseActivity_MembersInjector.injectMPresenter(activity, myCoursePresenterProvider.get());
  }

  private static final class Builder implements MyCourseComponent.Builder {
    private AppComponent appComponent;
    private MyCourseContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MyCourseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyCourseComponent build() {
      // Throws IllegalStateException for whichever of appComponent or view was skipped; a null
      // argument was already refused by the setters.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MyCourseContract.View.class);
      return new DaggerMyCourseComponent(this);
    }
  }
}
