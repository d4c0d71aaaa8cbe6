/*
 * Gives ExpertEvaluateFragment its presenter. create wraps a Provider in a new injector, and
 * injectMembers asks the provider for a presenter and sets it through the base fragment's
 * injection helper, so mPresenter is filled before release calls evaluate on it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertEvaluatePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertEvaluateFragment_MembersInjector implements MembersInjector<ExpertEvaluateFragment> {
  private final Provider<ExpertEvaluatePresenter> mPresenterProvider;

  public ExpertEvaluateFragment_MembersInjector(
      Provider<ExpertEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertEvaluateFragment> create(
      Provider<ExpertEvaluatePresenter> mPresenterProvider) {
    return new ExpertEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertEvaluateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
