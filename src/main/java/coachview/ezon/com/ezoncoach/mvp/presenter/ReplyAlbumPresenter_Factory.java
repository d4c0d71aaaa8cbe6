/*
 * Dagger factory for ReplyAlbumPresenter. It stores a model provider and a view provider. Each get
 * call builds a new presenter from a fresh model and view, and the static create method wraps the
 * constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyAlbumPresenter_Factory implements Factory<ReplyAlbumPresenter> {
  private final Provider<ReplyEditVideoModel> modelProvider;

  private final Provider<ReplyEditVideoContract.View> rootViewProvider;

  public ReplyAlbumPresenter_Factory(
      Provider<ReplyEditVideoModel> modelProvider,
      Provider<ReplyEditVideoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReplyAlbumPresenter get() {
    // A new presenter is built on every call, and the model is fetched before the view.
    return new ReplyAlbumPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ReplyAlbumPresenter_Factory create(
      Provider<ReplyEditVideoModel> modelProvider,
      Provider<ReplyEditVideoContract.View> rootViewProvider) {
    return new ReplyAlbumPresenter_Factory(modelProvider, rootViewProvider);
  }
}
