/*
 * Wires ExpertsFragment to an ExpertsPresenter. A Builder collects an ExpertsModule and an
 * AppComponent, and build() checks both exist. initialize then builds an ExpertsModel provider
 * from the AppComponent's repository manager and a cached view from the module. A cached presenter
 * is made from those, and inject() hands it to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertsModule;
import coachview.ezon.com.ezoncoach.di.module.ExpertsModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertsPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertsPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertsFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertsComponent implements ExpertsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExpertsModel> expertsModelProvider;
  private Provider<ExpertsContract.View> provideMainViewProvider;
  private Provider<ExpertsPresenter> expertsPresenterProvider;

  private DaggerExpertsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Defers repositoryManager() to each get() and throws NullPointerException with this message
    // on a null return.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so this provider retains no model.
    this.expertsModelProvider = ExpertsModel_Factory.create(repositoryManagerProvider);
    // The module's view is created once and then reused, thanks to DoubleCheck.
    this.provideMainViewProvider = DoubleCheck.provider(ExpertsModule_ProvideMainViewFactory.create(builder.expertsModule));
    // Takes the two fields set just before, so it must follow them. The presenter is created once
    // per component.
    this.expertsPresenterProvider = DoubleCheck.provider(ExpertsPresenter_Factory.create(expertsModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExpertsFragment fragment) {
    // Each fragment injected through this component receives the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, expertsPresenterProvider.get());
  }

  /**
   * Gathers the module and AppComponent. The order of setter calls is free, and the last value
   * given is kept.
   */
  public static final class Builder {
    private ExpertsModule expertsModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertsModule(ExpertsModule expertsModule) {
      // A null module throws NullPointerException at once.
      this.expertsModule = Preconditions.checkNotNull(expertsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertsComponent build() {
      // Throws IllegalStateException if the module or the AppComponent is missing.
      Preconditions.checkBuilderRequirement(expertsModule, ExpertsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() returns a new component with its own cached view and presenter.
      return new DaggerExpertsComponent(this);
    }
  }
}
