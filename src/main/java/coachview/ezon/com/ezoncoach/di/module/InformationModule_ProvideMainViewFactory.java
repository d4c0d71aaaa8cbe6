/*
 * Produces InformationContract.View by delegating to the InformationModule it holds. The module is
 * set by the constructor or by the static create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationModule_ProvideMainViewFactory implements Factory<InformationContract.View> {
  private final InformationModule module;

  public InformationModule_ProvideMainViewFactory(InformationModule module) {
    this.module = module;
  }

  @Override
  public InformationContract.View get() {
    // No caching takes place here. If the module yields null, this throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InformationModule_ProvideMainViewFactory create(InformationModule module) {
    return new InformationModule_ProvideMainViewFactory(module);
  }
}
