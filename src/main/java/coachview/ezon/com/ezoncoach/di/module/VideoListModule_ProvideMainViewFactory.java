/*
 * Forwards each get() to VideoListModule.provideMainView() and returns the result as
 * VideoListContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListModule_ProvideMainViewFactory implements Factory<VideoListContract.View> {
  private final VideoListModule module;

  public VideoListModule_ProvideMainViewFactory(VideoListModule module) {
    this.module = module;
  }

  @Override
  public VideoListContract.View get() {
    // Throws a NullPointerException with this text if the module's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoListModule_ProvideMainViewFactory create(VideoListModule module) {
    return new VideoListModule_ProvideMainViewFactory(module);
  }
}
