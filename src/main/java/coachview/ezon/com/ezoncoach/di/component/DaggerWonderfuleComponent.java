/*
 * Builds the graph that supplies WonderfuleFragment with a WonderfulePresenter. The Builder takes
 * a WonderfuleModule and an AppComponent and refuses to build without either. initialize links the
 * repository manager from AppComponent to WonderfuleModel, then combines that model with the
 * module's view to make the presenter. inject stores the result in the fragment's presenter field.
 * Because the view and presenter providers are memoized with DoubleCheck, one component yields a
 * single view and a single presenter however often they are requested.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WonderfuleModule;
import coachview.ezon.com.ezoncoach.di.module.WonderfuleModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.mvp.model.WonderfuleModel;
import coachview.ezon.com.ezoncoach.mvp.model.WonderfuleModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.WonderfulePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.WonderfulePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.WonderfuleFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWonderfuleComponent implements WonderfuleComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<WonderfuleModel> wonderfuleModelProvider;
  private Provider<WonderfuleContract.View> provideMainViewProvider;
  private Provider<WonderfulePresenter> wonderfulePresenterProvider;

  private DaggerWonderfuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get calls appComponent.repositoryManager() again. A null result throws a
    // NullPointerException here rather than during build.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.wonderfuleModelProvider = WonderfuleModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(WonderfuleModule_ProvideMainViewFactory.create(builder.wonderfuleModule));
    // Relies on the two previous assignments having run; the factory receives whatever the model
    // and view fields hold at this moment.
    this.wonderfulePresenterProvider = DoubleCheck.provider(WonderfulePresenter_Factory.create(wonderfuleModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(WonderfuleFragment fragment) {
    // The presenter is created on the first call, and repeated injections through one component
    // share it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, wonderfulePresenterProvider.get());
  }

  public static final class Builder {
    private WonderfuleModule wonderfuleModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder wonderfuleModule(WonderfuleModule wonderfuleModule) {
      // A null argument throws a NullPointerException right away, so build never sees a half-set
      // module; calling the setter again replaces the earlier value.
      this.wonderfuleModule = Preconditions.checkNotNull(wonderfuleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WonderfuleComponent build() {
      Preconditions.checkBuilderRequirement(wonderfuleModule, WonderfuleModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWonderfuleComponent(this);
    }
  }
}
