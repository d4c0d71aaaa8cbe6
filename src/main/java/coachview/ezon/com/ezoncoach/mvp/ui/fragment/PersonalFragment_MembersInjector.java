/*
 * Dagger members injector for PersonalFragment. It keeps a presenter provider, and injectMembers
 * takes a presenter from it and assigns it to the fragment's mPresenter through the base
 * fragment's injector. setupFragmentComponent triggers it through the built component's inject
 * call.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.PersonalPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector
    implements MembersInjector<PersonalFragment> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalFragment_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalFragment> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    // Calls the provider on each injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
