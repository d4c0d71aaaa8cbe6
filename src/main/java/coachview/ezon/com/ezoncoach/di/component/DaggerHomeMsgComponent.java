/*
 * Provides a HomeMsgActivity with its HomeMsgPresenter. A caller gets the HomeMsgComponent.Builder
 * interface from builder(), supplies the AppComponent and the activity's view, and calls build,
 * which insists on both. initialize turns AppComponent services into forwarding providers and
 * memoizes a model built from the repository manager, Gson and Application. It also memoizes a
 * presenter that receives the view, error handler, image loader, app manager and Application. The
 * presenter is created on the first inject and reused by any later inject through the same
 * component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeMsgModel;
import coachview.ezon.com.ezoncoach.mvp.model.HomeMsgModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeMsgPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeMsgPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.HomeMsgActivity;

import com.google.gson.Gson;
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

public final class DaggerHomeMsgComponent implements HomeMsgComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeMsgModel> homeMsgModelProvider;
  private Provider<HomeMsgContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  /**
   * Caches the presenter after its first creation, so every inject on this component receives the
   * same one.
   */
  private Provider<HomeMsgPresenter> homeMsgPresenterProvider;

  private DaggerHomeMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeMsgComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Memoized, giving one HomeMsgModel per component, built the first time it is requested.
    this.homeMsgModelProvider = DoubleCheck.provider(HomeMsgModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the exact view object the builder received; build has already ruled out null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    // Each service lambda re-reads the AppComponent on every get and throws NullPointerException
    // on a null result.
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The model provider is passed with its own type, with no raw cast; all six providers must be
    // assigned above this line because the factory holds their current values.
    this.homeMsgPresenterProvider = DoubleCheck.provider(HomeMsgPresenter_Factory.create(homeMsgModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeMsgActivity activity) {
    // Uses the activity-side injector to set the presenter on the activity.
    BaseActivity_MembersInjector.injectMPresenter(activity, homeMsgPresenterProvider.get());
  }

  private static final class Builder implements HomeMsgComponent.Builder {
    private AppComponent appComponent;
    private HomeMsgContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeMsgContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeMsgComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A missing view means IllegalStateException here and no component.
      Preconditions.checkBuilderRequirement(view, HomeMsgContract.View.class);
      return new DaggerHomeMsgComponent(this);
    }
  }
}
