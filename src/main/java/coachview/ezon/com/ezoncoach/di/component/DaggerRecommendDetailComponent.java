/*
 * Supplies RecommendDetailFragment with its presenter through Dagger. A RecommendDetailModule and
 * an AppComponent must both be given to the Builder before build() succeeds. initialize() wires
 * the providers in order: the repository manager comes from AppComponent, the model is built from
 * it, and the view comes from the module. Both feed a presenter provider that DoubleCheck
 * memoizes. inject() sets the fragment's presenter from that provider, so one component yields one
 * presenter no matter how often it injects.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RecommendDetailModule;
import coachview.ezon.com.ezoncoach.di.module.RecommendDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.RecommendDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.RecommendDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.RecommendDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecommendDetailComponent implements RecommendDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RecommendDetailModel> recommendDetailModelProvider;
  private Provider<RecommendDetailContract.View> provideMainViewProvider;
  private Provider<RecommendDetailPresenter> recommendDetailPresenterProvider;

  private DaggerRecommendDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured as a final local so the lambda uses the AppComponent the builder held at
    // construction.
    final AppComponent appComponent = builder.appComponent;
    // Queries AppComponent for the repository manager on each get(). If it returns null, this
    // throws a NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model provider has no DoubleCheck wrapper, so caching happens only at the presenter
    // level.
    this.recommendDetailModelProvider = RecommendDetailModel_Factory.create(repositoryManagerProvider);
    // Memoized, so the module produces the view at most once per component.
    this.provideMainViewProvider = DoubleCheck.provider(RecommendDetailModule_ProvideMainViewFactory.create(builder.recommendDetailModule));
    // The first get() builds the presenter from the model and view providers, and each later get()
    // returns that same presenter.
    this.recommendDetailPresenterProvider = DoubleCheck.provider(RecommendDetailPresenter_Factory.create(recommendDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(RecommendDetailFragment fragment) {
    // The cached provider makes repeated injections through this component share the first
    // presenter it built.
    BaseFragment_MembersInjector.injectMPresenter(fragment, recommendDetailPresenterProvider.get());
  }

  /**
   * Fluent builder. Null arguments trigger a NullPointerException at once, and repeated setter
   * calls keep the latest value.
   */
  public static final class Builder {
    private RecommendDetailModule recommendDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder recommendDetailModule(RecommendDetailModule recommendDetailModule) {
      this.recommendDetailModule = Preconditions.checkNotNull(recommendDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecommendDetailComponent build() {
      // Missing module or AppComponent causes an IllegalStateException here, before initialize()
      // runs.
      Preconditions.checkBuilderRequirement(recommendDetailModule, RecommendDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecommendDetailComponent(this);
    }
  }
}
