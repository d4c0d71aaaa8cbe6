/*
 * Wires an EpSearchVideoPresenter into an EpSearchVideoFragment. A caller obtains a Builder from
 * builder(), sets the AppComponent and the fragment's view, and calls build; the private
 * constructor then runs initialize once to link the providers. Data flows from the AppComponent's
 * repository manager into the model, and from the model and the bound view into the presenter.
 * Model and presenter are each created at most once per component, so every inject through one
 * component receives the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchVideoModel;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchVideoModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchVideoPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchVideoPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchVideoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEpSearchVideoComponent implements EpSearchVideoComponent {
  /**
   * Defers asking AppComponent for the repository manager until get is called.
   */
  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck caches the result: the first get creates the model, and each later get returns
   * that same object.
   */
  private Provider<EpSearchVideoModel> epSearchVideoModelProvider;

  /**
   * Always yields the view object handed to the Builder.
   */
  private Provider<EpSearchVideoContract.View> viewProvider;

  private Provider<EpSearchVideoPresenter> epSearchVideoPresenterProvider;

  private DaggerEpSearchVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static EpSearchVideoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in this order because each factory captures the providers above it;
   * swapping lines would pass a null provider into a factory. No model or presenter exists yet
   * after this method.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.epSearchVideoModelProvider = DoubleCheck.provider(EpSearchVideoModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.epSearchVideoPresenterProvider = DoubleCheck.provider(EpSearchVideoPresenter_Factory.create(epSearchVideoModelProvider, viewProvider));
  }

  @Override
  public void inject(EpSearchVideoFragment fragment) {
    injectEpSearchVideoFragment(fragment);
  }

  /**
   * Only the presenter is supplied; requesting it on first use also creates the model, which pulls
   * the repository manager from AppComponent.
   */
  private EpSearchVideoFragment injectEpSearchVideoFragment(EpSearchVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, epSearchVideoPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build; each setter throws NullPointerException on null,
   * and calling one twice keeps the last value.
   */
  private static final class Builder implements EpSearchVideoComponent.Builder {
    private AppComponent appComponent;

    private EpSearchVideoContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EpSearchVideoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EpSearchVideoComponent build() {
      // Both inputs are mandatory, e.g. builder().appComponent(c).build() throws
      // IllegalStateException because the view was never given.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EpSearchVideoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEpSearchVideoComponent(this);
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider, throwing NullPointerException with the
   * given message when that method returns null.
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
