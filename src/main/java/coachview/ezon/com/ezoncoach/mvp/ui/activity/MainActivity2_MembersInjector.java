/*
 * Sets MainActivity2's presenter. Each injectMembers call takes one presenter from the stored
 * provider and hands it to the base activity's injector, which assigns it to the activity; create
 * builds the same object as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.MainPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity2_MembersInjector implements MembersInjector<MainActivity2> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity2_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity2> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity2 instance) {
    // Calls get once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
