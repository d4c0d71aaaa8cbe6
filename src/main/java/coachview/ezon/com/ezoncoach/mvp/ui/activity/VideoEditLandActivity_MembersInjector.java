/*
 * Supplies VideoEditLandActivity with its presenter. create wraps a provider, and injectMembers
 * asks that provider for a ScreenRecordingLandPresenter and hands it to the base activity's
 * presenter setter. Whether repeated injections share one instance depends on the provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingLandPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditLandActivity_MembersInjector implements MembersInjector<VideoEditLandActivity> {
  private final Provider<ScreenRecordingLandPresenter> mPresenterProvider;

  public VideoEditLandActivity_MembersInjector(
      Provider<ScreenRecordingLandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoEditLandActivity> create(
      Provider<ScreenRecordingLandPresenter> mPresenterProvider) {
    return new VideoEditLandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoEditLandActivity instance) {
    // The presenter field belongs to the base activity, so its injector assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
