/*
 * Supplies SearchRaceFragment with a SearchRacePresenter. The Builder needs a SearchRaceModule for
 * the view and the AppComponent for the repository manager. initialize chains repository manager
 * to model, and model plus view to presenter. inject() then pushes the presenter into the
 * fragment. One component instance holds at most one view and one presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchRaceModule;
import coachview.ezon.com.ezoncoach.di.module.SearchRaceModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchRacePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchRacePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchRaceFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchRaceComponent implements SearchRaceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchRaceModel> searchRaceModelProvider;
  private Provider<SearchRaceContract.View> provideMainViewProvider;
  private Provider<SearchRacePresenter> searchRacePresenterProvider;

  private DaggerSearchRaceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambda keeps the final local appComponent and calls repositoryManager() on each get(); a
    // null result throws NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // A plain factory, so a new SearchRaceModel is made per get(); in practice it runs once
    // because the presenter above it is memoized.
    this.searchRaceModelProvider = SearchRaceModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck makes the module's view method run at most once, on first demand, with
    // thread-safe locking.
    this.provideMainViewProvider = DoubleCheck.provider(SearchRaceModule_ProvideMainViewFactory.create(builder.searchRaceModule));
    // The order of assignment matters: the factory reads both provider fields now, so they must
    // already be non-null.
    this.searchRacePresenterProvider = DoubleCheck.provider(SearchRacePresenter_Factory.create(searchRaceModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchRaceFragment fragment) {
    // Calling inject twice on the same component sets the same presenter instance both times.
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchRacePresenterProvider.get());
  }

  public static final class Builder {
    private SearchRaceModule searchRaceModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchRaceModule(SearchRaceModule searchRaceModule) {
      this.searchRaceModule = Preconditions.checkNotNull(searchRaceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchRaceComponent build() {
      // Both required parts are checked here; a missing one raises IllegalStateException instead
      // of a later NullPointerException inside initialize.
      Preconditions.checkBuilderRequirement(searchRaceModule, SearchRaceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchRaceComponent(this);
    }
  }
}
