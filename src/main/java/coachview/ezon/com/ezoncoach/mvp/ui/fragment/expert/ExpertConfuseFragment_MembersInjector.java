/*
 * Puts the presenter into the fragment: injectMembers takes one presenter from the provider and
 * stores it through the base fragment's injector. It runs when the component's inject(this) is
 * called in setupFragmentComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertConfusePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertConfuseFragment_MembersInjector
    implements MembersInjector<ExpertConfuseFragment> {
  private final Provider<ExpertConfusePresenter> mPresenterProvider;

  public ExpertConfuseFragment_MembersInjector(
      Provider<ExpertConfusePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertConfuseFragment> create(
      Provider<ExpertConfusePresenter> mPresenterProvider) {
    return new ExpertConfuseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertConfuseFragment instance) {
    // Each injection asks the provider again, so whether the fragment gets a new presenter or a
    // shared one depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
