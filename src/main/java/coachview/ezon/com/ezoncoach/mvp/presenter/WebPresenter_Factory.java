/*
 * Builds WebPresenter instances for Dagger. The two providers are stored at construction, and each
 * get() call takes one value from each and passes the model and view to a new WebPresenter.
 * create() is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;
import coachview.ezon.com.ezoncoach.mvp.model.WebModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<WebModel> modelProvider;

  private final Provider<WebContract.View> rootViewProvider;

  public WebPresenter_Factory(
      Provider<WebModel> modelProvider, Provider<WebContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Every call builds a distinct presenter; no instance is cached here.
   */
  @Override
  public WebPresenter get() {
    return new WebPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static WebPresenter_Factory create(
      Provider<WebModel> modelProvider, Provider<WebContract.View> rootViewProvider) {
    return new WebPresenter_Factory(modelProvider, rootViewProvider);
  }
}
