/*
 * Builds a new SkillCertificationPresenter on each get call from two providers held for the
 * factory's lifetime, one for the model and one for the view. Both providers are asked again on
 * every call, so whether model and view are shared is up to them. The static create method just
 * wraps the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillCertificationPresenter_Factory implements Factory<SkillCertificationPresenter> {
  private final Provider<SkillCertificationModel> modelProvider;

  private final Provider<SkillCertificationContract.View> rootViewProvider;

  public SkillCertificationPresenter_Factory(
      Provider<SkillCertificationModel> modelProvider,
      Provider<SkillCertificationContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SkillCertificationPresenter get() {
    // The model provider is asked first, then the view provider. The pair goes straight to the
    // presenter constructor with nothing cached here.
    return new SkillCertificationPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SkillCertificationPresenter_Factory create(
      Provider<SkillCertificationModel> modelProvider,
      Provider<SkillCertificationContract.View> rootViewProvider) {
    return new SkillCertificationPresenter_Factory(modelProvider, rootViewProvider);
  }
}
