/*
 * Makes FollowFansPresenter available to Dagger by keeping a model provider and a view provider
 * and asking each for a value whenever get() runs.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowFansPresenter_Factory implements Factory<FollowFansPresenter> {
  private final Provider<FollowFansModel> modelProvider;

  private final Provider<FollowFansContract.View> rootViewProvider;

  public FollowFansPresenter_Factory(
      Provider<FollowFansModel> modelProvider,
      Provider<FollowFansContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FollowFansPresenter get() {
    // A new presenter is built from the provider values on every call; the model is fetched first.
    return new FollowFansPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FollowFansPresenter_Factory create(
      Provider<FollowFansModel> modelProvider,
      Provider<FollowFansContract.View> rootViewProvider) {
    // Static shortcut for the constructor, taking the same two providers.
    return new FollowFansPresenter_Factory(modelProvider, rootViewProvider);
  }
}
