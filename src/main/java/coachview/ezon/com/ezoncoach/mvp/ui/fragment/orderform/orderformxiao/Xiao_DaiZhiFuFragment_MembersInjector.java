/*
 * Dagger members injector for Xiao_DaiZhiFuFragment. It holds one presenter provider, and each
 * injectMembers call asks that provider for a presenter and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter. The static create method only wraps the
 * constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Xiao_DaiZhiFuFragment_MembersInjector implements MembersInjector<Xiao_DaiZhiFuFragment> {
  private final Provider<XiaoDaiZhiFuPresenter> mPresenterProvider;

  public Xiao_DaiZhiFuFragment_MembersInjector(Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Xiao_DaiZhiFuFragment> create(
      Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    return new Xiao_DaiZhiFuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Xiao_DaiZhiFuFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
