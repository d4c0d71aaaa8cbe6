/*
 * Wires a HomeCompetitionFragment to a HomeCompetitionPresenter, with the view passed straight
 * into the builder instead of coming from a module. Builder is private and reached only through
 * builder(), which returns the HomeCompetitionComponent.Builder interface; build requires both the
 * AppComponent and the view. The memoized model is built from the repository manager, Gson and
 * Application taken from the AppComponent. The presenter, also memoized, combines that model with
 * the view on the first inject.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCompetitionModel;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCompetitionModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCompetitionPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCompetitionPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCompetitionFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeCompetitionComponent implements HomeCompetitionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeCompetitionModel> homeCompetitionModelProvider;
  private Provider<HomeCompetitionContract.View> viewProvider;
  private Provider<HomeCompetitionPresenter> homeCompetitionPresenterProvider;

  private DaggerHomeCompetitionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers see only the interface type, so the private Builder cannot be named outside this
   * class.
   */
  public static HomeCompetitionComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Like the repository and application providers, this re-reads the AppComponent on every get
    // and rejects a null with NullPointerException.
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck keeps a single HomeCompetitionModel per component, created when it is first
    // requested.
    this.homeCompetitionModelProvider = DoubleCheck.provider(HomeCompetitionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory hands back the exact view object given to the builder each time; build
    // already guaranteed it is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw Provider cast drops the type argument for this factory call; the class-level
    // unchecked suppression covers the warning it would raise.
    this.homeCompetitionPresenterProvider = DoubleCheck.provider(HomeCompetitionPresenter_Factory.create((Provider) homeCompetitionModelProvider, viewProvider));
  }

  @Override
  public void inject(HomeCompetitionFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, homeCompetitionPresenterProvider.get());
  }

  private static final class Builder implements HomeCompetitionComponent.Builder {
    private AppComponent appComponent;
    private HomeCompetitionContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeCompetitionContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeCompetitionComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HomeCompetitionContract.View.class);
      return new DaggerHomeCompetitionComponent(this);
    }
  }
}
