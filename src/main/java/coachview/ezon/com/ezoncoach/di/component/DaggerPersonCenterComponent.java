/*
 * Wires and injects the presenter for PersonCenterFragment with Dagger. Callers get a Builder from
 * builder(), supply a PersonCenterModule and an AppComponent, and call build(). build() refuses to
 * continue unless both are present. Construction runs initialize() once. It chains a repository
 * manager provider into the model factory and pairs that with the module's view provider. Both go
 * into a memoized presenter provider, which inject() reads.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PersonCenterModule;
import coachview.ezon.com.ezoncoach.di.module.PersonCenterModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonCenterPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonCenterPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonCenterFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonCenterComponent implements PersonCenterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<PersonCenterModel> personCenterModelProvider;
  private Provider<PersonCenterContract.View> provideMainViewProvider;
  private Provider<PersonCenterPresenter> personCenterPresenterProvider;

  private DaggerPersonCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied into a final local so the lambda captures the AppComponent as it was when the
    // component was constructed.
    final AppComponent appComponent = builder.appComponent;
    // A fresh lookup on each get(). A null repository manager from AppComponent fails here with a
    // NullPointerException carrying this message, not later inside the model.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model provider is left uncached at this level; how often a model is made depends on how
    // often the presenter is built, and that happens at most once.
    this.personCenterModelProvider = PersonCenterModel_Factory.create(repositoryManagerProvider);
    // Memoized with DoubleCheck, so the view obtained from the module is computed once and reused
    // for this component's lifetime.
    this.provideMainViewProvider = DoubleCheck.provider(PersonCenterModule_ProvideMainViewFactory.create(builder.personCenterModule));
    // The presenter depends on both providers above. DoubleCheck makes the first get() build it
    // and every later get() return the same object.
    this.personCenterPresenterProvider = DoubleCheck.provider(PersonCenterPresenter_Factory.create(personCenterModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(PersonCenterFragment fragment) {
    // The presenter comes from the cached provider, so injecting again, or injecting another
    // fragment through the same component, reuses the first presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, personCenterPresenterProvider.get());
  }

  /**
   * Setters fail fast on null with a NullPointerException and return this for chaining. A repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private PersonCenterModule personCenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personCenterModule(PersonCenterModule personCenterModule) {
      this.personCenterModule = Preconditions.checkNotNull(personCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonCenterComponent build() {
      // Each missing requirement makes build() throw an IllegalStateException naming the unset
      // class, before any provider is created.
      Preconditions.checkBuilderRequirement(personCenterModule, PersonCenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonCenterComponent(this);
    }
  }
}
