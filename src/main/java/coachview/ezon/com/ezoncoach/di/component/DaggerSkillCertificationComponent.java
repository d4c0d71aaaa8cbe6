/*
 * Provides SkillCertificationFragment with a SkillCertificationPresenter. Callers obtain a
 * Builder, pass a SkillCertificationModule and the application-wide AppComponent, and call
 * build(), which rejects a missing part. initialize then chains the providers: repository manager
 * from AppComponent, SkillCertificationModel from that, the view from the module, and the
 * presenter from model and view. The presenter and view are memoized per component, so a fragment
 * recreated with a new component gets a fresh presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SkillCertificationModule;
import coachview.ezon.com.ezoncoach.di.module.SkillCertificationModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SkillCertificationPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SkillCertificationPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.SkillCertificationFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSkillCertificationComponent implements SkillCertificationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SkillCertificationModel> skillCertificationModelProvider;
  private Provider<SkillCertificationContract.View> provideMainViewProvider;
  private Provider<SkillCertificationPresenter> skillCertificationPresenterProvider;

  private DaggerSkillCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Evaluated on each get(), not cached; it delegates to AppComponent and throws
    // NullPointerException with this message on a null result.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Because this provider is not memoized, each get() creates a new model, but it is called
    // once, when the cached presenter is first built.
    this.skillCertificationModelProvider = SkillCertificationModel_Factory.create(repositoryManagerProvider);
    // The module is read from the Builder now, so build() must already have verified it is
    // non-null.
    this.provideMainViewProvider = DoubleCheck.provider(SkillCertificationModule_ProvideMainViewFactory.create(builder.skillCertificationModule));
    // The factory captures the model and view provider fields at this moment, so both assignments
    // above must run first or the presenter would be built from null providers.
    this.skillCertificationPresenterProvider = DoubleCheck.provider(SkillCertificationPresenter_Factory.create(skillCertificationModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SkillCertificationFragment fragment) {
    // Fetches the cached presenter, creating it on first use, and assigns it to the fragment's
    // mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, skillCertificationPresenterProvider.get());
  }

  public static final class Builder {
    private SkillCertificationModule skillCertificationModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder skillCertificationModule(SkillCertificationModule skillCertificationModule) {
      this.skillCertificationModule = Preconditions.checkNotNull(skillCertificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SkillCertificationComponent build() {
      // A missing module or AppComponent raises IllegalStateException naming that type; null
      // arguments to the setters raise NullPointerException earlier.
      Preconditions.checkBuilderRequirement(skillCertificationModule, SkillCertificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSkillCertificationComponent(this);
    }
  }
}
