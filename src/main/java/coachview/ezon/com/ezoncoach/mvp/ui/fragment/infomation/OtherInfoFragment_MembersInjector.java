/*
 * Gives OtherInfoFragment its presenter. create wraps a presenter provider. injectMembers asks
 * that provider for an instance on each call and stores it in mPresenter through the base
 * fragment's injector. The provider is held instead of a presenter, so each injection gets
 * whatever the provider returns at that moment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import coachview.ezon.com.ezoncoach.mvp.presenter.OtherInfoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherInfoFragment_MembersInjector implements MembersInjector<OtherInfoFragment> {
  private final Provider<OtherInfoPresenter> mPresenterProvider;

  public OtherInfoFragment_MembersInjector(Provider<OtherInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherInfoFragment> create(
      Provider<OtherInfoPresenter> mPresenterProvider) {
    return new OtherInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
