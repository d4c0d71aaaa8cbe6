/*
 * Wires SearchExpertActivity. The builder takes a SearchExpertModule and the app-wide
 * AppComponent. initialize feeds the repository manager into an ExpertConfuseModel provider and
 * memoises the module's ExpertConfuseContract.View. Both go into a memoised SearchExpertPresenter,
 * which inject sets on the activity. Each component instance therefore produces one presenter.
 * Both builder inputs are required before build, and build before inject.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchExpertModule;
import coachview.ezon.com.ezoncoach.di.module.SearchExpertModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchExpertPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchExpertPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchExpertComponent implements SearchExpertComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExpertConfuseModel> expertConfuseModelProvider;
  private Provider<ExpertConfuseContract.View> provideMainViewProvider;
  private Provider<SearchExpertPresenter> searchExpertPresenterProvider;

  private DaggerSearchExpertComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A final local, so the provider lambda below closes over the AppComponent reference taken
    // here.
    final AppComponent appComponent = builder.appComponent;
    // Calls AppComponent on every get; there is no caching, and a null return throws
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left unscoped: the component stores only the provider, and the presenter factory is its sole
    // consumer here.
    this.expertConfuseModelProvider = ExpertConfuseModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(SearchExpertModule_ProvideMainViewFactory.create(builder.searchExpertModule));
    // Must follow the model and view assignments, since the factory stores the provider references
    // it receives at this moment.
    this.searchExpertPresenterProvider = DoubleCheck.provider(SearchExpertPresenter_Factory.create(expertConfuseModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(SearchExpertActivity activity) {
    // The first injection builds the presenter, and every later one through this component gets
    // the same instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, searchExpertPresenterProvider.get());
  }

  public static final class Builder {
    private SearchExpertModule searchExpertModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchExpertModule(SearchExpertModule searchExpertModule) {
      this.searchExpertModule = Preconditions.checkNotNull(searchExpertModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchExpertComponent build() {
      // Throws IllegalStateException naming the missing class when either setter was not called.
      Preconditions.checkBuilderRequirement(searchExpertModule, SearchExpertModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchExpertComponent(this);
    }
  }
}
