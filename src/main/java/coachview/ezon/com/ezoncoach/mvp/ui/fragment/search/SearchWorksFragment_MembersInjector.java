/*
 * Supplies the fragment's presenter: create wraps a Provider, and injectMembers asks it for a
 * SearchWorksPresenter and hands it to the base-fragment injector, which sets mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchWorksPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchWorksFragment_MembersInjector implements MembersInjector<SearchWorksFragment> {
  private final Provider<SearchWorksPresenter> mPresenterProvider;

  public SearchWorksFragment_MembersInjector(Provider<SearchWorksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchWorksFragment> create(
      Provider<SearchWorksPresenter> mPresenterProvider) {
    return new SearchWorksFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchWorksFragment instance) {
    // initData and requestSearch throw if this step has not set mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
