/*
 * Builds the PersonalFragment presenter with Dagger. Unlike a module-based component, it takes the
 * view straight from its builder. builder() exposes only the PersonalComponent.Builder interface;
 * the view and AppComponent passed to it are checked in build(). initialize() turns several
 * AppComponent getters into providers: repository manager, Gson, Application, error handler,
 * AppManager and ImageLoader. It caches a model built from the first three, wraps the given view
 * as a fixed provider, and caches a presenter built from the model, the view and the remaining
 * services. inject() hands that presenter to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonalModel;
import coachview.ezon.com.ezoncoach.mvp.model.PersonalModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonalPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonalPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.PersonalFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonalComponent implements PersonalComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PersonalModel> personalModelProvider;
  private Provider<PersonalContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<PersonalPresenter> personalPresenterProvider;

  private DaggerPersonalComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The return type is the interface, so callers can reach this component only through the methods
   * PersonalComponent.Builder declares.
   */
  public static PersonalComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambdas below all capture this local, so each resolves against the AppComponent set when
    // the component was constructed.
    final AppComponent appComponent = builder.appComponent;
    // Each of these provider lambdas calls its AppComponent getter afresh on get(). A null result
    // throws a NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    // The same Application provider is passed to both the model and the presenter below.
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Unlike the simpler components, the model is memoized here, so the first get() builds it from
    // the repository manager, Gson and Application, and later calls reuse it.
    this.personalModelProvider = DoubleCheck.provider(PersonalModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the exact view given to the builder; every get() returns that instance, with no
    // factory or module involved.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    // Argument order must match the presenter factory's parameters: model, view, error handler,
    // AppManager, Application, ImageLoader. The result is memoized, so the fragment gets one
    // presenter per component.
    this.personalPresenterProvider = DoubleCheck.provider(PersonalPresenter_Factory.create(personalModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(PersonalFragment fragment) {
    // Reads the cached presenter, so repeated injections through one component reuse the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, personalPresenterProvider.get());
  }

  /**
   * Private and reachable only through builder(). Each setter rejects null at once with a
   * NullPointerException and returns this for chaining.
   */
  private static final class Builder implements PersonalComponent.Builder {
    private AppComponent appComponent;
    private PersonalContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PersonalContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PersonalComponent build() {
      // The two checks throw an IllegalStateException if the AppComponent or the view was never
      // supplied, before initialize() runs.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PersonalContract.View.class);
      return new DaggerPersonalComponent(this);
    }
  }
}
