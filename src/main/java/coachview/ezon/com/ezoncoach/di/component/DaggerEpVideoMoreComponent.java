/*
 * Builds the presenter for EpVideoMoreActivity. A Builder, returned as the
 * EpVideoMoreComponent.Builder interface, collects an AppComponent and the activity's view.
 * initialize turns six AppComponent accessors into lazy providers. The repository manager, Gson
 * and Application feed one cached EpVideoMoreModel. The presenter takes that model, the view, the
 * error handler, the Application, the image loader and the app manager, and it too is cached.
 * inject() passes that presenter to the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EpVideoMoreContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpVideoMoreModel;
import coachview.ezon.com.ezoncoach.mvp.model.EpVideoMoreModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpVideoMorePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpVideoMorePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpVideoMoreActivity;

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
public final class DaggerEpVideoMoreComponent implements EpVideoMoreComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Passed to both the model factory and the presenter factory. Each get() asks the AppComponent
   * again rather than reusing an earlier Application.
   */
  private Provider<Application> applicationProvider;
  private Provider<EpVideoMoreModel> epVideoMoreModelProvider;
  private Provider<EpVideoMoreContract.View> viewProvider;
  /**
   * This and the next two providers feed only the presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<EpVideoMorePresenter> epVideoMorePresenterProvider;

  private DaggerEpVideoMoreComponent(Builder builder) {
    initialize(builder);
  }

  public static EpVideoMoreComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each AppComponent lambda calls its accessor only when get() runs, and a null result raises
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck ensures the first EpVideoMoreModel is the only one this component hands out.
    this.epVideoMoreModelProvider = DoubleCheck.provider(EpVideoMoreModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Hands back the same view object given to the Builder on every get(), creating nothing new.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The error handler, image loader and app manager providers depend on nothing else here, so
    // they only need to precede the presenter line.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Reads all six provider fields, so it must stay after them; any still null would be passed on
    // as null. The raw (Provider) cast strips the model provider's generic type, and DoubleCheck
    // makes the presenter one instance per component.
    this.epVideoMorePresenterProvider = DoubleCheck.provider(EpVideoMorePresenter_Factory.create((Provider) epVideoMoreModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(EpVideoMoreActivity activity) {
    // Because the presenter is cached, each activity injected by one component shares the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, epVideoMorePresenterProvider.get());
  }

  /**
   * Private, so callers see only the interface from builder(). The setters may come in any order,
   * and later calls override earlier ones.
   */
  private static final class Builder implements EpVideoMoreComponent.Builder {
    private AppComponent appComponent;
    private EpVideoMoreContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EpVideoMoreContract.View view) {
      // A null view throws NullPointerException at this point.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EpVideoMoreComponent build() {
      // Missing AppComponent or view makes build() throw IllegalStateException before wiring
      // begins.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EpVideoMoreContract.View.class);
      // Each build() yields a separate component whose model and presenter are not shared with
      // other components.
      return new DaggerEpVideoMoreComponent(this);
    }
  }
}
