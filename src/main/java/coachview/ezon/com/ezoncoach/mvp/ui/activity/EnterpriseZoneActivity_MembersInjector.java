/*
 * Supplies an EnterpriseZoneActivity with its presenter. On each injectMembers call, the injector
 * asks its provider for an EnterpriseZonePresenter and passes it to the base activity's presenter
 * setter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.EnterpriseZonePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseZoneActivity_MembersInjector implements MembersInjector<EnterpriseZoneActivity> {
  private final Provider<EnterpriseZonePresenter> mPresenterProvider;

  public EnterpriseZoneActivity_MembersInjector(
      Provider<EnterpriseZonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseZoneActivity> create(
      Provider<EnterpriseZonePresenter> mPresenterProvider) {
    return new EnterpriseZoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseZoneActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether a new presenter is
    // built each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
