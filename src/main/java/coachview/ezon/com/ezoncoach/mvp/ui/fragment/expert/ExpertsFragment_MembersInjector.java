/*
 * Injects ExpertsFragment by keeping a provider of ExpertsPresenter. Each injectMembers call takes
 * one presenter from the provider and stores it in the fragment's mPresenter through the base
 * fragment's injector. create is a static factory that does the same as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertsPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertsFragment_MembersInjector implements MembersInjector<ExpertsFragment> {
  private final Provider<ExpertsPresenter> mPresenterProvider;

  public ExpertsFragment_MembersInjector(Provider<ExpertsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertsFragment> create(
      Provider<ExpertsPresenter> mPresenterProvider) {
    return new ExpertsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
