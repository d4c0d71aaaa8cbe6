/*
 * Injects PictureEditActivity by asking the provider for a presenter on each injectMembers call
 * and handing it to the BaseActivity presenter-field helper.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.PicEditPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureEditActivity_MembersInjector implements MembersInjector<PictureEditActivity> {
  private final Provider<PicEditPresenter> mPresenterProvider;

  public PictureEditActivity_MembersInjector(Provider<PicEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureEditActivity> create(
      Provider<PicEditPresenter> mPresenterProvider) {
    return new PictureEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureEditActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether each activity gets a
    // new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
