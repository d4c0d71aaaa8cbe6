/*
 * Dagger members injector for SkillCertificationFragment. It holds a Provider of
 * SkillCertificationPresenter, and on injectMembers it takes one presenter from it and passes it
 * to BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter. create is
 * a static factory with the same effect as the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.SkillCertificationPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillCertificationFragment_MembersInjector
    implements MembersInjector<SkillCertificationFragment> {
  private final Provider<SkillCertificationPresenter> mPresenterProvider;

  public SkillCertificationFragment_MembersInjector(
      Provider<SkillCertificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillCertificationFragment> create(
      Provider<SkillCertificationPresenter> mPresenterProvider) {
    return new SkillCertificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillCertificationFragment instance) {
    // get() is called once per injection. Whether repeated injections share one presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
