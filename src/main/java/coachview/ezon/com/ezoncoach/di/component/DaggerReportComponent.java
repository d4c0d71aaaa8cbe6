/*
 * Wires the report screen. The builder holds a ReportModule and the app-wide AppComponent, and
 * initialize turns them into providers. The repository manager is fed into the ReportModel
 * factory, the module's view is memoised, and model plus view go into a memoised ReportPresenter.
 * inject sets that presenter on a ReportFragment, so each component instance supplies exactly one
 * presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReportModule;
import coachview.ezon.com.ezoncoach.di.module.ReportModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReportPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReportPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.ReportFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportComponent implements ReportComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ReportModel> reportModelProvider;
  private Provider<ReportContract.View> provideMainViewProvider;
  private Provider<ReportPresenter> reportPresenterProvider;

  private DaggerReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A final local, so the lambda holds the AppComponent directly rather than reading it from the
    // builder later.
    final AppComponent appComponent = builder.appComponent;
    // Delegates to AppComponent on every get with no caching, and rejects a null result with
    // NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Unscoped, so the component keeps no model; the presenter factory is its only consumer here.
    this.reportModelProvider = ReportModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ReportModule_ProvideMainViewFactory.create(builder.reportModule));
    // Depends on the two providers above being assigned first, because the factory keeps whatever
    // references it is given now.
    this.reportPresenterProvider = DoubleCheck.provider(ReportPresenter_Factory.create(reportModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ReportFragment fragment) {
    // The first call creates the presenter, and later calls return it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, reportPresenterProvider.get());
  }

  public static final class Builder {
    private ReportModule reportModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReportComponent build() {
      // Throws IllegalStateException if reportModule or appComponent was not supplied before
      // build.
      Preconditions.checkBuilderRequirement(reportModule, ReportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReportComponent(this);
    }
  }
}
