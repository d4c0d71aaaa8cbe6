/*
 * Fills the fragment's presenter field from a Provider during dependency injection, delegating the
 * field write to the base fragment's injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import coachview.ezon.com.ezoncoach.mvp.presenter.OrderRecordPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRecordFragment_MembersInjector implements MembersInjector<OrderRecordFragment> {
  private final Provider<OrderRecordPresenter> mPresenterProvider;

  public OrderRecordFragment_MembersInjector(Provider<OrderRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderRecordFragment> create(
      Provider<OrderRecordPresenter> mPresenterProvider) {
    return new OrderRecordFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(OrderRecordFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
