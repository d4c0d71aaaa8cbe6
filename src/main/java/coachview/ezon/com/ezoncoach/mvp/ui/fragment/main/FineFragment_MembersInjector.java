/*
 * Dagger members injector for FineFragment that keeps a FinePresenter provider. injectMembers
 * takes a presenter from it and sets it as the fragment's mPresenter through the base fragment's
 * injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.FinePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class FineFragment_MembersInjector implements MembersInjector<FineFragment> {
  private final Provider<FinePresenter> mPresenterProvider;

  public FineFragment_MembersInjector(Provider<FinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider without calling it.
   */
  public static MembersInjector<FineFragment> create(Provider<FinePresenter> mPresenterProvider) {
    return new FineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
