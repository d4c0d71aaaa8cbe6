/*
 * Injects the presenter into a SearchUserFragment. The constructor and create only keep the
 * provider; injectMembers asks it for a presenter on each call and hands that presenter to the
 * base fragment injector, which sets mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchUserPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<SearchUserPresenter> mPresenterProvider;

  public SearchUserFragment_MembersInjector(Provider<SearchUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<SearchUserPresenter> mPresenterProvider) {
    return new SearchUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
