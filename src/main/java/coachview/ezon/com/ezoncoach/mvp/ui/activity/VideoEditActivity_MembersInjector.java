/*
 * Supplies VideoEditActivity with its presenter: injectMembers asks the provider for a
 * ScreenRecordingPresenter on each call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter together with the activity. create is a static
 * shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditActivity_MembersInjector implements MembersInjector<VideoEditActivity> {
  private final Provider<ScreenRecordingPresenter> mPresenterProvider;

  public VideoEditActivity_MembersInjector(Provider<ScreenRecordingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoEditActivity> create(
      Provider<ScreenRecordingPresenter> mPresenterProvider) {
    return new VideoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
