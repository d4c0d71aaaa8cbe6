/*
 * Fills the presenter field of a ConfirmConsultActivity. injectMembers draws a
 * ConfirmConsultPresenter from the stored provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which does the assignment. create() returns the
 * injector typed as the MembersInjector interface.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.ConfirmConsultPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmConsultActivity_MembersInjector
    implements MembersInjector<ConfirmConsultActivity> {
  private final Provider<ConfirmConsultPresenter> mPresenterProvider;

  public ConfirmConsultActivity_MembersInjector(
      Provider<ConfirmConsultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmConsultActivity> create(
      Provider<ConfirmConsultPresenter> mPresenterProvider) {
    return new ConfirmConsultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmConsultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
