/*
 * Supplies VideoDetailActivity with its presenter: injectMembers asks the provider for a
 * VideoDetailPresenter on each call and passes it to BaseActivity_MembersInjector.injectMPresenter
 * together with the activity. create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.VideoDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailActivity_MembersInjector
    implements MembersInjector<VideoDetailActivity> {
  private final Provider<VideoDetailPresenter> mPresenterProvider;

  public VideoDetailActivity_MembersInjector(Provider<VideoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<VideoDetailPresenter> mPresenterProvider) {
    return new VideoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
