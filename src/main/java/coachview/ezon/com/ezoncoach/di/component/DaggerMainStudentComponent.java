/*
 * Provides the presenter for MainActivity using a MainStudentModule and an AppComponent. The
 * Builder requires both before build() constructs the component. initialize() links the repository
 * manager to the model factory, and the model plus the module's view to a memoized presenter
 * provider. inject() hands that one presenter to the activity, and the same instance is reused on
 * every later inject() through this component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MainStudentModule;
import coachview.ezon.com.ezoncoach.di.module.MainStudentModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainStudentPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainStudentPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainStudentComponent implements MainStudentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<MainStudentModel> mainStudentModelProvider;
  private Provider<MainStudentContract.View> provideMainViewProvider;
  private Provider<MainStudentPresenter> mainStudentPresenterProvider;

  private DaggerMainStudentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Queries AppComponent each time get() runs and rejects null with a NullPointerException
    // carrying the quoted message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Produces a new MainStudentModel per get(); the memoized presenter means it is asked only
    // once per component.
    this.mainStudentModelProvider = MainStudentModel_Factory.create(repositoryManagerProvider);
    // Caches the module's view after the first call so every consumer in this component sees the
    // same view object.
    this.provideMainViewProvider = DoubleCheck.provider(MainStudentModule_ProvideMainViewFactory.create(builder.mainStudentModule));
    // The factory keeps the model and view provider references given here, so those fields must be
    // assigned first.
    this.mainStudentPresenterProvider = DoubleCheck.provider(MainStudentPresenter_Factory.create(mainStudentModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    // Only this call triggers construction of the whole chain; nothing is built in initialize()
    // itself.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainStudentPresenterProvider.get());
  }

  public static final class Builder {
    private MainStudentModule mainStudentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainStudentModule(MainStudentModule mainStudentModule) {
      this.mainStudentModule = Preconditions.checkNotNull(mainStudentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainStudentComponent build() {
      // Reports the missing type in an IllegalStateException; setter order is free, but both must
      // precede build().
      Preconditions.checkBuilderRequirement(mainStudentModule, MainStudentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainStudentComponent(this);
    }
  }
}
