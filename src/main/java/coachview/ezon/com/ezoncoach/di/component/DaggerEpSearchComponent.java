/*
 * Builds the presenter for EpSearchActivity from AppComponent services and the activity's view. A
 * Builder, seen only through the EpSearchComponent.Builder interface, takes both inputs, and
 * build() checks them. initialize wraps six AppComponent accessors as lazy providers. Three of
 * them feed a cached EpSearchModel, and the presenter receives that model, the view and four more
 * services. inject() then passes the one cached presenter to the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchModel;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpSearchActivity;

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

@SuppressWarnings("unchecked")
public final class DaggerEpSearchComponent implements EpSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Read by both the model factory and the presenter factory. Since the lambda caches nothing,
   * each of them obtains the Application through its own call to the AppComponent.
   */
  private Provider<Application> applicationProvider;
  private Provider<EpSearchModel> epSearchModelProvider;
  private Provider<EpSearchContract.View> viewProvider;
  /**
   * Used only by the presenter factory, as is each of the next two providers.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<EpSearchPresenter> epSearchPresenterProvider;

  private DaggerEpSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static EpSearchComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Every AppComponent lambda here defers the accessor call to get() and throws
    // NullPointerException, with this message, if the AppComponent returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Cached by DoubleCheck, so one EpSearchModel exists per component, built from the repository
    // manager, Gson and Application providers.
    this.epSearchModelProvider = DoubleCheck.provider(EpSearchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the exact view object passed to the Builder each time.
    this.viewProvider = InstanceFactory.create(builder.view);
    // These three providers are independent of the model and view, so their place in the sequence
    // matters only in coming before the presenter line.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Needs all six provider fields assigned first, in the argument order model, view, error
    // handler, application, image loader and app manager. The raw cast removes the model
    // provider's generic type, and the presenter is cached per component.
    this.epSearchPresenterProvider = DoubleCheck.provider(EpSearchPresenter_Factory.create((Provider) epSearchModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(EpSearchActivity activity) {
    // Every activity injected through one component receives the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, epSearchPresenterProvider.get());
  }

  /**
   * Private, so callers reach it only through builder() as the interface type. Repeated setter
   * calls keep the last value.
   */
  private static final class Builder implements EpSearchComponent.Builder {
    private AppComponent appComponent;
    private EpSearchContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EpSearchContract.View view) {
      // Rejects a null view with NullPointerException immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EpSearchComponent build() {
      // Throws IllegalStateException if the AppComponent or the view was never given.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EpSearchContract.View.class);
      // A new component, with new cached model and presenter, is created on every build().
      return new DaggerEpSearchComponent(this);
    }
  }
}
