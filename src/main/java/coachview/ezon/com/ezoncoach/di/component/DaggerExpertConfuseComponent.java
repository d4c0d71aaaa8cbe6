/*
 * Assembles the objects ExpertConfuseFragment needs. A Builder collects an ExpertConfuseModule and
 * an AppComponent, and build() checks both are present. initialize wires an ExpertConfuseModel
 * over the AppComponent's repository manager and a cached view from the module. A cached presenter
 * is built from that model and view, and inject() hands it to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertConfuseModule;
import coachview.ezon.com.ezoncoach.di.module.ExpertConfuseModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertConfusePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertConfusePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertConfuseFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertConfuseComponent implements ExpertConfuseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExpertConfuseModel> expertConfuseModelProvider;
  private Provider<ExpertConfuseContract.View> provideMainViewProvider;
  private Provider<ExpertConfusePresenter> expertConfusePresenterProvider;

  private DaggerExpertConfuseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Calls repositoryManager() on the AppComponent whenever get() runs, and throws
    // NullPointerException with this message if it returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left without DoubleCheck, so this provider does not keep a model between calls.
    this.expertConfuseModelProvider = ExpertConfuseModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck holds on to the first view the module supplies, and the rest of this component's
    // life reuses it.
    this.provideMainViewProvider = DoubleCheck.provider(ExpertConfuseModule_ProvideMainViewFactory.create(builder.expertConfuseModule));
    // Depends on the two fields just assigned, so it must come after them or the factory would
    // receive null. The presenter is cached per component.
    this.expertConfusePresenterProvider = DoubleCheck.provider(ExpertConfusePresenter_Factory.create(expertConfuseModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExpertConfuseFragment fragment) {
    // Fragments injected through the same component all get the one cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, expertConfusePresenterProvider.get());
  }

  /**
   * Collects the module and AppComponent in any order, and a repeated setter call replaces the
   * earlier value.
   */
  public static final class Builder {
    private ExpertConfuseModule expertConfuseModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertConfuseModule(ExpertConfuseModule expertConfuseModule) {
      // Throws NullPointerException immediately for a null module.
      this.expertConfuseModule = Preconditions.checkNotNull(expertConfuseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertConfuseComponent build() {
      // Throws IllegalStateException if either required input is missing, so no half-wired
      // component is made.
      Preconditions.checkBuilderRequirement(expertConfuseModule, ExpertConfuseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() produces a fresh component with its own cached view and presenter.
      return new DaggerExpertConfuseComponent(this);
    }
  }
}
