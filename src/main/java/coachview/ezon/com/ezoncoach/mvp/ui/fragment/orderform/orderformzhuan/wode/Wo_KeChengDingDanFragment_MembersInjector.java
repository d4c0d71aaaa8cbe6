/*
 * Dagger member injector for Wo_KeChengDingDanFragment. It keeps a Provider of
 * XiaoDaiZhiFuPresenter and, in injectMembers, passes one presenter from it to injectMPresenter
 * for the given instance. create is a static factory equivalent to the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Wo_KeChengDingDanFragment_MembersInjector implements MembersInjector<Wo_KeChengDingDanFragment> {
  private final Provider<XiaoDaiZhiFuPresenter> mPresenterProvider;

  public Wo_KeChengDingDanFragment_MembersInjector(Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Wo_KeChengDingDanFragment> create(Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    return new Wo_KeChengDingDanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Wo_KeChengDingDanFragment instance) {
    // The provider is asked once per injection. Whether that returns a new or a shared presenter
    // depends on how the component binds it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
