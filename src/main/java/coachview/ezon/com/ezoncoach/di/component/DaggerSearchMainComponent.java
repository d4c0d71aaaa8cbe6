/*
 * Wires SearchMainActivity. A SearchMainModule and the app-wide AppComponent go into the builder.
 * initialize derives a repository-manager provider, an unscoped SearchMainModel provider, a
 * memoised view from the module and a memoised SearchMainPresenter built from model and view.
 * inject sets that presenter on the activity. Since the presenter is memoised, a new component has
 * to be built to get a different presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchMainModule;
import coachview.ezon.com.ezoncoach.di.module.SearchMainModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchMainPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchMainPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchMainActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchMainComponent implements SearchMainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchMainModel> searchMainModelProvider;
  private Provider<SearchMainContract.View> provideMainViewProvider;
  private Provider<SearchMainPresenter> searchMainPresenterProvider;

  private DaggerSearchMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied to a final local so the lambda closes over the AppComponent itself.
    final AppComponent appComponent = builder.appComponent;
    // Delegates to AppComponent on each get with no memoisation, and rejects a null result with
    // NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not wrapped in DoubleCheck, so the component keeps no model instance of its own.
    this.searchMainModelProvider = SearchMainModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(SearchMainModule_ProvideMainViewFactory.create(builder.searchMainModule));
    // Comes after the model and view lines because the factory keeps the provider references it is
    // handed now.
    this.searchMainPresenterProvider = DoubleCheck.provider(SearchMainPresenter_Factory.create(searchMainModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchMainActivity activity) {
    // The first call creates the presenter, and later calls return that same one.
    BaseActivity_MembersInjector.injectMPresenter(activity, searchMainPresenterProvider.get());
  }

  public static final class Builder {
    private SearchMainModule searchMainModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchMainModule(SearchMainModule searchMainModule) {
      this.searchMainModule = Preconditions.checkNotNull(searchMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchMainComponent build() {
      // Throws IllegalStateException if searchMainModule or appComponent was not set before build.
      Preconditions.checkBuilderRequirement(searchMainModule, SearchMainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchMainComponent(this);
    }
  }
}
