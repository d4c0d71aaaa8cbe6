/*
 * Produces VideoListContract.Model by first getting a VideoListModel from modelProvider and then
 * passing it through VideoListModule.provideMainModel. It keeps both collaborators as fixed at
 * construction and does nothing else.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListModule_ProvideMainModelFactory implements Factory<VideoListContract.Model> {
  private final VideoListModule module;
  /**
   * Source of the VideoListModel argument, read again on every get().
   */
  private final Provider<VideoListModel> modelProvider;

  public VideoListModule_ProvideMainModelFactory(VideoListModule module, Provider<VideoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoListContract.Model get() {
    // The provider is read before the module method runs; a null result from provideMainModel
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoListModule_ProvideMainModelFactory create(VideoListModule module, Provider<VideoListModel> modelProvider) {
    return new VideoListModule_ProvideMainModelFactory(module, modelProvider);
  }
}
