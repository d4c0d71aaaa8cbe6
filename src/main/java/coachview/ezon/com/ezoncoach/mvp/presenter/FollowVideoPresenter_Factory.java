/*
 * Supplies FollowVideoPresenter for Dagger by holding a FollowVideoModel provider and a
 * FollowVideoContract.View provider and calling both once per get().
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowVideoPresenter_Factory implements Factory<FollowVideoPresenter> {
  private final Provider<FollowVideoModel> modelProvider;

  private final Provider<FollowVideoContract.View> rootViewProvider;

  public FollowVideoPresenter_Factory(
      Provider<FollowVideoModel> modelProvider,
      Provider<FollowVideoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FollowVideoPresenter get() {
    // Each call returns a new presenter; the model is requested before the view.
    return new FollowVideoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FollowVideoPresenter_Factory create(
      Provider<FollowVideoModel> modelProvider,
      Provider<FollowVideoContract.View> rootViewProvider) {
    // Static creation method equal to the public constructor with the same providers.
    return new FollowVideoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
