/*
 * Builds the object graph behind the follow and fans fragments, which both receive a
 * FollowFansPresenter. Builder collects a FollowFansModule and an AppComponent, and build checks
 * both. initialize links a repository-backed FollowFansModel and the module's view into a memoized
 * presenter. One presenter provider serves both inject methods, so fragments injected from the
 * same component share one presenter instance, created on the first inject.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FollowFansModule;
import coachview.ezon.com.ezoncoach.di.module.FollowFansModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowFansPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowFansPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FansFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FollowFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowFansComponent implements FollowFansComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<FollowFansModel> followFansModelProvider;
  private Provider<FollowFansContract.View> provideMainViewProvider;
  private Provider<FollowFansPresenter> followFansPresenterProvider;

  private DaggerFollowFansComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambda captures the local appComponent, so the component keeps no reference to the
    // Builder; each get re-queries it, and a null result throws NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.followFansModelProvider = FollowFansModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck means the module's view method runs at most once per component, when the view is
    // first requested.
    this.provideMainViewProvider = DoubleCheck.provider(FollowFansModule_ProvideMainViewFactory.create(builder.followFansModule));
    // Order matters: both providers above must already be assigned, since the factory stores them
    // and would otherwise hold null.
    this.followFansPresenterProvider = DoubleCheck.provider(FollowFansPresenter_Factory.create(followFansModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(FollowFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, followFansPresenterProvider.get());
  }

  @Override
  public void inject(FansFragment fragment) {
    // Reads the same memoized provider as the follow overload, so with one component both
    // fragments get the identical presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, followFansPresenterProvider.get());
  }

  public static final class Builder {
    private FollowFansModule followFansModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder followFansModule(FollowFansModule followFansModule) {
      // A null module fails immediately with NullPointerException rather than later in build.
      this.followFansModule = Preconditions.checkNotNull(followFansModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FollowFansComponent build() {
      Preconditions.checkBuilderRequirement(followFansModule, FollowFansModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFollowFansComponent(this);
    }
  }
}
