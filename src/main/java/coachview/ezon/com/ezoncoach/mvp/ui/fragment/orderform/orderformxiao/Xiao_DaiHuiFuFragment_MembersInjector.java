/*
 * Dagger injector that sets the fragment's mPresenter field. Each injectMembers call takes a
 * presenter from the provider and hands it to the base fragment's injector, which assigns the
 * field. create is a static factory for the same injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Xiao_DaiHuiFuFragment_MembersInjector implements MembersInjector<Xiao_DaiHuiFuFragment> {
  private final Provider<XiaoDaiZhiFuPresenter> mPresenterProvider;

  public Xiao_DaiHuiFuFragment_MembersInjector(Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Xiao_DaiHuiFuFragment> create(
      Provider<XiaoDaiZhiFuPresenter> mPresenterProvider) {
    return new Xiao_DaiHuiFuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Xiao_DaiHuiFuFragment instance) {
    // get is called on every injection, so whether each fragment receives a new presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
