/*
 * Hands out MainPageContract.View by delegating to the MainPageModule held since construction.
 * create() is a static alias for the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPageModule_ProvideMainViewFactory implements Factory<MainPageContract.View> {
  private final MainPageModule module;

  public MainPageModule_ProvideMainViewFactory(MainPageModule module) {
    this.module = module;
  }

  @Override
  public MainPageContract.View get() {
    // Re-invokes the module per call without caching. A null result becomes a NullPointerException
    // carrying this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainPageModule_ProvideMainViewFactory create(MainPageModule module) {
    return new MainPageModule_ProvideMainViewFactory(module);
  }
}
