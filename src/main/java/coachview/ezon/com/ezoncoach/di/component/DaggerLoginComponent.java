/*
 * Wires the presenter for LoginActivity from a LoginModule and an AppComponent. Both must be given
 * to the Builder before build(). initialize() links the repository manager to the model factory,
 * and the module's view and the model to a memoized presenter provider. inject() pulls that
 * presenter and sets it on the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.LoginModule;
import coachview.ezon.com.ezoncoach.di.module.LoginModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.LoginPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.LoginPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<LoginModel> loginModelProvider;
  private Provider<LoginContract.View> provideMainViewProvider;
  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Looks up the repository manager on each get(), with no caching at this level; a null result
    // fails fast with a NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left unmemoized: a new LoginModel per get(), though the memoized presenter calls it only
    // once.
    this.loginModelProvider = LoginModel_Factory.create(repositoryManagerProvider);
    // Memoized so the module's view method is invoked at most once per component, even if several
    // consumers ask for the view.
    this.provideMainViewProvider = DoubleCheck.provider(LoginModule_ProvideMainViewFactory.create(builder.loginModule));
    // Created last because its factory captures the model and view providers, which must already
    // be non-null when passed in.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(loginModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // Any later inject() on this component reuses the cached presenter rather than building a new
    // one.
    BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
  }

  public static final class Builder {
    private LoginModule loginModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginComponent build() {
      // Both checks throw IllegalStateException when the matching setter was never called; setter
      // order does not matter.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(this);
    }
  }
}
