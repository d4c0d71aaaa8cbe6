/*
 * Assembles the presenter for PictureEditActivity with Dagger and injects it. Two providers come
 * from PicEditModule, one for the view and one for the contract model. The module's model method
 * receives the concrete PicEditModel, which is built from the repository manager, Gson and
 * Application taken from AppComponent. The presenter is built from the module's contract model,
 * the module's view and further AppComponent services, and every step in this chain is memoized.
 * The Builder must receive the module and the AppComponent before build() succeeds.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.di.module.PicEditModule;
import coachview.ezon.com.ezoncoach.di.module.PicEditModule_ProvidePicEditModelFactory;
import coachview.ezon.com.ezoncoach.di.module.PicEditModule_ProvidePicEditViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PicEditModel;
import coachview.ezon.com.ezoncoach.mvp.model.PicEditModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PicEditPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PicEditPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PictureEditActivity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPicEditComponent implements PicEditComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PicEditModel> picEditModelProvider;
  private Provider<PicEditContract.View> providePicEditViewProvider;
  private Provider<PicEditContract.Model> providePicEditModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PicEditPresenter> picEditPresenterProvider;

  private DaggerPicEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured once so all the lambdas below read from the AppComponent held at construction time.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda re-queries its AppComponent getter on every get() and throws a
    // NullPointerException with this message if that getter returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete model is memoized, so the first get() builds it from the three services and
    // later calls reuse it.
    this.picEditModelProvider = DoubleCheck.provider(PicEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's view method runs at most once per component instance because of DoubleCheck.
    this.providePicEditViewProvider = DoubleCheck.provider(PicEditModule_ProvidePicEditViewFactory.create(builder.picEditModule));
    // Passes the module and the concrete model provider to the module's model method, which
    // returns the contract Model type. Memoizing it keeps the conversion to one call.
    this.providePicEditModelProvider = DoubleCheck.provider(PicEditModule_ProvidePicEditModelFactory.create(builder.picEditModule, picEditModelProvider));
    // The error handler, image loader and app manager are not cached here; each get() asks
    // AppComponent again.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The presenter receives the module-provided contract model, not the concrete model provider
    // directly. Parameter order is model, view, error handler, Application, ImageLoader,
    // AppManager, and the result is memoized.
    this.picEditPresenterProvider = DoubleCheck.provider(PicEditPresenter_Factory.create(providePicEditModelProvider, providePicEditViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PictureEditActivity activity) {
    // The presenter comes from the cached provider, so injecting again through this component
    // yields the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, picEditPresenterProvider.get());
  }

  /**
   * Fluent builder. Setters throw a NullPointerException on null and keep the most recent value if
   * called again.
   */
  public static final class Builder {
    private PicEditModule picEditModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder picEditModule(PicEditModule picEditModule) {
      this.picEditModule = Preconditions.checkNotNull(picEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PicEditComponent build() {
      // Throws an IllegalStateException if the module or AppComponent is missing, so initialize()
      // never sees either as null.
      Preconditions.checkBuilderRequirement(picEditModule, PicEditModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPicEditComponent(this);
    }
  }
}
