/*
 * Wires an EpSearchAllPresenter into an EpSearchAllFragment. A caller gets a Builder from
 * builder(), supplies both the AppComponent and the fragment's view, then calls build, whose
 * constructor runs initialize once to chain providers. The repository manager from AppComponent
 * feeds the model, and the model plus the view feed the presenter. Model and presenter are cached
 * per component instance, so repeated inject calls on one component pass the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchAllModel;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchAllModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchAllPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchAllPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchAllFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEpSearchAllComponent implements EpSearchAllComponent {
  /**
   * Reads the repository manager from AppComponent only when get is called, not when the component
   * is built.
   */
  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the model and later calls return that same
   * instance.
   */
  private Provider<EpSearchAllModel> epSearchAllModelProvider;

  /**
   * Returns the exact view object given to the Builder, unchanged, on every get.
   */
  private Provider<EpSearchAllContract.View> viewProvider;

  private Provider<EpSearchAllPresenter> epSearchAllPresenterProvider;

  private DaggerEpSearchAllComponent(Builder builder) {
    initialize(builder);
  }

  public static EpSearchAllComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned above it, so the repository manager
   * provider must exist before the model factory, and both model and view providers before the
   * presenter factory; no model or presenter is created here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.epSearchAllModelProvider = DoubleCheck.provider(EpSearchAllModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.epSearchAllPresenterProvider = DoubleCheck.provider(EpSearchAllPresenter_Factory.create(epSearchAllModelProvider, viewProvider));
  }

  @Override
  public void inject(EpSearchAllFragment fragment) {
    injectEpSearchAllFragment(fragment);
  }

  /**
   * The first call builds the presenter, and with it the model, through the provider chain; later
   * calls reuse the cached presenter.
   */
  private EpSearchAllFragment injectEpSearchAllFragment(EpSearchAllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, epSearchAllPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once via Preconditions.checkNotNull; they can be called in any order,
   * and a repeated call replaces the earlier value.
   */
  private static final class Builder implements EpSearchAllComponent.Builder {
    private AppComponent appComponent;

    private EpSearchAllContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EpSearchAllContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EpSearchAllComponent build() {
      // Fails with IllegalStateException naming the missing type, e.g. builder().view(v).build()
      // throws because AppComponent was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EpSearchAllContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEpSearchAllComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; get throws NullPointerException with
   * the given message if that method returns null.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
