/*
 * Factory for FineContract.View that delegates each get() to the FineModule given at construction
 * or through create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FineModule_ProvideMainViewFactory implements Factory<FineContract.View> {
  private final FineModule module;

  public FineModule_ProvideMainViewFactory(FineModule module) {
    this.module = module;
  }

  @Override
  public FineContract.View get() {
    // Nothing is cached. A null result from the module throws NullPointerException with this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FineModule_ProvideMainViewFactory create(FineModule module) {
    return new FineModule_ProvideMainViewFactory(module);
  }
}
