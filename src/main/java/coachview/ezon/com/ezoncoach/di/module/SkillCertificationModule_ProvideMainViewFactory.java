/*
 * Provides SkillCertificationContract.View from a SkillCertificationModule on each get();
 * UpdateExpertInfoModule's factory supplies this same type, so a component installs at most one of
 * the two.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkillCertificationModule_ProvideMainViewFactory implements Factory<SkillCertificationContract.View> {
  private final SkillCertificationModule module;

  public SkillCertificationModule_ProvideMainViewFactory(SkillCertificationModule module) {
    this.module = module;
  }

  @Override
  public SkillCertificationContract.View get() {
    // checkNotNull throws a NullPointerException with this message when the module's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkillCertificationModule_ProvideMainViewFactory create(SkillCertificationModule module) {
    return new SkillCertificationModule_ProvideMainViewFactory(module);
  }
}
