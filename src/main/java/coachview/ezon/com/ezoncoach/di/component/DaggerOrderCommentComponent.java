/*
 * Supplies OrderCommentFragment with its presenter, built from an OrderCommentModule and an
 * AppComponent. Both must be set on the Builder, which build() verifies before constructing the
 * component. initialize() connects the repository manager to the model factory, then routes the
 * model and the module's view into a memoized presenter provider. inject() reads that provider, so
 * one component instance always hands out the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OrderCommentModule;
import coachview.ezon.com.ezoncoach.di.module.OrderCommentModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderCommentPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderCommentPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderCommentFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCommentComponent implements OrderCommentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<OrderCommentModel> orderCommentModelProvider;
  private Provider<OrderCommentContract.View> provideMainViewProvider;
  private Provider<OrderCommentPresenter> orderCommentPresenterProvider;

  private DaggerOrderCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Calls AppComponent anew on each get(), with no caching, and fails with NullPointerException
    // and this message if the accessor returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unmemoized: each get() builds another model, though in practice only the first presenter
    // build asks for one.
    this.orderCommentModelProvider = OrderCommentModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck keeps the view from the module's first call for the rest of this component's
    // life.
    this.provideMainViewProvider = DoubleCheck.provider(OrderCommentModule_ProvideMainViewFactory.create(builder.orderCommentModule));
    // Must follow the model and view assignments, because the factory stores whatever provider
    // references it receives at this point.
    this.orderCommentPresenterProvider = DoubleCheck.provider(OrderCommentPresenter_Factory.create(orderCommentModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(OrderCommentFragment fragment) {
    // Assigns the cached presenter to the fragment's presenter member.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderCommentPresenterProvider.get());
  }

  public static final class Builder {
    private OrderCommentModule orderCommentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderCommentModule(OrderCommentModule orderCommentModule) {
      this.orderCommentModule = Preconditions.checkNotNull(orderCommentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderCommentComponent build() {
      // Throws IllegalStateException naming the module or AppComponent if its setter was never
      // called.
      Preconditions.checkBuilderRequirement(orderCommentModule, OrderCommentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderCommentComponent(this);
    }
  }
}
