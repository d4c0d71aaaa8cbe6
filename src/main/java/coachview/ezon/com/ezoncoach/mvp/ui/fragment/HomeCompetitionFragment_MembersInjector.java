/*
 * Supplies HomeCompetitionFragment with its presenter. The constructor and create only store the
 * provider, and no presenter is fetched until injection runs. On each injectMembers call, one
 * presenter is taken from the provider and written into the fragment's mPresenter field through
 * the base fragment's injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCompetitionPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCompetitionFragment_MembersInjector implements MembersInjector<HomeCompetitionFragment> {
    private final Provider<HomeCompetitionPresenter> mPresenterProvider;

    public HomeCompetitionFragment_MembersInjector(Provider<HomeCompetitionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeCompetitionFragment> create(Provider<HomeCompetitionPresenter> mPresenterProvider) {
        return new HomeCompetitionFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeCompetitionFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
