/*
 * Supplies FollowVideoContract.View by forwarding to the FollowVideoModule captured once at
 * construction. create() just calls the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowVideoModule_ProvideMainViewFactory implements Factory<FollowVideoContract.View> {
  private final FollowVideoModule module;

  public FollowVideoModule_ProvideMainViewFactory(FollowVideoModule module) {
    this.module = module;
  }

  @Override
  public FollowVideoContract.View get() {
    // Calls the module anew on each request. A null return fails with NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowVideoModule_ProvideMainViewFactory create(FollowVideoModule module) {
    return new FollowVideoModule_ProvideMainViewFactory(module);
  }
}
