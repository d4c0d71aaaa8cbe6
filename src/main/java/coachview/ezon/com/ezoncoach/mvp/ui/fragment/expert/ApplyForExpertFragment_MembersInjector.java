/*
 * Dagger members injector for ApplyForExpertFragment. Built from an ApplyForExpertPresenter
 * provider, it sets the fragment's presenter through the shared base fragment injection helper
 * each time injectMembers runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.ApplyForExpertPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyForExpertFragment_MembersInjector implements MembersInjector<ApplyForExpertFragment> {
  private final Provider<ApplyForExpertPresenter> mPresenterProvider;

  public ApplyForExpertFragment_MembersInjector(
      Provider<ApplyForExpertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory matching the constructor, for callers that want a MembersInjector without
   * naming this class.
   */
  public static MembersInjector<ApplyForExpertFragment> create(
      Provider<ApplyForExpertPresenter> mPresenterProvider) {
    return new ApplyForExpertFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyForExpertFragment instance) {
    // get() is called on each injection, so repeated injection yields the same presenter only if
    // the provider is scoped that way.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
