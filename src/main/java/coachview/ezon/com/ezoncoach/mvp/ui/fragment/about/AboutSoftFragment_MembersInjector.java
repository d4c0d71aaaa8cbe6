/*
 * Supplies AboutSoftFragment with its presenter. The injector holds a Provider of
 * AboutSoftPresenter, and create wraps one in a new injector. Each injectMembers call takes a
 * presenter from the provider and passes it, with the fragment, to the base fragment's injector,
 * which sets the presenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about;

import coachview.ezon.com.ezoncoach.mvp.presenter.AboutSoftPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutSoftFragment_MembersInjector implements MembersInjector<AboutSoftFragment> {
  private final Provider<AboutSoftPresenter> mPresenterProvider;

  public AboutSoftFragment_MembersInjector(Provider<AboutSoftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutSoftFragment> create(
      Provider<AboutSoftPresenter> mPresenterProvider) {
    return new AboutSoftFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutSoftFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
