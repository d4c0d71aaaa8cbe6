/*
 * Injects a HomeMsgActivity's presenter. Each injectMembers call takes a presenter from the stored
 * Provider and passes it to the base activity's presenter setter, which is how HomeMsgActivity's
 * mPresenter gets its value.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.HomeMsgPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMsgActivity_MembersInjector implements MembersInjector<HomeMsgActivity> {
  /**
   * Queried once per injection.
   */
  private final Provider<HomeMsgPresenter> mPresenterProvider;

  public HomeMsgActivity_MembersInjector(Provider<HomeMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMsgActivity> create(
      Provider<HomeMsgPresenter> mPresenterProvider) {
    return new HomeMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
