/*
 * Assembles the presenter for MainActivity2 from a MainModule and an AppComponent. initialize()
 * turns each AppComponent accessor it needs into a lazy provider: repository manager, Gson, error
 * handler, app manager, application and image loader. The model is built from the repository
 * manager and Gson, the module supplies the view, and the presenter combines the model, the view
 * and four app-wide services. The view and presenter providers are memoized, so one component
 * instance yields one presenter, which inject() sets on the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.di.module.MainModule;
import coachview.ezon.com.ezoncoach.di.module.MainModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.MainContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainModel;
import coachview.ezon.com.ezoncoach.mvp.model.MainModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity2;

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

public final class DaggerMainComponent implements MainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<MainModel> mainModelProvider;
  private Provider<MainContract.View> provideMainViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Every lambda below delegates to AppComponent on each get() without caching, and converts a
    // null return into a NullPointerException with the quoted message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    // Not memoized, so each get() builds a new MainModel with the current repository manager and
    // Gson; this happens only when the presenter is first created.
    this.mainModelProvider = MainModel_Factory.create(repositoryManagerProvider, gsonProvider);
    // The module's view method runs at most once per component because DoubleCheck stores its
    // first result.
    this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    // The six providers are passed positionally in the order of the factory's create() parameters:
    // model, view, error handler, app manager, application, image loader. All must be assigned
    // before this line, since the factory keeps the references it receives.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(mainModelProvider, provideMainViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(MainActivity2 activity) {
    // The first call builds the presenter and its whole chain; later calls on this component
    // return that same instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenterProvider.get());
  }

  public static final class Builder {
    private MainModule mainModule;
    /**
     * Stays null until appComponent() is called; initialize() reads it without checking, relying
     * on build() having verified it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainComponent build() {
      // Fails with IllegalStateException if mainModule or appComponent was never supplied, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(this);
    }
  }
}
