/*
 * Dagger members injector for WorksFragment: it keeps the WorksPresenter provider it was built
 * with, and on each injectMembers call it takes a presenter from that provider and assigns it to
 * the fragment's mPresenter through the base-fragment injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import coachview.ezon.com.ezoncoach.mvp.presenter.WorksPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksFragment_MembersInjector implements MembersInjector<WorksFragment> {
  private final Provider<WorksPresenter> mPresenterProvider;

  public WorksFragment_MembersInjector(Provider<WorksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksFragment> create(Provider<WorksPresenter> mPresenterProvider) {
    return new WorksFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
