/*
 * Puts the presenter into an OrderCommentFragment. The Provider given at creation is kept, and
 * each injectMembers call takes a presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import coachview.ezon.com.ezoncoach.mvp.presenter.OrderCommentPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentFragment_MembersInjector implements MembersInjector<OrderCommentFragment> {
  private final Provider<OrderCommentPresenter> mPresenterProvider;

  public OrderCommentFragment_MembersInjector(Provider<OrderCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCommentFragment> create(
      Provider<OrderCommentPresenter> mPresenterProvider) {
    return new OrderCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCommentFragment instance) {
    // Called from the component's inject in setupFragmentComponent, before initData uses
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
