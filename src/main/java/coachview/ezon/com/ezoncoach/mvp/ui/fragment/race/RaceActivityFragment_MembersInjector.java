/*
 * Sets the mPresenter field of a RaceActivityFragment from a Dagger Provider. The component calls
 * injectMembers with the fragment, and each call fetches a presenter from the provider, whose
 * scope decides whether it is shared. The assignment is delegated to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.race;

import coachview.ezon.com.ezoncoach.mvp.presenter.RaceActivityPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaceActivityFragment_MembersInjector implements MembersInjector<RaceActivityFragment> {
    private final Provider<RaceActivityPresenter> mPresenterProvider;

    public RaceActivityFragment_MembersInjector(Provider<RaceActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RaceActivityFragment> create(
            Provider<RaceActivityPresenter> mPresenterProvider) {
        return new RaceActivityFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RaceActivityFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
