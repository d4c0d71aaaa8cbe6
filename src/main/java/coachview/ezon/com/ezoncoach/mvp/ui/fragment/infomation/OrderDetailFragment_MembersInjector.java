/*
 * Puts the presenter into an OrderDetailFragment. The stored Provider is asked for a presenter on
 * each injectMembers call, and the result is handed with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import coachview.ezon.com.ezoncoach.mvp.presenter.OrderDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A presenter is fetched on every call, so each injection gets whatever the Provider returns
    // at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
