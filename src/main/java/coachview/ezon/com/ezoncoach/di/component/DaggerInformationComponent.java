/*
 * Wires an InformationFragment to an InformationPresenter through Dagger providers. The public
 * Builder has a private constructor and needs an InformationModule and an AppComponent before
 * build. initialize then links a repository-backed InformationModel and the module's view into a
 * memoized presenter. The presenter is built only when inject first requests it, and further
 * injects on this component reuse it.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.InformationModule;
import coachview.ezon.com.ezoncoach.di.module.InformationModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.InformationPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.InformationPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.InformationFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInformationComponent implements InformationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<InformationModel> informationModelProvider;
  private Provider<InformationContract.View> provideMainViewProvider;
  private Provider<InformationPresenter> informationPresenterProvider;

  private DaggerInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Fetches the repository manager from the AppComponent on every get, failing with
    // NullPointerException on null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unmemoized: each get produces a new InformationModel.
    this.informationModelProvider = InformationModel_Factory.create(repositoryManagerProvider);
    // The module's view method runs at most once per component because of DoubleCheck.
    this.provideMainViewProvider = DoubleCheck.provider(InformationModule_ProvideMainViewFactory.create(builder.informationModule));
    // Placed last since it consumes both providers above; swapping the order would hand the
    // factory a null field.
    this.informationPresenterProvider = DoubleCheck.provider(InformationPresenter_Factory.create(informationModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(InformationFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, informationPresenterProvider.get());
  }

  public static final class Builder {
    private InformationModule informationModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder informationModule(InformationModule informationModule) {
      this.informationModule = Preconditions.checkNotNull(informationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InformationComponent build() {
      // The module is checked before the AppComponent; an unset value throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(informationModule, InformationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInformationComponent(this);
    }
  }
}
