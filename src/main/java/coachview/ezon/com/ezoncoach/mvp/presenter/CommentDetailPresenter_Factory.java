/*
 * Supplies CommentDetailPresenter for dependency injection. Each get() reads a model and a view
 * from the providers and builds a new presenter with them. create wraps the constructor in a
 * static call.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  private final Provider<CommentDetailModel> modelProvider;

  private final Provider<CommentDetailContract.View> rootViewProvider;

  public CommentDetailPresenter_Factory(
      Provider<CommentDetailModel> modelProvider,
      Provider<CommentDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    // No instance is kept; every call constructs a fresh presenter.
    return new CommentDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CommentDetailPresenter_Factory create(
      Provider<CommentDetailModel> modelProvider,
      Provider<CommentDetailContract.View> rootViewProvider) {
    return new CommentDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
