/*
 * Dagger members injector for PersonHomeActivity. injectMembers takes a PersonHomePresenter from
 * the held provider and stores it into the activity's mPresenter through the base activity's
 * injector helper, in the same way MyCourseActivity_MembersInjector does for its screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonHomeActivity_MembersInjector implements MembersInjector<PersonHomeActivity> {
  private final Provider<PersonHomePresenter> mPresenterProvider;

  public PersonHomeActivity_MembersInjector(Provider<PersonHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonHomeActivity> create(
      Provider<PersonHomePresenter> mPresenterProvider) {
    return new PersonHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
