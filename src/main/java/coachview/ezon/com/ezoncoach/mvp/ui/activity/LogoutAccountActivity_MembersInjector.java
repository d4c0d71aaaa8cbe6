/*
 * Supplies LogoutAccountActivity's presenter. It keeps a provider, and on each injectMembers call
 * it takes a presenter from that provider and sets it on the activity through the base activity's
 * injector; create is a static factory equal to the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.LogoutAccountPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutAccountActivity_MembersInjector implements MembersInjector<LogoutAccountActivity> {
  private final Provider<LogoutAccountPresenter> mPresenterProvider;

  public LogoutAccountActivity_MembersInjector(Provider<LogoutAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogoutAccountActivity> create(Provider<LogoutAccountPresenter> mPresenterProvider) {
    return new LogoutAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogoutAccountActivity instance) {
    // Calls get once per injection; whether that yields a new presenter depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
