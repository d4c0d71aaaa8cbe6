/*
 * Dagger factory that creates a ReplyEditVideoPresenter. It keeps a model provider and a view
 * provider. Each get call builds a new presenter from fresh instances of both, and the static
 * create method only calls the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyEditVideoPresenter_Factory implements Factory<ReplyEditVideoPresenter> {
  private final Provider<ReplyEditVideoModel> modelProvider;

  private final Provider<ReplyEditVideoContract.View> rootViewProvider;

  public ReplyEditVideoPresenter_Factory(
      Provider<ReplyEditVideoModel> modelProvider,
      Provider<ReplyEditVideoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReplyEditVideoPresenter get() {
    // Creates a new presenter on every call, and asks for the model before the view.
    return new ReplyEditVideoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ReplyEditVideoPresenter_Factory create(
      Provider<ReplyEditVideoModel> modelProvider,
      Provider<ReplyEditVideoContract.View> rootViewProvider) {
    return new ReplyEditVideoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
