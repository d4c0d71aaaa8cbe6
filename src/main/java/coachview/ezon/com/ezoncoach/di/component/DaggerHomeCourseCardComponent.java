/*
 * Gives a HomeCourseCardFragment its HomeCourseCardPresenter. Callers obtain a
 * HomeCourseCardComponent.Builder from builder(), pass in the AppComponent and the view, then call
 * build, which fails if either is absent. During construction, initialize only links providers:
 * three that forward to the AppComponent, a memoized model built from them, an instance provider
 * for the view, and a memoized presenter over the model and view. The presenter is created on the
 * first inject and reused after that.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseCardModel;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseCardModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCourseCardPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCourseCardPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCourseCardFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeCourseCardComponent implements HomeCourseCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeCourseCardModel> homeCourseCardModelProvider;
  private Provider<HomeCourseCardContract.View> viewProvider;
  private Provider<HomeCourseCardPresenter> homeCourseCardPresenterProvider;

  private DaggerHomeCourseCardComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeCourseCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: a provider must be set before it is passed to a
   * factory, since the factory captures the current field value.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // A null from the AppComponent becomes a NullPointerException with this message at get time,
    // not at build time.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.homeCourseCardModelProvider = DoubleCheck.provider(HomeCourseCardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The model provider goes in as a raw Provider, so its element type is unchecked here.
    this.homeCourseCardPresenterProvider = DoubleCheck.provider(HomeCourseCardPresenter_Factory.create((Provider) homeCourseCardModelProvider, viewProvider));
  }

  @Override
  public void inject(HomeCourseCardFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, homeCourseCardPresenterProvider.get());
  }

  private static final class Builder implements HomeCourseCardComponent.Builder {
    private AppComponent appComponent;
    private HomeCourseCardContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException; calling the setter again replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeCourseCardContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeCourseCardComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Checked second, so a builder missing both values reports the AppComponent first.
      Preconditions.checkBuilderRequirement(view, HomeCourseCardContract.View.class);
      return new DaggerHomeCourseCardComponent(this);
    }
  }
}
