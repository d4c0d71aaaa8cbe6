/*
 * Supplies LocalVideoListFragment with a VideoListPresenter that needs six inputs. From
 * AppComponent it takes the repository manager, Gson, Application, RxErrorHandler, ImageLoader and
 * AppManager; from VideoListModule it takes the view and the model contract. The concrete
 * VideoListModel is built from the repository manager, Gson and Application. The module then
 * exposes that model as VideoListContract.Model, and the presenter consumes that contract. The
 * Builder requires the module and the AppComponent. The model, model contract, view and presenter
 * are each memoized per component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.di.module.VideoListModule;
import coachview.ezon.com.ezoncoach.di.module.VideoListModule_ProvideMainModelFactory;
import coachview.ezon.com.ezoncoach.di.module.VideoListModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoListModel;
import coachview.ezon.com.ezoncoach.mvp.model.VideoListModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoListPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoListPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.LocalVideoListFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoListComponent implements VideoListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<VideoListModel> videoListModelProvider;
  private Provider<VideoListContract.View> provideMainViewProvider;
  private Provider<VideoListContract.Model> provideMainModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<VideoListPresenter> videoListPresenterProvider;

  private DaggerVideoListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each AppComponent-backed provider in this method calls its accessor on every get() without
    // caching, and throws NullPointerException with the shared message when the accessor returns
    // null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // It is cached, so one VideoListModel serves the whole component no matter how often it is
    // requested.
    this.videoListModelProvider = DoubleCheck.provider(VideoListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMainViewProvider = DoubleCheck.provider(VideoListModule_ProvideMainViewFactory.create(builder.videoListModule));
    // The module receives the cached VideoListModel provider and maps it to the contract type. It
    // must run after that provider is set, because the factory captures it now.
    this.provideMainModelProvider = DoubleCheck.provider(VideoListModule_ProvideMainModelFactory.create(builder.videoListModule, videoListModelProvider));
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Argument order must match the presenter factory: model contract, view, error handler,
    // application, image loader, app manager. Every provider passed here has to be assigned above,
    // or the factory would capture null.
    this.videoListPresenterProvider = DoubleCheck.provider(VideoListPresenter_Factory.create(provideMainModelProvider, provideMainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LocalVideoListFragment fragment) {
    // The first call builds the whole chain (model, contract, view, presenter), and the resulting
    // presenter is set on the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, videoListPresenterProvider.get());
  }

  public static final class Builder {
    private VideoListModule videoListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoListModule(VideoListModule videoListModule) {
      this.videoListModule = Preconditions.checkNotNull(videoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VideoListComponent build() {
      // Throws IllegalStateException naming the type when VideoListModule or AppComponent was
      // never set; the setters reject null values with NullPointerException.
      Preconditions.checkBuilderRequirement(videoListModule, VideoListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoListComponent(this);
    }
  }
}
