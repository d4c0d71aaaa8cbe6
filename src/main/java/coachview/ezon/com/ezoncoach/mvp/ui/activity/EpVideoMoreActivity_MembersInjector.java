/*
 * Supplies an EpVideoMoreActivity with its presenter. A caller builds this injector around a
 * presenter Provider, and each injectMembers call asks that provider for a presenter and hands it
 * to the base activity's presenter-field injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.EpVideoMorePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpVideoMoreActivity_MembersInjector
    implements MembersInjector<EpVideoMoreActivity> {
  /**
   * Source of the presenter; it is queried once per injectMembers call.
   */
  private final Provider<EpVideoMorePresenter> mPresenterProvider;

  public EpVideoMoreActivity_MembersInjector(
      Provider<EpVideoMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EpVideoMoreActivity> create(
      Provider<EpVideoMorePresenter> mPresenterProvider) {
    return new EpVideoMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EpVideoMoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
