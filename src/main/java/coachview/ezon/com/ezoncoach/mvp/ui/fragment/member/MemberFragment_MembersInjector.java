/*
 * Supplies MemberFragment with its presenter: each injectMembers call takes a presenter from the
 * provider and passes it to the base fragment's presenter setter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp.MemberPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberFragment_MembersInjector implements MembersInjector<MemberFragment> {
  private final Provider<MemberPresenter> mPresenterProvider;

  public MemberFragment_MembersInjector(Provider<MemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberFragment> create(
      Provider<MemberPresenter> mPresenterProvider) {
    return new MemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
