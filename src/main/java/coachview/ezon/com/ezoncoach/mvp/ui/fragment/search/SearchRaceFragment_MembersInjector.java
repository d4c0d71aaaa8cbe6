/*
 * Injects the presenter into SearchRaceFragment. Each injectMembers call takes a value from the
 * provider and stores it through the base fragment's injector, so the fragment's mPresenter is set
 * only once this has run.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchRacePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SearchRaceFragment_MembersInjector implements MembersInjector<SearchRaceFragment> {
  private final Provider<SearchRacePresenter> mPresenterProvider;

  public SearchRaceFragment_MembersInjector(Provider<SearchRacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchRaceFragment> create(
      Provider<SearchRacePresenter> mPresenterProvider) {
    return new SearchRaceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchRaceFragment instance) {
    // The provider decides whether each call gets a new presenter or a shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
