/*
 * Wires VideoDetailActivity to a VideoDetailPresenter without a module. The view object is handed
 * straight to the Builder, which implements the VideoDetailComponent.Builder interface and is
 * private, so callers only see that interface. The VideoDetailModel takes both the repository
 * manager and the Application from AppComponent. Both the model and the presenter are memoized per
 * component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.VideoDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoDetailActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoDetailComponent implements VideoDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<VideoDetailModel> videoDetailModelProvider;
  private Provider<VideoDetailContract.View> viewProvider;
  private Provider<VideoDetailPresenter> videoDetailPresenterProvider;

  private DaggerVideoDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type; the concrete Builder stays hidden, and a caller must invoke
   * appComponent, view and build on it.
   */
  public static VideoDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Like the repository manager lambda, this asks AppComponent on each get() and throws
    // NullPointerException with this message if it returns null.
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Unlike the search components, the model itself is cached, so at most one VideoDetailModel
    // exists per component.
    this.videoDetailModelProvider = DoubleCheck.provider(VideoDetailModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Wraps the exact view instance given to the Builder; every get() returns that same object,
    // which build() has already checked for null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The factory captures the model and view providers now, so both must be assigned before this
    // line.
    this.videoDetailPresenterProvider = DoubleCheck.provider(VideoDetailPresenter_Factory.create(videoDetailModelProvider, viewProvider));
  }

  @Override
  public void inject(VideoDetailActivity activity) {
    // Creates the presenter on first use and stores it in the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(activity, videoDetailPresenterProvider.get());
  }

  private static final class Builder implements VideoDetailComponent.Builder {
    private AppComponent appComponent;
    private VideoDetailContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(VideoDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VideoDetailComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // If appComponent or view was never supplied, this throws IllegalStateException naming that
      // type.
      Preconditions.checkBuilderRequirement(view, VideoDetailContract.View.class);
      return new DaggerVideoDetailComponent(this);
    }
  }
}
