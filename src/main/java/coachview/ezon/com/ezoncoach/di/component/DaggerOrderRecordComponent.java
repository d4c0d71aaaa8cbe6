/*
 * Wires OrderRecordFragment's presenter from an OrderRecordModule and an AppComponent. build()
 * insists that both were given to the Builder. initialize() chains the repository manager into the
 * model factory, and the model with the module's view into a memoized presenter provider. inject()
 * fetches that presenter and sets it on the fragment, and the same presenter is returned for every
 * inject() on one component instance.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OrderRecordModule;
import coachview.ezon.com.ezoncoach.di.module.OrderRecordModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderRecordPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderRecordPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderRecordFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderRecordComponent implements OrderRecordComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<OrderRecordModel> orderRecordModelProvider;
  private Provider<OrderRecordContract.View> provideMainViewProvider;
  private Provider<OrderRecordPresenter> orderRecordPresenterProvider;

  private DaggerOrderRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get() calls AppComponent again rather than caching, and turns a null result into a
    // NullPointerException with the quoted message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // A new OrderRecordModel per get(); because the presenter is memoized, only its first build
    // actually asks.
    this.orderRecordModelProvider = OrderRecordModel_Factory.create(repositoryManagerProvider);
    // Caches the module's view after the first call, so the module method runs at most once per
    // component.
    this.provideMainViewProvider = DoubleCheck.provider(OrderRecordModule_ProvideMainViewFactory.create(builder.orderRecordModule));
    // The factory keeps the provider references passed here, so reordering this above the model or
    // view assignment would hand it null.
    this.orderRecordPresenterProvider = DoubleCheck.provider(OrderRecordPresenter_Factory.create(orderRecordModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(OrderRecordFragment fragment) {
    // Sets the fragment's presenter member from the memoized provider.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderRecordPresenterProvider.get());
  }

  public static final class Builder {
    private OrderRecordModule orderRecordModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderRecordModule(OrderRecordModule orderRecordModule) {
      this.orderRecordModule = Preconditions.checkNotNull(orderRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderRecordComponent build() {
      // Throws IllegalStateException naming whichever requirement was never set; setter order does
      // not matter, but both setters must run before build().
      Preconditions.checkBuilderRequirement(orderRecordModule, OrderRecordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderRecordComponent(this);
    }
  }
}
