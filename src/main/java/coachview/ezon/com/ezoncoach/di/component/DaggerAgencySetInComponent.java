/*
 * Supplies AgencySetInFragment with an AgencySetInPresenter built from the expert-application
 * model and view. It reuses ApplyForExpertModule and ApplyForExpertModel rather than types of its
 * own, so the presenter receives an ApplyForExpertContract.View. The Builder takes that module
 * plus the AppComponent, initialize links the repository manager, model, view and presenter
 * providers in dependency order, and inject hands over the presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule;
import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.AgencySetInPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.AgencySetInPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.AgencySetInFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAgencySetInComponent implements AgencySetInComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ApplyForExpertModel> applyForExpertModelProvider;
  private Provider<ApplyForExpertContract.View> provideMainViewProvider;
  private Provider<AgencySetInPresenter> agencySetInPresenterProvider;

  private DaggerAgencySetInComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Not cached: each get calls repositoryManager() on the AppComponent and throws
    // NullPointerException if it returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Plain factory with no DoubleCheck around it, so this file adds no caching for the model.
    this.applyForExpertModelProvider = ApplyForExpertModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ApplyForExpertModule_ProvideMainViewFactory.create(builder.applyForExpertModule));
    // The first get creates the presenter and DoubleCheck keeps it; later gets, including later
    // inject calls, return that same instance.
    this.agencySetInPresenterProvider = DoubleCheck.provider(AgencySetInPresenter_Factory.create(applyForExpertModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(AgencySetInFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, agencySetInPresenterProvider.get());
  }

  public static final class Builder {
    private ApplyForExpertModule applyForExpertModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder applyForExpertModule(ApplyForExpertModule applyForExpertModule) {
      // Null is rejected here with NullPointerException, before build runs its own check.
      this.applyForExpertModule = Preconditions.checkNotNull(applyForExpertModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AgencySetInComponent build() {
      // build throws IllegalStateException if applyForExpertModule or appComponent was never set;
      // the order of the two setter calls does not matter.
      Preconditions.checkBuilderRequirement(applyForExpertModule, ApplyForExpertModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAgencySetInComponent(this);
    }
  }
}
