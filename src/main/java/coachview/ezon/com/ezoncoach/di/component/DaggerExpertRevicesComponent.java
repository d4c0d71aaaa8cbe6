/*
 * Supplies ExpertReviewsFragment with an ExpertRevicesPresenter. A Builder takes an
 * ExpertRevicesModule and an AppComponent, and build() checks both. initialize builds an
 * OrderRecordModel provider over the AppComponent's repository manager and a cached
 * OrderRecordContract.View from the module. It then builds a cached ExpertRevicesPresenter from
 * those two, which inject() hands to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertRevicesModule;
import coachview.ezon.com.ezoncoach.di.module.ExpertRevicesModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertRevicesPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertRevicesPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.ExpertReviewsFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertRevicesComponent implements ExpertRevicesComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<OrderRecordModel> orderRecordModelProvider;
  private Provider<OrderRecordContract.View> provideMainViewProvider;
  private Provider<ExpertRevicesPresenter> expertRevicesPresenterProvider;

  private DaggerExpertRevicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get() asks the AppComponent for its repository manager, and a null result throws
    // NullPointerException carrying this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The OrderRecordModel provider is not wrapped in DoubleCheck, so it keeps no model between
    // calls.
    this.orderRecordModelProvider = OrderRecordModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck stores the first view produced by the module factory and returns it afterwards.
    this.provideMainViewProvider = DoubleCheck.provider(ExpertRevicesModule_ProvideMainViewFactory.create(builder.expertRevicesModule));
    // Must stay after the model and view assignments because the factory takes those fields. The
    // presenter is cached per component.
    this.expertRevicesPresenterProvider = DoubleCheck.provider(ExpertRevicesPresenter_Factory.create(orderRecordModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExpertReviewsFragment fragment) {
    // All fragments injected through one component share the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, expertRevicesPresenterProvider.get());
  }

  /**
   * Holds the module and AppComponent for build(). The setters work in any order, and repeating
   * one replaces the old value.
   */
  public static final class Builder {
    private ExpertRevicesModule expertRevicesModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertRevicesModule(ExpertRevicesModule expertRevicesModule) {
      // A null module triggers NullPointerException immediately.
      this.expertRevicesModule = Preconditions.checkNotNull(expertRevicesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertRevicesComponent build() {
      // build() stops with IllegalStateException when the module or AppComponent is absent.
      Preconditions.checkBuilderRequirement(expertRevicesModule, ExpertRevicesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates an independent component with its own cached view and presenter.
      return new DaggerExpertRevicesComponent(this);
    }
  }
}
