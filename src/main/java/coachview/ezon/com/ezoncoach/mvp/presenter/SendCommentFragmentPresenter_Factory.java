/*
 * Provides SendCommentFragmentPresenter objects for injection. It keeps a model provider and a
 * view provider and builds a presenter from one value of each whenever get() is called.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.mvp.model.SendCommentFragmentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCommentFragmentPresenter_Factory implements Factory<SendCommentFragmentPresenter> {
  private final Provider<SendCommentFragmentModel> modelProvider;

  private final Provider<SendCommentFragmentContract.View> rootViewProvider;

  public SendCommentFragmentPresenter_Factory(
      Provider<SendCommentFragmentModel> modelProvider,
      Provider<SendCommentFragmentContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SendCommentFragmentPresenter get() {
    // A fresh presenter each call, whose constructor registers it with the supplied model; nothing
    // is cached here, so repeated calls never share an instance.
    return new SendCommentFragmentPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SendCommentFragmentPresenter_Factory create(
      Provider<SendCommentFragmentModel> modelProvider,
      Provider<SendCommentFragmentContract.View> rootViewProvider) {
    return new SendCommentFragmentPresenter_Factory(modelProvider, rootViewProvider);
  }
}
