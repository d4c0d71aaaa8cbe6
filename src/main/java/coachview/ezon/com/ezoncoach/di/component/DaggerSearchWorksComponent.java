/*
 * Injects SearchWorksFragment with a SearchWorksPresenter. The presenter combines a
 * SearchWorksModel, which is backed by the repository manager that AppComponent exposes, with the
 * view that SearchWorksModule provides. Setup runs through Builder, then build(), which validates
 * both inputs, then initialize, which links the providers. Later inject calls reuse the same
 * cached presenter for that component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchWorksModule;
import coachview.ezon.com.ezoncoach.di.module.SearchWorksModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchWorksPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchWorksPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchWorksFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchWorksComponent implements SearchWorksComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchWorksModel> searchWorksModelProvider;
  private Provider<SearchWorksContract.View> provideMainViewProvider;
  private Provider<SearchWorksPresenter> searchWorksPresenterProvider;

  private DaggerSearchWorksComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Calls AppComponent lazily on each get() and throws NullPointerException with this message if
    // it returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // This provider is left uncached, so every get() makes a new model; the presenter provider
    // requests it only on its single creation.
    this.searchWorksModelProvider = SearchWorksModel_Factory.create(repositoryManagerProvider);
    // Wrapped in DoubleCheck so the module's view method runs once per component, even under
    // concurrent first access.
    this.provideMainViewProvider = DoubleCheck.provider(SearchWorksModule_ProvideMainViewFactory.create(builder.searchWorksModule));
    // Must follow the two lines above, since the factory captures the current provider references
    // and would otherwise hold nulls.
    this.searchWorksPresenterProvider = DoubleCheck.provider(SearchWorksPresenter_Factory.create(searchWorksModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchWorksFragment fragment) {
    // Stores into the fragment's mPresenter field; the first call creates the presenter, and later
    // calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchWorksPresenterProvider.get());
  }

  public static final class Builder {
    private SearchWorksModule searchWorksModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchWorksModule(SearchWorksModule searchWorksModule) {
      this.searchWorksModule = Preconditions.checkNotNull(searchWorksModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchWorksComponent build() {
      // Fails early with IllegalStateException if the module or AppComponent setter was skipped;
      // the setters already reject null values.
      Preconditions.checkBuilderRequirement(searchWorksModule, SearchWorksModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchWorksComponent(this);
    }
  }
}
