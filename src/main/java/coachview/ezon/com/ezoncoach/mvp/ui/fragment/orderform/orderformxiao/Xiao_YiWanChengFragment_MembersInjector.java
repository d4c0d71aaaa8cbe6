/*
 * Gives Xiao_YiWanChengFragment its presenter: on each call, injectMembers asks the provider for a
 * XiaoDaiZhiFuPresenter and passes it to BaseFragment_MembersInjector.injectMPresenter, which sets
 * it on the fragment. The static create factory and the constructor build the same injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Xiao_YiWanChengFragment_MembersInjector implements MembersInjector<Xiao_YiWanChengFragment> {
  private final Provider<XiaoDaiZhiFuPresenter> mPresenterProvider;

  public Xiao_YiWanChengFragment_MembersInjector(
      Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Xiao_YiWanChengFragment> create(
      Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    return new Xiao_YiWanChengFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Xiao_YiWanChengFragment instance) {
    // The provider is read when the fragment is injected, not when the injector is built, so the
    // provider's own scoping decides whether fragments share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
