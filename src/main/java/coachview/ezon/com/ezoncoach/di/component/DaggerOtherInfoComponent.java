/*
 * Builds the presenter for OtherInfoFragment and injects it, using Dagger. The Builder collects an
 * OtherInfoModule and an AppComponent, and build() checks that both are set. The private
 * constructor then wires a chain of providers once: the repository manager from AppComponent feeds
 * the model factory, the module supplies the view, and both feed a cached presenter. inject()
 * passes that presenter to the fragment through the base fragment injector.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OtherInfoModule;
import coachview.ezon.com.ezoncoach.di.module.OtherInfoModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.OtherInfoPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.OtherInfoPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OtherInfoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOtherInfoComponent implements OtherInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<OtherInfoModel> otherInfoModelProvider;
  private Provider<OtherInfoContract.View> provideMainViewProvider;
  private Provider<OtherInfoPresenter> otherInfoPresenterProvider;

  private DaggerOtherInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Held in a local so the lambda below keeps the AppComponent the builder had when this
    // component was constructed.
    final AppComponent appComponent = builder.appComponent;
    // Asks the AppComponent for the repository manager on every get() instead of storing it. If
    // AppComponent returns null, this throws a NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not wrapped in DoubleCheck, so this component does not cache the model itself; only the
    // cached presenter below limits how often the model is requested.
    this.otherInfoModelProvider = OtherInfoModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck memoizes this provider, so the module's view method runs at most once per
    // component instance.
    this.provideMainViewProvider = DoubleCheck.provider(OtherInfoModule_ProvideMainViewFactory.create(builder.otherInfoModule));
    // The first get() builds the presenter from the model and view providers and caches it. Every
    // later get() returns that same instance.
    this.otherInfoPresenterProvider = DoubleCheck.provider(OtherInfoPresenter_Factory.create(otherInfoModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(OtherInfoFragment fragment) {
    // Each call reads the cached provider, so two fragments injected through one component share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, otherInfoPresenterProvider.get());
  }

  /**
   * Fluent builder. Each setter rejects null at once with a NullPointerException, and calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private OtherInfoModule otherInfoModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder otherInfoModule(OtherInfoModule otherInfoModule) {
      this.otherInfoModule = Preconditions.checkNotNull(otherInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OtherInfoComponent build() {
      // Throws an IllegalStateException if a setter was never called, so a component cannot exist
      // without its module and AppComponent.
      Preconditions.checkBuilderRequirement(otherInfoModule, OtherInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOtherInfoComponent(this);
    }
  }
}
