/*
 * Builds the object graph that gives InviteVerificationFragment its presenter. The Builder
 * collects an InviteVerificationModule and an AppComponent, and build() refuses to continue unless
 * both are set. initialize() then chains providers: the repository manager from AppComponent feeds
 * the model factory, the module supplies the view, and both feed the presenter provider. inject()
 * asks that provider for a presenter and places it on the fragment. Because the presenter provider
 * is memoized, repeated inject() calls on one component instance hand out the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.InviteVerificationModule;
import coachview.ezon.com.ezoncoach.di.module.InviteVerificationModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.InviteVerificationPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.InviteVerificationPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.InviteVerificationFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteVerificationComponent implements InviteVerificationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<InviteVerificationModel> inviteVerificationModelProvider;
  private Provider<InviteVerificationContract.View> provideMainViewProvider;
  private Provider<InviteVerificationPresenter> inviteVerificationPresenterProvider;

  private DaggerInviteVerificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks appComponent again on every get() instead of caching the result, and turns a null
    // answer into a NullPointerException carrying this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not memoized, so each get() builds a fresh model; it only runs when the cached presenter is
    // first built. It must come after repositoryManagerProvider is assigned, because the factory
    // keeps whatever provider reference it receives here.
    this.inviteVerificationModelProvider = InviteVerificationModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(InviteVerificationModule_ProvideMainViewFactory.create(builder.inviteVerificationModule));
    // DoubleCheck keeps the first presenter it builds, so the model and view are resolved at most
    // once per component instance.
    this.inviteVerificationPresenterProvider = DoubleCheck.provider(InviteVerificationPresenter_Factory.create(inviteVerificationModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(InviteVerificationFragment fragment) {
    // Assigns the presenter to the fragment's presenter member; injecting a second fragment with
    // the same component would share that presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, inviteVerificationPresenterProvider.get());
  }

  public static final class Builder {
    private InviteVerificationModule inviteVerificationModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inviteVerificationModule(InviteVerificationModule inviteVerificationModule) {
      this.inviteVerificationModule = Preconditions.checkNotNull(inviteVerificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InviteVerificationComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was skipped; the setters
      // already reject null, so a null field here only means the setter was never called.
      Preconditions.checkBuilderRequirement(inviteVerificationModule, InviteVerificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteVerificationComponent(this);
    }
  }
}
