/*
 * Provides BlackFragment with its BlackPresenter. The caller passes a BlackModule and the
 * AppComponent into the Builder, and build checks that both are present. initialize chains the
 * repository manager to BlackModel, then BlackModel and the module's view to the presenter. inject
 * stores that presenter in the fragment through the base fragment's members injector.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.BlackModule;
import coachview.ezon.com.ezoncoach.di.module.BlackModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.BlackPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.BlackPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.BlackFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackComponent implements BlackComponent {
  /**
   * Backed by a lambda over the AppComponent, so no repository manager is held here; it is fetched
   * on every get.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<BlackModel> blackModelProvider;
  private Provider<BlackContract.View> provideMainViewProvider;
  private Provider<BlackPresenter> blackPresenterProvider;

  private DaggerBlackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.blackModelProvider = BlackModel_Factory.create(repositoryManagerProvider);
    // The module's view is requested only once, on the first get, and DoubleCheck reuses it after
    // that.
    this.provideMainViewProvider = DoubleCheck.provider(BlackModule_ProvideMainViewFactory.create(builder.blackModule));
    // One presenter per component: DoubleCheck builds it on the first get from the model and view
    // providers above and returns it afterwards.
    this.blackPresenterProvider = DoubleCheck.provider(BlackPresenter_Factory.create(blackModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(BlackFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, blackPresenterProvider.get());
  }

  public static final class Builder {
    private BlackModule blackModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder blackModule(BlackModule blackModule) {
      // checkNotNull makes a null module fail at once with NullPointerException.
      this.blackModule = Preconditions.checkNotNull(blackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BlackComponent build() {
      // Skipping either setter makes build fail with IllegalStateException before any provider is
      // created.
      Preconditions.checkBuilderRequirement(blackModule, BlackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBlackComponent(this);
    }
  }
}
