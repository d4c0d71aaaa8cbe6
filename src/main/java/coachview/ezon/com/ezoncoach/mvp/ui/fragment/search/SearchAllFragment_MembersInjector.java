/*
 * Injects a SearchAllFragment by taking a SearchAllPresenter from the provider and handing it to
 * the base-fragment injector, which sets mPresenter. create is a static factory for this injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchAllPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllFragment_MembersInjector implements MembersInjector<SearchAllFragment> {
  private final Provider<SearchAllPresenter> mPresenterProvider;

  public SearchAllFragment_MembersInjector(Provider<SearchAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAllFragment> create(
      Provider<SearchAllPresenter> mPresenterProvider) {
    return new SearchAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAllFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
