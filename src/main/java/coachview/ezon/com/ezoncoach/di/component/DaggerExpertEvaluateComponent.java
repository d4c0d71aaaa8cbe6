/*
 * Provides ExpertEvaluateFragment with its presenter. A Builder gathers an ExpertEvaluateModule
 * and an AppComponent, and build() verifies both before constructing the component. initialize
 * builds an ExpertEvaluateModel provider over the AppComponent's repository manager and a cached
 * view provider from the module. It then combines them into a cached presenter, which inject()
 * gives to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertEvaluateModule;
import coachview.ezon.com.ezoncoach.di.module.ExpertEvaluateModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertEvaluatePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertEvaluatePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertEvaluateFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertEvaluateComponent implements ExpertEvaluateComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExpertEvaluateModel> expertEvaluateModelProvider;
  private Provider<ExpertEvaluateContract.View> provideMainViewProvider;
  private Provider<ExpertEvaluatePresenter> expertEvaluatePresenterProvider;

  private DaggerExpertEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Looks up the repository manager on the AppComponent at every get() and converts a null
    // answer into NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // This model provider is unscoped, so it keeps no instance of its own.
    this.expertEvaluateModelProvider = ExpertEvaluateModel_Factory.create(repositoryManagerProvider);
    // The module's view is cached by DoubleCheck after the first request.
    this.provideMainViewProvider = DoubleCheck.provider(ExpertEvaluateModule_ProvideMainViewFactory.create(builder.expertEvaluateModule));
    // Reads the two providers assigned just above, so the order must stay. Only one presenter is
    // made per component.
    this.expertEvaluatePresenterProvider = DoubleCheck.provider(ExpertEvaluatePresenter_Factory.create(expertEvaluateModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExpertEvaluateFragment fragment) {
    // Since the presenter is cached, every fragment injected via this component shares it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, expertEvaluatePresenterProvider.get());
  }

  /**
   * Keeps the module and AppComponent. Either setter may be called first, and calling one again
   * replaces its value.
   */
  public static final class Builder {
    private ExpertEvaluateModule expertEvaluateModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertEvaluateModule(ExpertEvaluateModule expertEvaluateModule) {
      // Passing null fails immediately with NullPointerException.
      this.expertEvaluateModule = Preconditions.checkNotNull(expertEvaluateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertEvaluateComponent build() {
      // Either missing input makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(expertEvaluateModule, ExpertEvaluateModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new component, with its own cached view and presenter, results from each build().
      return new DaggerExpertEvaluateComponent(this);
    }
  }
}
