/*
 * Injects InviteVerificationFragment by keeping a provider of InviteVerificationPresenter. On each
 * injectMembers call it takes one presenter from the provider and stores it in the fragment's
 * mPresenter through the base fragment's injector. create is a static factory that does the same
 * as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.InviteVerificationPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteVerificationFragment_MembersInjector implements MembersInjector<InviteVerificationFragment> {
  private final Provider<InviteVerificationPresenter> mPresenterProvider;

  public InviteVerificationFragment_MembersInjector(
      Provider<InviteVerificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteVerificationFragment> create(
      Provider<InviteVerificationPresenter> mPresenterProvider) {
    return new InviteVerificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteVerificationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
