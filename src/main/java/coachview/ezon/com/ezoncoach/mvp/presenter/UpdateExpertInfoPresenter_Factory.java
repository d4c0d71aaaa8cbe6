package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UpdateExpertInfoPresenter instances for Dagger, creating a new presenter on each get
 * call. It asks for the same model and view types as SkillCertificationPresenter_Factory, so one
 * set of bindings can feed either presenter.
 */
public final class UpdateExpertInfoPresenter_Factory implements Factory<UpdateExpertInfoPresenter> {
  private final Provider<SkillCertificationModel> modelProvider;

  private final Provider<SkillCertificationContract.View> rootViewProvider;

  public UpdateExpertInfoPresenter_Factory(
      Provider<SkillCertificationModel> modelProvider,
      Provider<SkillCertificationContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UpdateExpertInfoPresenter get() {
    // The model provider is asked first, then the view provider. The presenter's constructor then
    // registers itself on that model.
    return new UpdateExpertInfoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static UpdateExpertInfoPresenter_Factory create(
      Provider<SkillCertificationModel> modelProvider,
      Provider<SkillCertificationContract.View> rootViewProvider) {
    return new UpdateExpertInfoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
