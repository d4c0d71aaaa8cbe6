/*
 * Returns the PostEditModule's view as PostEditContract.View on each get(); create() is a static
 * shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostEditModule_ProvideMainViewFactory implements Factory<PostEditContract.View> {
  private final PostEditModule module;

  public PostEditModule_ProvideMainViewFactory(PostEditModule module) {
    this.module = module;
  }

  @Override
  public PostEditContract.View get() {
    // Throws a NullPointerException with this message instead of returning null when the module
    // holds no view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostEditModule_ProvideMainViewFactory create(PostEditModule module) {
    return new PostEditModule_ProvideMainViewFactory(module);
  }
}
