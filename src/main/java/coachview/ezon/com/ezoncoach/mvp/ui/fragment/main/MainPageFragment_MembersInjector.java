/*
 * Supplies MainPageFragment's presenter. The create factory or constructor keeps the provider, and
 * each injectMembers call asks the provider for a MainPagePresenter and stores it into the
 * fragment's mPresenter through BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.MainPagePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<MainPagePresenter> mPresenterProvider;

  public MainPageFragment_MembersInjector(Provider<MainPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainPageFragment> create(
      Provider<MainPagePresenter> mPresenterProvider) {
    return new MainPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // Whether this is a new presenter or a shared one depends on the provider passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
