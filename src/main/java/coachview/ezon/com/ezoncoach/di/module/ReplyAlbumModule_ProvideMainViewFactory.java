/*
 * Returns the ReplyAlbumModule's view on each get(), typed as ReplyEditVideoContract.View, the
 * same type ReplyEditVideoModule's factory yields.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyAlbumModule_ProvideMainViewFactory implements Factory<ReplyEditVideoContract.View> {
  private final ReplyAlbumModule module;

  public ReplyAlbumModule_ProvideMainViewFactory(ReplyAlbumModule module) {
    this.module = module;
  }

  @Override
  public ReplyEditVideoContract.View get() {
    // Throws a NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyAlbumModule_ProvideMainViewFactory create(ReplyAlbumModule module) {
    return new ReplyAlbumModule_ProvideMainViewFactory(module);
  }
}
