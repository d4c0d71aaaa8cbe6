/*
 * Dagger's members injector for ReportFragment: when the graph injects the fragment, it puts a
 * ReportPresenter from the provider into the base fragment's presenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import coachview.ezon.com.ezoncoach.mvp.presenter.ReportPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {

  private final Provider<ReportPresenter> mPresenterProvider;

  public ReportFragment_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<ReportPresenter> mPresenterProvider) {
    return new ReportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // Calls get() on each injection, so the provider's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
