/*
 * Builds the dependency graph that lets SearchUserFragment receive its SearchUserPresenter. The
 * Builder takes a SearchUserModule and an AppComponent, and build() refuses to proceed unless both
 * are set. initialize links the repository manager from AppComponent to the SearchUserModel, and
 * then model and module-provided view to the presenter. The view and presenter are created lazily
 * and cached for the life of the component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchUserModule;
import coachview.ezon.com.ezoncoach.di.module.SearchUserModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchUserPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchUserPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchUserFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchUserComponent implements SearchUserComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchUserModel> searchUserModelProvider;
  private Provider<SearchUserContract.View> provideMainViewProvider;
  private Provider<SearchUserPresenter> searchUserPresenterProvider;

  private DaggerSearchUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // No caching here, so AppComponent is consulted on each call; a null repository manager ends
    // in a NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Each get() on this provider gives a new model; the cached presenter calls it only once.
    this.searchUserModelProvider = SearchUserModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(SearchUserModule_ProvideMainViewFactory.create(builder.searchUserModule));
    // Declared last because the presenter factory binds to the two provider fields above at
    // creation time.
    this.searchUserPresenterProvider = DoubleCheck.provider(SearchUserPresenter_Factory.create(searchUserModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchUserFragment fragment) {
    // Triggers lazy creation of the view and presenter on the first inject, then writes the
    // presenter into the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchUserPresenterProvider.get());
  }

  public static final class Builder {
    private SearchUserModule searchUserModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchUserModule(SearchUserModule searchUserModule) {
      this.searchUserModule = Preconditions.checkNotNull(searchUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchUserComponent build() {
      // Throws IllegalStateException naming the class when the module or AppComponent was not
      // supplied; passing null to a setter throws NullPointerException instead.
      Preconditions.checkBuilderRequirement(searchUserModule, SearchUserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchUserComponent(this);
    }
  }
}
