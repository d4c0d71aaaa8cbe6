/*
 * Hands out FollowFansContract.View by asking the held FollowFansModule. The constructor and
 * create() are interchangeable ways to build it.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowFansModule_ProvideMainViewFactory implements Factory<FollowFansContract.View> {
  private final FollowFansModule module;

  public FollowFansModule_ProvideMainViewFactory(FollowFansModule module) {
    this.module = module;
  }

  @Override
  public FollowFansContract.View get() {
    // Every call re-invokes the module. A null view is turned into a NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowFansModule_ProvideMainViewFactory create(FollowFansModule module) {
    return new FollowFansModule_ProvideMainViewFactory(module);
  }
}
