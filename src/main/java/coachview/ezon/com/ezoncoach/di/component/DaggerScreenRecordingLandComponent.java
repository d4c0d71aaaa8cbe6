/*
 * Builds the presenter for VideoEditLandActivity from a ScreenRecordingLandModule and the app-wide
 * AppComponent. initialize wraps six AppComponent accessors in lambdas that cache nothing. It
 * builds a cached ScreenRecordingModel from the repository manager, Gson and Application, and the
 * land module exposes it as ScreenRecordingContract.Model and provides the view. These feed
 * ScreenRecordingLandPresenter along with the error handler, Application, image loader and app
 * manager. inject sets the cached presenter on the activity. The model and contract types are
 * those of the screen-recording component, but each component instance keeps its own cached model.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingLandModule;
import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingLandModule_ProvideScreenRecordingModelFactory;
import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingLandModule_ProvideScreenRecordingViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.model.ScreenRecordingModel;
import coachview.ezon.com.ezoncoach.mvp.model.ScreenRecordingModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingLandPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingLandPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;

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

public final class DaggerScreenRecordingLandComponent implements ScreenRecordingLandComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ScreenRecordingModel> screenRecordingModelProvider;
  private Provider<ScreenRecordingContract.View> provideScreenRecordingViewProvider;
  private Provider<ScreenRecordingContract.Model> provideScreenRecordingModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ScreenRecordingLandPresenter> screenRecordingLandPresenterProvider;

  private DaggerScreenRecordingLandComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A final local, so the lambdas keep the AppComponent reference taken here.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda requests its object from AppComponent on every get and throws
    // NullPointerException with this message if it receives null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    // One Application provider serves both the model factory and the presenter factory.
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck keeps the first model built, so within this component the model is created at
    // most once. Another component instance builds its own.
    this.screenRecordingModelProvider = DoubleCheck.provider(ScreenRecordingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is memoised too; both module provisions use the single module instance taken from
    // the builder.
    this.provideScreenRecordingViewProvider = DoubleCheck.provider(ScreenRecordingLandModule_ProvideScreenRecordingViewFactory.create(builder.screenRecordingLandModule));
    // Gives the land module the cached concrete model to return as the contract interface. It has
    // to come after the line assigning the model provider, or a null provider would be captured.
    this.provideScreenRecordingModelProvider = DoubleCheck.provider(ScreenRecordingLandModule_ProvideScreenRecordingModelFactory.create(builder.screenRecordingLandModule, screenRecordingModelProvider));
    // Needed only by the presenter below, so these three only need to be assigned before it.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Arguments follow the factory's order: contract model, view, error handler, Application,
    // image loader, app manager. Every provider it takes must already be assigned, which is why
    // this line comes last.
    this.screenRecordingLandPresenterProvider = DoubleCheck.provider(ScreenRecordingLandPresenter_Factory.create(provideScreenRecordingModelProvider, provideScreenRecordingViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(VideoEditLandActivity activity) {
    // Creates the presenter on the first call and returns that instance on every later call from
    // this component.
    BaseActivity_MembersInjector.injectMPresenter(activity, screenRecordingLandPresenterProvider.get());
  }

  public static final class Builder {
    private ScreenRecordingLandModule screenRecordingLandModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder screenRecordingLandModule(ScreenRecordingLandModule screenRecordingLandModule) {
      this.screenRecordingLandModule = Preconditions.checkNotNull(screenRecordingLandModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ScreenRecordingLandComponent build() {
      // Throws IllegalStateException naming the missing class if either builder input was never
      // provided.
      Preconditions.checkBuilderRequirement(screenRecordingLandModule, ScreenRecordingLandModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScreenRecordingLandComponent(this);
    }
  }
}
