/*
 * Wires a HomeCourseFragment to a HomeCoursePresenter that needs more of the app graph than a
 * model and a view. After the caller passes the AppComponent and the view through the Builder
 * interface, initialize links forwarding providers for the repository manager, Gson, Application,
 * RxErrorHandler, ImageLoader and AppManager. The memoized model uses the first three. The
 * memoized presenter takes that model, the view and the remaining services, plus Application
 * again. Later injects on this component see the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseModel;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCourseFragment;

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

@SuppressWarnings("unchecked")
public final class DaggerHomeCourseComponent implements HomeCourseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeCourseModel> homeCourseModelProvider;
  private Provider<HomeCourseContract.View> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<HomeCoursePresenter> homeCoursePresenterProvider;

  private DaggerHomeCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeCourseComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck yields one HomeCourseModel per component, built on first demand from its three
    // inputs.
    this.homeCourseModelProvider = DoubleCheck.provider(HomeCourseModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // This provider and the next two are assigned after the model because only the presenter
    // factory uses them; each must still be set before the presenter line captures it.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    // Each of these forwarders re-queries the AppComponent on every get and throws
    // NullPointerException if it returns null.
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // applicationProvider is reused here, so the model and the presenter each ask the AppComponent
    // for the Application separately; the raw cast leaves the model provider's type unchecked.
    this.homeCoursePresenterProvider = DoubleCheck.provider(HomeCoursePresenter_Factory.create((Provider) homeCourseModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeCourseFragment fragment) {
    // The first call builds the presenter; later calls reuse the cached one.
    BaseFragment_MembersInjector.injectMPresenter(fragment, homeCoursePresenterProvider.get());
  }

  private static final class Builder implements HomeCourseComponent.Builder {
    private AppComponent appComponent;
    private HomeCourseContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeCourseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeCourseComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Without a view, build throws IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(view, HomeCourseContract.View.class);
      return new DaggerHomeCourseComponent(this);
    }
  }
}
