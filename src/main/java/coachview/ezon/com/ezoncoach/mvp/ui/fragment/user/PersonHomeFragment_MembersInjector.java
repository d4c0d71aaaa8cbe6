/*
 * Dagger members injector for PersonHomeFragment: each injectMembers call takes a
 * PersonHomePresenter from the stored provider and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonHomeFragment_MembersInjector implements MembersInjector<PersonHomeFragment> {
  /**
   * The provider is kept instead of a presenter, so every injection asks it again.
   */
  private final Provider<PersonHomePresenter> mPresenterProvider;

  public PersonHomeFragment_MembersInjector(Provider<PersonHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonHomeFragment> create(
      Provider<PersonHomePresenter> mPresenterProvider) {
    return new PersonHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonHomeFragment instance) {
    // The provider's scope decides whether repeated injections share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
