/*
 * Assembles the dependency graph that gives WebActivity its WebPresenter. The Builder collects a
 * WebModule and an AppComponent. initialize chains providers from the app's repository manager
 * through WebModel and the module's view into the presenter. inject then hands that presenter to
 * the activity. The view and presenter providers are wrapped in DoubleCheck, so each component
 * instance creates them at most once.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WebModule;
import coachview.ezon.com.ezoncoach.di.module.WebModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;
import coachview.ezon.com.ezoncoach.mvp.model.WebModel;
import coachview.ezon.com.ezoncoach.mvp.model.WebModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.WebPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.WebPresenter_Factory;
import coachview.ezon.com.ezoncoach.web.WebActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebComponent implements WebComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<WebModel> webModelProvider;
  private Provider<WebContract.View> provideMainViewProvider;
  private Provider<WebPresenter> webPresenterProvider;

  private DaggerWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks AppComponent for the repository manager on each get, not at build time. A null return
    // fails at that point with a NullPointerException carrying this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.webModelProvider = WebModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(WebModule_ProvideMainViewFactory.create(builder.webModule));
    // Must stay after the model and view assignments, because those fields' current values are
    // passed in; moving it earlier would give the factory null providers.
    this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(webModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(WebActivity activity) {
    // The first inject builds the presenter; later injects through the same component reuse that
    // one instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, webPresenterProvider.get());
  }

  public static final class Builder {
    private WebModule webModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebComponent build() {
      // Both setters must have been called first. A missing module or AppComponent makes build
      // throw an IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(webModule, WebModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebComponent(this);
    }
  }
}
