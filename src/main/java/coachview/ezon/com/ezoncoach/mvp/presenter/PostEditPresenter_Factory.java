/*
 * Builds PostEditPresenter instances from a model provider and a view provider, so the dependency
 * graph can supply the presenter on demand.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PostEditPresenter_Factory implements Factory<PostEditPresenter> {
  private final Provider<PostEditModel> modelProvider;

  private final Provider<PostEditContract.View> rootViewProvider;

  public PostEditPresenter_Factory(Provider<PostEditModel> modelProvider,
      Provider<PostEditContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PostEditPresenter get() {
    // Each call constructs a new presenter, drawing one model and one view from the providers at
    // that moment.
    return new PostEditPresenter(modelProvider.get(), rootViewProvider.get());
  }

  // Static shortcut with the same effect as the constructor.
  public static PostEditPresenter_Factory create(Provider<PostEditModel> modelProvider,
      Provider<PostEditContract.View> rootViewProvider) {
    return new PostEditPresenter_Factory(modelProvider, rootViewProvider);
  }
}
