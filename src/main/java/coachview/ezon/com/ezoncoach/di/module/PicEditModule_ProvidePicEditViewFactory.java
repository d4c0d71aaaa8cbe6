/*
 * Dagger factory that asks PicEditModule for the view it was constructed with. It fails fast when
 * that view is null, so a module built with null breaks at injection time rather than later in the
 * presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicEditModule_ProvidePicEditViewFactory implements Factory<PicEditContract.View> {
  private final PicEditModule module;

  public PicEditModule_ProvidePicEditViewFactory(PicEditModule module) {
    this.module = module;
  }

  /**
   * A null view from the module triggers a NullPointerException with the given message instead of
   * being returned.
   */
  @Override
  public PicEditContract.View get() {
    return Preconditions.checkNotNull(
        module.providePicEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicEditModule_ProvidePicEditViewFactory create(PicEditModule module) {
    return new PicEditModule_ProvidePicEditViewFactory(module);
  }

  public static PicEditContract.View proxyProvidePicEditView(PicEditModule instance) {
    return Preconditions.checkNotNull(
        instance.providePicEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
