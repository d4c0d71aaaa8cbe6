/*
 * Hands a presenter to a SearchMainActivity: each injectMembers call asks the provider given at
 * construction (or through create) for a presenter, then passes it to the base activity's
 * presenter injector, which stores it on the activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchMainPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMainActivity_MembersInjector implements MembersInjector<SearchMainActivity> {
  private final Provider<SearchMainPresenter> mPresenterProvider;

  public SearchMainActivity_MembersInjector(Provider<SearchMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchMainActivity> create(
      Provider<SearchMainPresenter> mPresenterProvider) {
    return new SearchMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
