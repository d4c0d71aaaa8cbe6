/*
 * Supplies a FollowVideoFragment with its FollowVideoPresenter through Dagger providers. The
 * Builder must receive a FollowVideoModule and an AppComponent before build. The constructor then
 * chains the repository manager to a FollowVideoModel, and joins the model and the module's view
 * into the presenter. Construction is lazy: the presenter exists only after the first inject and
 * is reused for any later inject on this component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FollowVideoModule;
import coachview.ezon.com.ezoncoach.di.module.FollowVideoModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowVideoPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowVideoPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FollowVideoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowVideoComponent implements FollowVideoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<FollowVideoModel> followVideoModelProvider;
  private Provider<FollowVideoContract.View> provideMainViewProvider;
  private Provider<FollowVideoPresenter> followVideoPresenterProvider;

  private DaggerFollowVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; it only assigns providers and does not call into the module or
   * the AppComponent.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so each get on this provider creates a new FollowVideoModel.
    this.followVideoModelProvider = FollowVideoModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(FollowVideoModule_ProvideMainViewFactory.create(builder.followVideoModule));
    // The DoubleCheck wrapper caches the first presenter; without it every inject would build a
    // new presenter.
    this.followVideoPresenterProvider = DoubleCheck.provider(FollowVideoPresenter_Factory.create(followVideoModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(FollowVideoFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, followVideoPresenterProvider.get());
  }

  public static final class Builder {
    private FollowVideoModule followVideoModule;
    private AppComponent appComponent;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {
    }

    public Builder followVideoModule(FollowVideoModule followVideoModule) {
      this.followVideoModule = Preconditions.checkNotNull(followVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FollowVideoComponent build() {
      // Throws IllegalStateException when followVideoModule was never set; the AppComponent check
      // follows.
      Preconditions.checkBuilderRequirement(followVideoModule, FollowVideoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFollowVideoComponent(this);
    }
  }
}
