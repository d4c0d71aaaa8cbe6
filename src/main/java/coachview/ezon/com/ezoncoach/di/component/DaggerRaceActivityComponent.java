/*
 * Injects a presenter into RaceActivityFragment via Dagger. The Builder receives a
 * RaceActivityModule and an AppComponent, and build() stops with an exception unless both are set.
 * During construction, initialize() links a repository manager provider from AppComponent to the
 * model factory. It also wraps the module's view method, and both feed a memoized presenter.
 * inject() assigns that one presenter through the base fragment injector.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RaceActivityModule;
import coachview.ezon.com.ezoncoach.di.module.RaceActivityModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.RaceActivityPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.RaceActivityPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.race.RaceActivityFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRaceActivityComponent implements RaceActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RaceActivityModel> raceActivityModelProvider;
  private Provider<RaceActivityContract.View> provideMainViewProvider;
  private Provider<RaceActivityPresenter> raceActivityPresenterProvider;

  private DaggerRaceActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Kept in a final local so the lambda captures the AppComponent as set on the builder at
    // construction time.
    final AppComponent appComponent = builder.appComponent;
    // Every get() calls AppComponent for the repository manager anew. A null return throws a
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // This component does not memoize the model; its construction is driven by the presenter,
    // which is built once.
    this.raceActivityModelProvider = RaceActivityModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck ensures the view is produced by the module at most once per component instance.
    this.provideMainViewProvider = DoubleCheck.provider(RaceActivityModule_ProvideMainViewFactory.create(builder.raceActivityModule));
    // Built on the first get() from the model and view providers, then cached and returned by each
    // later call.
    this.raceActivityPresenterProvider = DoubleCheck.provider(RaceActivityPresenter_Factory.create(raceActivityModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(RaceActivityFragment fragment) {
    // Reading from the cached provider means all fragments injected through this component get the
    // same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, raceActivityPresenterProvider.get());
  }

  /**
   * Builder whose setters fail immediately on null with a NullPointerException and chain by
   * returning this. A second call replaces the first value.
   */
  public static final class Builder {
    private RaceActivityModule raceActivityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder raceActivityModule(RaceActivityModule raceActivityModule) {
      this.raceActivityModule = Preconditions.checkNotNull(raceActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RaceActivityComponent build() {
      // Throws an IllegalStateException naming the unset class if the module or AppComponent was
      // skipped.
      Preconditions.checkBuilderRequirement(raceActivityModule, RaceActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRaceActivityComponent(this);
    }
  }
}
