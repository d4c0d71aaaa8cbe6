/*
 * Assembles the providers that give a HomeCoursePackContractFragment its
 * HomeCoursePackContractPresenter. The private Builder is reachable only as the
 * HomeCoursePackContractComponent.Builder interface returned by builder(); it takes an
 * AppComponent and the view, and build verifies both. initialize then chains AppComponent services
 * into a memoized model and joins that model with the view in a memoized presenter. The first
 * inject creates the presenter and later injects reuse it.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCoursePackContractModel;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCoursePackContractModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePackContractPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePackContractPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCoursePackContractFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeCoursePackContractComponent implements HomeCoursePackContractComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeCoursePackContractModel> homeCoursePackContractModelProvider;
  private Provider<HomeCoursePackContractContract.View> viewProvider;
  private Provider<HomeCoursePackContractPresenter> homeCoursePackContractPresenterProvider;

  private DaggerHomeCoursePackContractComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeCoursePackContractComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor; it wires providers without creating the model, the presenter
   * or anything from the AppComponent.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambda closes over the local appComponent, not the Builder, and fails with
    // NullPointerException if the repository manager comes back null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // One model per component, made the first time it is requested.
    this.homeCoursePackContractModelProvider = DoubleCheck.provider(HomeCoursePackContractModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the same view instance on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Needs both providers above already set; the raw cast drops the model provider's type
    // argument for the factory call.
    this.homeCoursePackContractPresenterProvider = DoubleCheck.provider(HomeCoursePackContractPresenter_Factory.create((Provider) homeCoursePackContractModelProvider, viewProvider));
  }

  @Override
  public void inject(HomeCoursePackContractFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, homeCoursePackContractPresenterProvider.get());
  }

  private static final class Builder implements HomeCoursePackContractComponent.Builder {
    private AppComponent appComponent;
    private HomeCoursePackContractContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeCoursePackContractContract.View view) {
      // Null is refused here with NullPointerException, so build's view check only trips when view
      // was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeCoursePackContractComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HomeCoursePackContractContract.View.class);
      return new DaggerHomeCoursePackContractComponent(this);
    }
  }
}
