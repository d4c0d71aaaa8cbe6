/*
 * Dagger members injector for Xiao_QuanBuFragment. Each injectMembers call asks the single stored
 * provider for a XiaoQuanBuPresenter and hands it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter. The static create method does nothing beyond
 * calling the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu.XiaoQuanBuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Xiao_QuanBuFragment_MembersInjector implements MembersInjector<Xiao_QuanBuFragment> {
  private final Provider<XiaoQuanBuPresenter> mPresenterProvider;

  public Xiao_QuanBuFragment_MembersInjector(Provider<XiaoQuanBuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Xiao_QuanBuFragment> create(
      Provider<XiaoQuanBuPresenter> mPresenterProvider) {
    return new Xiao_QuanBuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Xiao_QuanBuFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
