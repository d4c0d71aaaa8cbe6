/*
 * Wires the set-password registration screen. The builder collects a RegSetPwdModule and the
 * app-wide AppComponent. initialize chains them into providers for the repository manager, the
 * model, the view and the presenter, and inject hands that presenter to a RegSetPwdFragment. Both
 * builder inputs are required before build, and build must run before inject. The view and
 * presenter providers keep their first value, so every inject on one component instance receives
 * the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RegSetPwdModule;
import coachview.ezon.com.ezoncoach.di.module.RegSetPwdModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegSetPwdPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegSetPwdPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegSetPwdFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegSetPwdComponent implements RegSetPwdComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RegSetPwdModel> regSetPwdModelProvider;
  private Provider<RegSetPwdContract.View> provideMainViewProvider;
  private Provider<RegSetPwdPresenter> regSetPwdPresenterProvider;

  private DaggerRegSetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks AppComponent for the repository manager on every get and keeps nothing; a null result
    // throws NullPointerException with the message shown.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not wrapped in DoubleCheck, so the component holds no model of its own; only the presenter
    // factory below receives this provider.
    this.regSetPwdModelProvider = RegSetPwdModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(RegSetPwdModule_ProvideMainViewFactory.create(builder.regSetPwdModule));
    // The steps run in this order because each factory captures the provider fields as they are at
    // that moment. Moving this line above the two before it would give the factory null providers.
    this.regSetPwdPresenterProvider = DoubleCheck.provider(RegSetPwdPresenter_Factory.create(regSetPwdModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(RegSetPwdFragment fragment) {
    // The first call builds the presenter. Later calls on this component get that same instance,
    // even for another fragment.
    BaseFragment_MembersInjector.injectMPresenter(fragment, regSetPwdPresenterProvider.get());
  }

  public static final class Builder {
    private RegSetPwdModule regSetPwdModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder regSetPwdModule(RegSetPwdModule regSetPwdModule) {
      this.regSetPwdModule = Preconditions.checkNotNull(regSetPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegSetPwdComponent build() {
      // Throws IllegalStateException when either setter was skipped; the setters already reject
      // null, so a skipped call is the only way to reach it.
      Preconditions.checkBuilderRequirement(regSetPwdModule, RegSetPwdModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegSetPwdComponent(this);
    }
  }
}
