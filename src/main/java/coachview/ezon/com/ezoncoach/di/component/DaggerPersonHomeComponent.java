/*
 * Supplies a single PersonHomePresenter to PersonHomeActivity and to PersonHomeFragment through
 * Dagger. The Builder gathers a PersonHomeModule and an AppComponent, and build() insists on both.
 * initialize() then links the providers in dependency order: the repository manager comes from
 * AppComponent, the model is built on it, and the view comes from the module. Both feed a memoized
 * presenter. Both inject() overloads read that one presenter provider, so an activity and a
 * fragment injected through the same component instance receive the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PersonHomeModule;
import coachview.ezon.com.ezoncoach.di.module.PersonHomeModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonHomeFragment;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonHomeComponent implements PersonHomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<PersonHomeModel> personHomeModelProvider;
  private Provider<PersonHomeContract.View> provideMainViewProvider;
  private Provider<PersonHomePresenter> personHomePresenterProvider;

  private DaggerPersonHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured as a final local for the lambda below, fixing the AppComponent the builder held at
    // construction time.
    final AppComponent appComponent = builder.appComponent;
    // On every get(), fetches the repository manager from AppComponent again. It throws a
    // NullPointerException with this message if the result is null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // No DoubleCheck here, so the model is not cached by this component; it is pulled in when the
    // cached presenter is first created.
    this.personHomeModelProvider = PersonHomeModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck limits the module's view method to one call per component instance.
    this.provideMainViewProvider = DoubleCheck.provider(PersonHomeModule_ProvideMainViewFactory.create(builder.personHomeModule));
    // Memoized: the first get() constructs the presenter from the model and view providers, and
    // later calls return it unchanged.
    this.personHomePresenterProvider = DoubleCheck.provider(PersonHomePresenter_Factory.create(personHomeModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(PersonHomeActivity activity) {
    // Uses the same cached provider as the fragment overload, so the activity's presenter is the
    // one a fragment injected through this component gets.
    BaseActivity_MembersInjector.injectMPresenter(activity, personHomePresenterProvider.get());
  }

  @Override
  public void inject(PersonHomeFragment fragment) {
    // Shares the presenter with any activity injected through this component, for the same reason.
    BaseFragment_MembersInjector.injectMPresenter(fragment, personHomePresenterProvider.get());
  }

  /**
   * Fluent builder. Null arguments are rejected immediately with a NullPointerException, and a
   * second call to a setter overwrites the first.
   */
  public static final class Builder {
    private PersonHomeModule personHomeModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personHomeModule(PersonHomeModule personHomeModule) {
      this.personHomeModule = Preconditions.checkNotNull(personHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonHomeComponent build() {
      // Throws an IllegalStateException when the module or AppComponent was never supplied.
      Preconditions.checkBuilderRequirement(personHomeModule, PersonHomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonHomeComponent(this);
    }
  }
}
