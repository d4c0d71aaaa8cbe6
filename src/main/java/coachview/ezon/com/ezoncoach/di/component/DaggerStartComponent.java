/*
 * Wires StartActivity to a StartPresenter. The Builder gathers a StartModule, which supplies the
 * view, and the AppComponent, which supplies the repository manager used by StartModel. After
 * build() validates both inputs, initialize connects the providers in dependency order. inject()
 * places the presenter, cached per component, into the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.StartModule;
import coachview.ezon.com.ezoncoach.di.module.StartModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;
import coachview.ezon.com.ezoncoach.mvp.model.StartModel;
import coachview.ezon.com.ezoncoach.mvp.model.StartModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.StartPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.StartPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.StartActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<StartModel> startModelProvider;
  private Provider<StartContract.View> provideMainViewProvider;
  private Provider<StartPresenter> startPresenterProvider;

  private DaggerStartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Delegates to AppComponent on every get(); a null repository manager is reported as a
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Uncached, so each get() constructs a StartModel; the memoized presenter requests one only
    // once.
    this.startModelProvider = StartModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(StartModule_ProvideMainViewFactory.create(builder.startModule));
    // This has to run after the model and view providers exist, because the factory keeps the
    // references it receives here.
    this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(startModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(StartActivity activity) {
    // This uses the activity member injector rather than the fragment one, and sets the activity's
    // mPresenter field to the single cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, startPresenterProvider.get());
  }

  public static final class Builder {
    private StartModule startModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder startModule(StartModule startModule) {
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StartComponent build() {
      // Throws IllegalStateException naming the missing type when either part was never set.
      Preconditions.checkBuilderRequirement(startModule, StartModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStartComponent(this);
    }
  }
}
