/*
 * Wires ExpertDetailFragment to its presenter. A public Builder takes an ExpertDetailModule and an
 * AppComponent, and build() checks both. initialize creates providers for an ExpertDetailModel
 * over the AppComponent's repository manager, and for a cached view obtained from the module. A
 * cached presenter is made from these two, and inject() passes it to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertDetailModule;
import coachview.ezon.com.ezoncoach.di.module.ExpertDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertDetailComponent implements ExpertDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExpertDetailModel> expertDetailModelProvider;
  private Provider<ExpertDetailContract.View> provideMainViewProvider;
  private Provider<ExpertDetailPresenter> expertDetailPresenterProvider;

  private DaggerExpertDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The repository manager is fetched from the AppComponent on each get(), and a null value
    // throws NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // No DoubleCheck here, so the provider itself does not keep any model it creates.
    this.expertDetailModelProvider = ExpertDetailModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck retains the first view returned by the module factory for later calls.
    this.provideMainViewProvider = DoubleCheck.provider(ExpertDetailModule_ProvideMainViewFactory.create(builder.expertDetailModule));
    // Receives the model and view fields, so this assignment has to follow theirs. The presenter
    // is created once per component.
    this.expertDetailPresenterProvider = DoubleCheck.provider(ExpertDetailPresenter_Factory.create(expertDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExpertDetailFragment fragment) {
    // Reusing one component gives every injected fragment the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, expertDetailPresenterProvider.get());
  }

  /**
   * Stores the module and AppComponent until build(). Setters can be called in any order, and a
   * later value wins.
   */
  public static final class Builder {
    private ExpertDetailModule expertDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertDetailModule(ExpertDetailModule expertDetailModule) {
      // A null module is rejected right away with NullPointerException.
      this.expertDetailModule = Preconditions.checkNotNull(expertDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertDetailComponent build() {
      // IllegalStateException is thrown here when the module or AppComponent was left unset.
      Preconditions.checkBuilderRequirement(expertDetailModule, ExpertDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() makes a separate component whose cached view and presenter belong to it
      // alone.
      return new DaggerExpertDetailComponent(this);
    }
  }
}
