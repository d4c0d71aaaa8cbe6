/*
 * Dagger members injector for PersonCenterFragment: it keeps a provider of PersonCenterPresenter
 * and, on each injectMembers call, takes a presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import coachview.ezon.com.ezoncoach.mvp.presenter.PersonCenterPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonCenterFragment_MembersInjector implements MembersInjector<PersonCenterFragment> {
  /**
   * The provider is held rather than a presenter, so every injection asks it again.
   */
  private final Provider<PersonCenterPresenter> mPresenterProvider;

  public PersonCenterFragment_MembersInjector(Provider<PersonCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonCenterFragment> create(
      Provider<PersonCenterPresenter> mPresenterProvider) {
    return new PersonCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonCenterFragment instance) {
    // Whether two fragments get the same presenter depends on how the provider was built, not on
    // this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
