/*
 * Supplies ReplyEditVideoContract.View by delegating every get() to the stored
 * ReplyEditVideoModule; ReplyAlbumModule's factory produces this same type.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyEditVideoModule_ProvideMainViewFactory implements Factory<ReplyEditVideoContract.View> {
  private final ReplyEditVideoModule module;

  public ReplyEditVideoModule_ProvideMainViewFactory(ReplyEditVideoModule module) {
    this.module = module;
  }

  @Override
  public ReplyEditVideoContract.View get() {
    // A null from provideMainView() becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyEditVideoModule_ProvideMainViewFactory create(ReplyEditVideoModule module) {
    return new ReplyEditVideoModule_ProvideMainViewFactory(module);
  }
}
