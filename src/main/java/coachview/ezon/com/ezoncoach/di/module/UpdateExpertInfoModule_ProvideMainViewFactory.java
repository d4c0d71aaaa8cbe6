/*
 * Provides SkillCertificationContract.View from an UpdateExpertInfoModule by forwarding every
 * get() to provideMainView(); it produces the same type as SkillCertificationModule's factory.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateExpertInfoModule_ProvideMainViewFactory implements Factory<SkillCertificationContract.View> {
  private final UpdateExpertInfoModule module;

  public UpdateExpertInfoModule_ProvideMainViewFactory(UpdateExpertInfoModule module) {
    this.module = module;
  }

  @Override
  public SkillCertificationContract.View get() {
    // checkNotNull throws a NullPointerException with this text when the module holds a null view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateExpertInfoModule_ProvideMainViewFactory create(UpdateExpertInfoModule module) {
    return new UpdateExpertInfoModule_ProvideMainViewFactory(module);
  }
}
