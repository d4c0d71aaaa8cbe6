/*
 * Supplies RaceActivityContract.View by forwarding every get() to the RaceActivityModule held in
 * its final field, which is set once by create() or the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RaceActivityModule_ProvideMainViewFactory implements Factory<RaceActivityContract.View> {
  private final RaceActivityModule module;

  public RaceActivityModule_ProvideMainViewFactory(RaceActivityModule module) {
    this.module = module;
  }

  @Override
  public RaceActivityContract.View get() {
    // A null view makes this throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RaceActivityModule_ProvideMainViewFactory create(RaceActivityModule module) {
    return new RaceActivityModule_ProvideMainViewFactory(module);
  }
}
