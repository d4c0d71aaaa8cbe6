/*
 * Dagger members injector for UpdateExpertInfoFragment. It stores a Provider of
 * UpdateExpertInfoPresenter, and injectMembers takes one presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter. The static create method builds the same injector
 * as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.UpdateExpertInfoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateExpertInfoFragment_MembersInjector
    implements MembersInjector<UpdateExpertInfoFragment> {
  private final Provider<UpdateExpertInfoPresenter> mPresenterProvider;

  public UpdateExpertInfoFragment_MembersInjector(
      Provider<UpdateExpertInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateExpertInfoFragment> create(
      Provider<UpdateExpertInfoPresenter> mPresenterProvider) {
    return new UpdateExpertInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateExpertInfoFragment instance) {
    // One get() per injection. The provider's scope decides whether a fresh presenter or a shared
    // one reaches the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
