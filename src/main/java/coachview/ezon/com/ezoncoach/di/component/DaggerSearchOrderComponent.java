/*
 * Wires SearchOrderFragment to its presenter. The Builder collects a SearchOrderModule and the
 * shared AppComponent, and build() checks that both were set. initialize then links the providers
 * so that inject() can hand the fragment a presenter built from a SearchOrderModel and the view
 * the module supplies. The model uses the repository manager from AppComponent. The view and
 * presenter are cached per component instance, so repeated inject calls on one component reuse one
 * presenter, while a new component yields a new one.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchOrderModule;
import coachview.ezon.com.ezoncoach.di.module.SearchOrderModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchOrderPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchOrderPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchOrderFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchOrderComponent implements SearchOrderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<SearchOrderModel> searchOrderModelProvider;
  private Provider<SearchOrderContract.View> provideMainViewProvider;
  private Provider<SearchOrderPresenter> searchOrderPresenterProvider;

  private DaggerSearchOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks AppComponent on every get() instead of caching; a null return fails at once with a
    // NullPointerException carrying this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not memoized, so each get() would build a fresh model, but the cached presenter provider
    // below requests it only once.
    this.searchOrderModelProvider = SearchOrderModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(SearchOrderModule_ProvideMainViewFactory.create(builder.searchOrderModule));
    // Must stay after the model and view providers are assigned, because the factory captures
    // those references when it is created; moving it earlier would wire in nulls.
    this.searchOrderPresenterProvider = DoubleCheck.provider(SearchOrderPresenter_Factory.create(searchOrderModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchOrderFragment fragment) {
    // The first call creates the presenter and later calls return the same one; it is stored into
    // the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchOrderPresenterProvider.get());
  }

  public static final class Builder {
    private SearchOrderModule searchOrderModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchOrderModule(SearchOrderModule searchOrderModule) {
      this.searchOrderModule = Preconditions.checkNotNull(searchOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchOrderComponent build() {
      // If either setter was never called, build() throws IllegalStateException naming the missing
      // type; the setters themselves reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(searchOrderModule, SearchOrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchOrderComponent(this);
    }
  }
}
