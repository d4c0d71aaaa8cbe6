/*
 * Supplies TVFragment's presenter. The create factory or constructor keeps the provider, and each
 * injectMembers call stores whatever TVPresenter the provider returns into the fragment's
 * mPresenter through BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.TVPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVFragment_MembersInjector implements MembersInjector<TVFragment> {
  private final Provider<TVPresenter> mPresenterProvider;

  public TVFragment_MembersInjector(Provider<TVPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TVFragment> create(Provider<TVPresenter> mPresenterProvider) {
    return new TVFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TVFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
