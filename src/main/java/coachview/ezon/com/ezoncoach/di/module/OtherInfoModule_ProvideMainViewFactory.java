/*
 * Delegates each get() to OtherInfoModule.provideMainView() to produce an OtherInfoContract.View;
 * the module is fixed when the factory is built.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherInfoModule_ProvideMainViewFactory implements Factory<OtherInfoContract.View> {
  private final OtherInfoModule module;

  public OtherInfoModule_ProvideMainViewFactory(OtherInfoModule module) {
    this.module = module;
  }

  @Override
  public OtherInfoContract.View get() {
    // Rejects a null view by throwing a NullPointerException with this message, so a module built
    // with null fails on the first get().
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OtherInfoModule_ProvideMainViewFactory create(OtherInfoModule module) {
    return new OtherInfoModule_ProvideMainViewFactory(module);
  }
}
