/*
 * Dagger members injector for StartActivity: each call to injectMembers takes a StartPresenter
 * from the provider and assigns it through the base activity's presenter injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import coachview.ezon.com.ezoncoach.mvp.presenter.StartPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    /**
     * Source of the presenter; injection depends on it to build or return instances.
     */
    private final Provider<StartPresenter> mPresenterProvider;

    public StartActivity_MembersInjector(Provider<StartPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<StartActivity> create(Provider<StartPresenter>
                                                                mPresenterProvider) {
        return new StartActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        // get() is called on every injection, so the provider's scoping decides whether instances
        // are shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
