/*
 * Gives TVFragment its TVPresenter. The Builder needs a TVModule, for the view, and the
 * AppComponent, for the repository manager behind TVModel. initialize builds the provider chain
 * once per component, and inject() sets the fragment's presenter field from it. The presenter and
 * view are created lazily and shared across inject calls on one component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.TVModule;
import coachview.ezon.com.ezoncoach.di.module.TVModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;
import coachview.ezon.com.ezoncoach.mvp.model.TVModel;
import coachview.ezon.com.ezoncoach.mvp.model.TVModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.TVPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.TVPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.TVFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTVComponent implements TVComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<TVModel> tVModelProvider;
  private Provider<TVContract.View> provideMainViewProvider;
  private Provider<TVPresenter> tVPresenterProvider;

  private DaggerTVComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Not cached: each get() calls AppComponent again, and a null return throws
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // A plain factory, so a new TVModel is made per get(); the memoized presenter asks only once.
    this.tVModelProvider = TVModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(TVModule_ProvideMainViewFactory.create(builder.tVModule));
    // It is placed after the providers it depends on, because the factory captures those fields
    // immediately.
    this.tVPresenterProvider = DoubleCheck.provider(TVPresenter_Factory.create(tVModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(TVFragment fragment) {
    // The first call builds the presenter and later calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, tVPresenterProvider.get());
  }

  public static final class Builder {
    private TVModule tVModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tVModule(TVModule tVModule) {
      this.tVModule = Preconditions.checkNotNull(tVModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TVComponent build() {
      // Either missing requirement stops build() with IllegalStateException.
      Preconditions.checkBuilderRequirement(tVModule, TVModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTVComponent(this);
    }
  }
}
