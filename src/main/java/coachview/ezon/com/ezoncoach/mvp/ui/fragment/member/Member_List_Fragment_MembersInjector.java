/*
 * Supplies Member_List_Fragment with its presenter. Each injectMembers call takes one
 * MemberlistPresenter from the provider and stores it in the fragment's mPresenter through
 * BaseFragment_MembersInjector. create is a static factory that does the same as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp.MemberlistPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ================================================
 * Description: 会员列表界面 injector
 * ================================================
 */
public final class Member_List_Fragment_MembersInjector implements MembersInjector<Member_List_Fragment> {
  private final Provider<MemberlistPresenter> mPresenterProvider;

  public Member_List_Fragment_MembersInjector(Provider<MemberlistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Member_List_Fragment> create(
      Provider<MemberlistPresenter> mPresenterProvider) {
    return new Member_List_Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Member_List_Fragment instance) {
    // Must run before the fragment's initData, which requires a non-null mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
