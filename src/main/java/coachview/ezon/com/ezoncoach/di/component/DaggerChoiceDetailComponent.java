/*
 * Assembles the ChoiceDetailPresenter for ChoiceDetailFragment. From the Builder it takes a
 * ChoiceDetailModule, the source of the view, and the AppComponent, the source of the repository
 * manager; build refuses to continue unless both are set. initialize connects the repository
 * manager, model, view and presenter providers in that order, and inject passes the presenter to
 * the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChoiceDetailModule;
import coachview.ezon.com.ezoncoach.di.module.ChoiceDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChoiceDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChoiceDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.ChoiceDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChoiceDetailComponent implements ChoiceDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ChoiceDetailModel> choiceDetailModelProvider;
  private Provider<ChoiceDetailContract.View> provideMainViewProvider;
  /**
   * DoubleCheck-wrapped, so it yields the same presenter on every get for the life of this
   * component.
   */
  private Provider<ChoiceDetailPresenter> choiceDetailPresenterProvider;

  private DaggerChoiceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // A lambda, not a cached value: the AppComponent is asked on every get, and a null result
    // becomes a NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.choiceDetailModelProvider = ChoiceDetailModel_Factory.create(repositoryManagerProvider);
    // The module is read here from the builder, which build guaranteed is non-null.
    this.provideMainViewProvider = DoubleCheck.provider(ChoiceDetailModule_ProvideMainViewFactory.create(builder.choiceDetailModule));
    this.choiceDetailPresenterProvider = DoubleCheck.provider(ChoiceDetailPresenter_Factory.create(choiceDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ChoiceDetailFragment fragment) {
    // The presenter is created on this first call rather than at build.
    BaseFragment_MembersInjector.injectMPresenter(fragment, choiceDetailPresenterProvider.get());
  }

  public static final class Builder {
    private ChoiceDetailModule choiceDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder choiceDetailModule(ChoiceDetailModule choiceDetailModule) {
      // Null fails fast with NullPointerException instead of surfacing later in initialize.
      this.choiceDetailModule = Preconditions.checkNotNull(choiceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChoiceDetailComponent build() {
      // If either setter was skipped, build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(choiceDetailModule, ChoiceDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChoiceDetailComponent(this);
    }
  }
}
