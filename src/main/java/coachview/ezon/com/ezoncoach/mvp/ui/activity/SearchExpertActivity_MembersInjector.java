/*
 * Supplies the activity's presenter: create wraps a presenter provider, and injectMembers takes
 * one presenter from it and stores it in the activity through the base activity's injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.SearchExpertPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchExpertActivity_MembersInjector implements MembersInjector<SearchExpertActivity> {
  private final Provider<SearchExpertPresenter> mPresenterProvider;

  public SearchExpertActivity_MembersInjector(Provider<SearchExpertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchExpertActivity> create(
      Provider<SearchExpertPresenter> mPresenterProvider) {
    return new SearchExpertActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchExpertActivity instance) {
    // Calls get() on the provider once for each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
