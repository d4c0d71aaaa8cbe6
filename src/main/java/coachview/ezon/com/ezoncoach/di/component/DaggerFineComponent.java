/*
 * Builds the object graph that gives a FineFragment its FinePresenter. The Builder gathers a
 * FineModule and an AppComponent, and build refuses to continue unless both were set. The
 * constructor then links the providers so the presenter draws on a FineModel backed by the app's
 * repository manager, plus the view the module supplies. No model, view or presenter is created
 * while the providers are wired; the first inject call creates the presenter, and later injects
 * through the same component reuse it.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FineModule;
import coachview.ezon.com.ezoncoach.di.module.FineModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.FinePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.FinePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FineFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFineComponent implements FineComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<FineModel> fineModelProvider;
  private Provider<FineContract.View> provideMainViewProvider;
  private Provider<FinePresenter> finePresenterProvider;

  private DaggerFineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks the AppComponent again on every get; a null repository manager surfaces as a
    // NullPointerException with this message instead of reaching the model.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not wrapped in DoubleCheck, so every get on this provider yields a fresh FineModel.
    this.fineModelProvider = FineModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(FineModule_ProvideMainViewFactory.create(builder.fineModule));
    // Has to follow the lines above, because the factory keeps the provider references it is
    // handed, and a field still null here would break the first get. DoubleCheck holds the first
    // presenter for the component's lifetime.
    this.finePresenterProvider = DoubleCheck.provider(FinePresenter_Factory.create(fineModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(FineFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, finePresenterProvider.get());
  }

  public static final class Builder {
    private FineModule fineModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fineModule(FineModule fineModule) {
      this.fineModule = Preconditions.checkNotNull(fineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FineComponent build() {
      // An unset module or AppComponent stops here with IllegalStateException, before any provider
      // is wired.
      Preconditions.checkBuilderRequirement(fineModule, FineModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFineComponent(this);
    }
  }
}
