/*
 * Supplies UpdateExpertInfoFragment with an UpdateExpertInfoPresenter. The presenter reuses the
 * skill-certification model and view contract: a SkillCertificationModel built on AppComponent's
 * repository manager, and a SkillCertificationContract.View produced by UpdateExpertInfoModule.
 * The Builder requires that module and the AppComponent, build() validates them, and initialize
 * links the providers in dependency order. The view and presenter are cached per component
 * instance.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.UpdateExpertInfoModule;
import coachview.ezon.com.ezoncoach.di.module.UpdateExpertInfoModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.UpdateExpertInfoPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.UpdateExpertInfoPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.UpdateExpertInfoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdateExpertInfoComponent implements UpdateExpertInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SkillCertificationModel> skillCertificationModelProvider;
  private Provider<SkillCertificationContract.View> provideMainViewProvider;
  private Provider<UpdateExpertInfoPresenter> updateExpertInfoPresenterProvider;

  private DaggerUpdateExpertInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Lazily calls AppComponent on each get(); a null repository manager throws
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // This model provider is not memoized, so each get() yields a new SkillCertificationModel;
    // only the presenter's single creation calls it.
    this.skillCertificationModelProvider = SkillCertificationModel_Factory.create(repositoryManagerProvider);
    // The provided view is typed as SkillCertificationContract.View, which is the contract the
    // presenter factory below expects.
    this.provideMainViewProvider = DoubleCheck.provider(UpdateExpertInfoModule_ProvideMainViewFactory.create(builder.updateExpertInfoModule));
    // It must stay after the model and view assignments, because the factory binds to the provider
    // fields as they stand at this point.
    this.updateExpertInfoPresenterProvider = DoubleCheck.provider(UpdateExpertInfoPresenter_Factory.create(skillCertificationModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(UpdateExpertInfoFragment fragment) {
    // This sets the fragment's mPresenter field; the first call creates the presenter, and later
    // calls on the same component reuse it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, updateExpertInfoPresenterProvider.get());
  }

  public static final class Builder {
    private UpdateExpertInfoModule updateExpertInfoModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder updateExpertInfoModule(UpdateExpertInfoModule updateExpertInfoModule) {
      this.updateExpertInfoModule = Preconditions.checkNotNull(updateExpertInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpdateExpertInfoComponent build() {
      // Throws IllegalStateException naming the type if UpdateExpertInfoModule or AppComponent was
      // not set.
      Preconditions.checkBuilderRequirement(updateExpertInfoModule, UpdateExpertInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUpdateExpertInfoComponent(this);
    }
  }
}
