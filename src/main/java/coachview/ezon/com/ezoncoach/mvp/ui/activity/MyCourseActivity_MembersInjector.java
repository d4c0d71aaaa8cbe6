/*
 * Dagger members injector for MyCourseActivity. It holds a provider for MyCoursePresenter, and
 * injectMembers takes a presenter from that provider and stores it into the activity's mPresenter
 * through the base activity's injector helper.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.MyCoursePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseActivity_MembersInjector implements MembersInjector<MyCourseActivity> {
  private final Provider<MyCoursePresenter> mPresenterProvider;

  public MyCourseActivity_MembersInjector(Provider<MyCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseActivity> create(
      Provider<MyCoursePresenter> mPresenterProvider) {
    return new MyCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseActivity instance) {
    // The provider is queried on each injection, so whether this is a new presenter depends on how
    // the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
