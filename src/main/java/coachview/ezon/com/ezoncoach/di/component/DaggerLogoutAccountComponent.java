/*
 * Builds the LogoutAccountActivity presenter and its dependencies from an AppComponent plus a view
 * instance handed straight to the Builder, with no module involved. The Builder is private and
 * exposed only through the LogoutAccountComponent.Builder interface, so callers chain
 * appComponent(), view() and build() through that interface. initialize() turns each AppComponent
 * accessor into a lazy provider, memoizes the model and presenter, and passes six providers to the
 * presenter factory. inject() hands the single cached presenter to the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.model.LogoutAccountModel;
import coachview.ezon.com.ezoncoach.mvp.model.LogoutAccountModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.LogoutAccountPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.LogoutAccountPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LogoutAccountActivity;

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

public final class DaggerLogoutAccountComponent implements LogoutAccountComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Shared by the model factory and the presenter factory, so both receive whatever the same
   * AppComponent accessor returns.
   */
  private Provider<Application> applicationProvider;
  private Provider<LogoutAccountModel> logoutAccountModelProvider;
  private Provider<LogoutAccountContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LogoutAccountPresenter> logoutAccountPresenterProvider;

  private DaggerLogoutAccountComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type, keeping the concrete Builder class hidden.
   */
  public static LogoutAccountComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each of these lambdas calls the AppComponent accessor on every get() and throws
    // NullPointerException with this message if it returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Unlike the module-based components, the model here is memoized, so the same
    // LogoutAccountModel is reused for the life of this component.
    this.logoutAccountModelProvider = DoubleCheck.provider(LogoutAccountModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Wraps the exact view object given to the Builder; the view is never built by this component,
    // so its lifetime belongs to the caller.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Arguments are positional and must follow the factory's create() parameter order: model,
    // view, error handler, application, image loader, app manager. Every provider used here must
    // already be assigned above, or the factory would capture null.
    this.logoutAccountPresenterProvider = DoubleCheck.provider(LogoutAccountPresenter_Factory.create(logoutAccountModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LogoutAccountActivity activity) {
    // Sets the activity's presenter member from the memoized provider, so repeated injections
    // share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, logoutAccountPresenterProvider.get());
  }

  private static final class Builder implements LogoutAccountComponent.Builder {
    private AppComponent appComponent;
    private LogoutAccountContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LogoutAccountContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LogoutAccountComponent build() {
      // Throws IllegalStateException for whichever of appComponent or view was never set; null was
      // already refused by the setters.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, LogoutAccountContract.View.class);
      return new DaggerLogoutAccountComponent(this);
    }
  }
}
