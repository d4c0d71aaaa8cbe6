/*
 * A Dagger members injector for NewBaseActivity. It keeps a Provider of the presenter, and on
 * injectMembers it fetches one presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter to set on the activity. create is a static factory
 * equal to the constructor.
 */
package coachview.ezon.com.ezoncoach.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBaseActivity_MembersInjector<P extends IPresenter>
        implements MembersInjector<NewBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public NewBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<NewBaseActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new NewBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewBaseActivity<P> instance) {
        // get() is called on every injection. Whether it returns a fresh presenter depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
