/*
 * Provides OrderDetailFragment's presenter from an OrderDetailModule and an AppComponent. The
 * Builder collects both, and build() rejects a missing one before anything is wired. initialize()
 * feeds the repository manager into the model factory, then combines the model and the module's
 * view in a memoized presenter provider. inject() takes the presenter from that provider, so
 * repeated injections through one component share a single presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OrderDetailModule;
import coachview.ezon.com.ezoncoach.di.module.OrderDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<OrderDetailModel> orderDetailModelProvider;
  private Provider<OrderDetailContract.View> provideMainViewProvider;
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Resolves the repository manager from AppComponent on every get() without caching; a null
    // answer raises NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Builds a fresh model per get(); the memoized presenter limits this to one call per
    // component.
    this.orderDetailModelProvider = OrderDetailModel_Factory.create(repositoryManagerProvider);
    // Memoized so the module's view method runs at most once per component.
    this.provideMainViewProvider = DoubleCheck.provider(OrderDetailModule_ProvideMainViewFactory.create(builder.orderDetailModule));
    // Placed after the model and view assignments, since the factory captures those provider
    // references immediately.
    this.orderDetailPresenterProvider = DoubleCheck.provider(OrderDetailPresenter_Factory.create(orderDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(OrderDetailFragment fragment) {
    // The first call builds the whole chain; later calls return that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderDetailPresenterProvider.get());
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailComponent build() {
      // Each check raises IllegalStateException when its setter was skipped; passing null to a
      // setter already failed earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailComponent(this);
    }
  }
}
