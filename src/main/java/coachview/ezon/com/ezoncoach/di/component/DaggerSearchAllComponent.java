/*
 * Wires the search-all screen. The builder takes a SearchAllModule and the app-wide AppComponent.
 * initialize builds a provider for the repository manager, an unscoped SearchAllModel provider on
 * top of it, a memoised view from the module, and a memoised SearchAllPresenter from model and
 * view. inject assigns the presenter to a SearchAllFragment. Because of the memoising, all
 * injections through one component share a single presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchAllModule;
import coachview.ezon.com.ezoncoach.di.module.SearchAllModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchAllPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchAllPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchAllFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchAllComponent implements SearchAllComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchAllModel> searchAllModelProvider;
  private Provider<SearchAllContract.View> provideMainViewProvider;
  private Provider<SearchAllPresenter> searchAllPresenterProvider;

  private DaggerSearchAllComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured in a final local so the lambda refers to the AppComponent and not to the builder.
    final AppComponent appComponent = builder.appComponent;
    // Fetches the repository manager from AppComponent on every get with no caching; a null result
    // throws NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // No DoubleCheck here; the presenter factory below is this provider's only consumer in the
    // graph.
    this.searchAllModelProvider = SearchAllModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(SearchAllModule_ProvideMainViewFactory.create(builder.searchAllModule));
    // Placed last because the factory keeps the model and view provider references it is handed at
    // this point.
    this.searchAllPresenterProvider = DoubleCheck.provider(SearchAllPresenter_Factory.create(searchAllModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchAllFragment fragment) {
    // Only the first call constructs the presenter; repeat calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchAllPresenterProvider.get());
  }

  public static final class Builder {
    private SearchAllModule searchAllModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchAllModule(SearchAllModule searchAllModule) {
      this.searchAllModule = Preconditions.checkNotNull(searchAllModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchAllComponent build() {
      // Throws IllegalStateException if searchAllModule or appComponent was never set on the
      // builder.
      Preconditions.checkBuilderRequirement(searchAllModule, SearchAllModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchAllComponent(this);
    }
  }
}
