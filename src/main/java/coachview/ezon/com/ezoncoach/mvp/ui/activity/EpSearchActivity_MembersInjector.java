/*
 * Injects EpSearchActivity's presenter: each injectMembers call takes one EpSearchPresenter from
 * the provider and passes it to the base activity's injection helper, which sets it on the
 * activity. create is a static factory equivalent to calling the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpSearchActivity_MembersInjector implements MembersInjector<EpSearchActivity> {
  private final Provider<EpSearchPresenter> mPresenterProvider;

  public EpSearchActivity_MembersInjector(Provider<EpSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EpSearchActivity> create(
      Provider<EpSearchPresenter> mPresenterProvider) {
    return new EpSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EpSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
