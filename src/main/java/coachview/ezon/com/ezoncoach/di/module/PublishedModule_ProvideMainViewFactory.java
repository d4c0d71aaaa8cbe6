/*
 * Exposes PublishedModule's view as a PublishedContract.View provider by forwarding every get() to
 * provideMainView() on the stored module.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishedModule_ProvideMainViewFactory implements Factory<PublishedContract.View> {
  private final PublishedModule module;

  public PublishedModule_ProvideMainViewFactory(PublishedModule module) {
    this.module = module;
  }

  @Override
  public PublishedContract.View get() {
    // checkNotNull turns a null module view into a NullPointerException carrying this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PublishedModule_ProvideMainViewFactory create(PublishedModule module) {
    return new PublishedModule_ProvideMainViewFactory(module);
  }
}
