/*
 * Injects a SearchOrderFragment by taking a SearchOrderPresenter from the provider and passing it
 * to the base-fragment injector, which sets mPresenter. create is a static factory for this
 * injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchOrderPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOrderFragment_MembersInjector implements MembersInjector<SearchOrderFragment> {
  private final Provider<SearchOrderPresenter> mPresenterProvider;

  public SearchOrderFragment_MembersInjector(Provider<SearchOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchOrderFragment> create(
      Provider<SearchOrderPresenter> mPresenterProvider) {
    return new SearchOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchOrderFragment instance) {
    // get() runs on each injection, so whether a presenter is shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
