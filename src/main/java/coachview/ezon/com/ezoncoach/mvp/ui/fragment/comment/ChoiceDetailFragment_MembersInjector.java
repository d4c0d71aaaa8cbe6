/*
 * Dagger members injector for ChoiceDetailFragment: it holds a presenter provider and, on each
 * injectMembers call, takes a presenter from it and writes it into the base fragment's presenter
 * field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import coachview.ezon.com.ezoncoach.mvp.presenter.ChoiceDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceDetailFragment_MembersInjector implements MembersInjector<ChoiceDetailFragment> {
  private final Provider<ChoiceDetailPresenter> mPresenterProvider;

  public ChoiceDetailFragment_MembersInjector(Provider<ChoiceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceDetailFragment> create(
      Provider<ChoiceDetailPresenter> mPresenterProvider) {
    return new ChoiceDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceDetailFragment instance) {
    // get() runs once per injection, so the provider's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
