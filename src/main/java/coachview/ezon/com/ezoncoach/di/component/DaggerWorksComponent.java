/*
 * Wires the objects that WorksFragment needs and injects its WorksPresenter. The Builder requires
 * a WorksModule and an AppComponent; build checks both and then runs initialize. initialize
 * creates providers in dependency order: repository manager, WorksModel, view, presenter. The view
 * and presenter are cached through DoubleCheck, so one component instance produces at most one of
 * each. inject passes the cached presenter to the fragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WorksModule;
import coachview.ezon.com.ezoncoach.di.module.WorksModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.WorksModel;
import coachview.ezon.com.ezoncoach.mvp.model.WorksModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.WorksPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.WorksPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.WorksFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorksComponent implements WorksComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<WorksModel> worksModelProvider;
  private Provider<WorksContract.View> provideMainViewProvider;
  private Provider<WorksPresenter> worksPresenterProvider;

  private DaggerWorksComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Evaluated lazily: the repository manager is fetched from AppComponent on each get, and a
    // null result raises a NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.worksModelProvider = WorksModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(WorksModule_ProvideMainViewFactory.create(builder.worksModule));
    // Order matters, since the model and view provider fields are read now; if they were still
    // unassigned, the factory would get nulls.
    this.worksPresenterProvider = DoubleCheck.provider(WorksPresenter_Factory.create(worksModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(WorksFragment fragment) {
    // Calling inject twice on one component gives both fragments the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, worksPresenterProvider.get());
  }

  public static final class Builder {
    private WorksModule worksModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder worksModule(WorksModule worksModule) {
      this.worksModule = Preconditions.checkNotNull(worksModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WorksComponent build() {
      // If either requirement is missing, an IllegalStateException is thrown before any provider
      // is created.
      Preconditions.checkBuilderRequirement(worksModule, WorksModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWorksComponent(this);
    }
  }
}
