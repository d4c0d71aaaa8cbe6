/*
 * Sets the mPresenter field of a Zhuan_QuanBuFragment from a Dagger Provider. The component calls
 * injectMembers with the fragment, and each call asks the provider for a presenter, so whether
 * fragments share one depends on the provider's scope. The assignment itself is delegated to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuanquanbu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Zhuan_QuanBuFragment_MembersInjector implements MembersInjector<Zhuan_QuanBuFragment> {
    private final Provider<XiaoDaiZhiFuPresenter> mPresenterProvider;

    public Zhuan_QuanBuFragment_MembersInjector(Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<Zhuan_QuanBuFragment> create(
            Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
        return new Zhuan_QuanBuFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(Zhuan_QuanBuFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
