/*
 * Supplies RegFragment's presenter via Dagger. The Builder needs a RegModule and an AppComponent,
 * and build() checks both. initialize() chains the repository manager from AppComponent into the
 * model factory and pairs it with the module's view. Both feed a memoized presenter that inject()
 * assigns to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RegModule;
import coachview.ezon.com.ezoncoach.di.module.RegModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegComponent implements RegComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RegModel> regModelProvider;
  private Provider<RegContract.View> provideMainViewProvider;
  private Provider<RegPresenter> regPresenterProvider;

  private DaggerRegComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A final local, so the lambda keeps the AppComponent from construction time.
    final AppComponent appComponent = builder.appComponent;
    // Fetches the repository manager from AppComponent on every get(). It throws a
    // NullPointerException with this message if the result is null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not memoized here; only the presenter provider caches.
    this.regModelProvider = RegModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck runs the module's view method at most once per component instance.
    this.provideMainViewProvider = DoubleCheck.provider(RegModule_ProvideMainViewFactory.create(builder.regModule));
    // Built on the first get() from the model and view providers, then the same presenter is
    // returned on later calls.
    this.regPresenterProvider = DoubleCheck.provider(RegPresenter_Factory.create(regModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(RegFragment fragment) {
    // Injections through the same component share the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, regPresenterProvider.get());
  }

  /**
   * Setters throw a NullPointerException on null and chain by returning this. build() throws an
   * IllegalStateException if either value was never set.
   */
  public static final class Builder {
    private RegModule regModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder regModule(RegModule regModule) {
      this.regModule = Preconditions.checkNotNull(regModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegComponent build() {
      Preconditions.checkBuilderRequirement(regModule, RegModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegComponent(this);
    }
  }
}
