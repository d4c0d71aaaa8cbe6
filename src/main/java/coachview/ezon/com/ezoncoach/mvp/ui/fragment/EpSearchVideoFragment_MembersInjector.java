/*
 * Supplies EpSearchVideoFragment with its presenter. The constructor and create only keep the
 * provider, and nothing is fetched until injection runs. Each injectMembers call then takes one
 * presenter from the provider and stores it in the fragment's mPresenter through the base
 * fragment's injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchVideoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpSearchVideoFragment_MembersInjector implements MembersInjector<EpSearchVideoFragment> {
    private final Provider<EpSearchVideoPresenter> mPresenterProvider;

    public EpSearchVideoFragment_MembersInjector(Provider<EpSearchVideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EpSearchVideoFragment> create(Provider<EpSearchVideoPresenter> mPresenterProvider) {
        return new EpSearchVideoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EpSearchVideoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
