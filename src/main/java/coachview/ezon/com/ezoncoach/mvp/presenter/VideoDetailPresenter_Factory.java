package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VideoDetailPresenter instances for Dagger from a model provider and a view provider,
 * creating a new presenter on every get call. create is a static equivalent of the constructor.
 * The factory stores no presenter, so scoping is decided by whatever calls it.
 */
public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailModel> modelProvider;

  private final Provider<VideoDetailContract.View> rootViewProvider;

  public VideoDetailPresenter_Factory(
      Provider<VideoDetailModel> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    // Constructing the presenter immediately wires the provided model to it through buildContext.
    return new VideoDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static VideoDetailPresenter_Factory create(
      Provider<VideoDetailModel> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
