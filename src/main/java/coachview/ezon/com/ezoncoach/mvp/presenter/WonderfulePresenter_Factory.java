/*
 * Supplies WonderfulePresenter instances. The model and view providers are kept from construction,
 * and each get() pulls one value from each and builds a new presenter. That presenter's
 * constructor then links the model back to it. create() only wraps the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.mvp.model.WonderfuleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WonderfulePresenter_Factory implements Factory<WonderfulePresenter> {
  private final Provider<WonderfuleModel> modelProvider;

  private final Provider<WonderfuleContract.View> rootViewProvider;

  public WonderfulePresenter_Factory(
      Provider<WonderfuleModel> modelProvider,
      Provider<WonderfuleContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WonderfulePresenter get() {
    return new WonderfulePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static WonderfulePresenter_Factory create(
      Provider<WonderfuleModel> modelProvider,
      Provider<WonderfuleContract.View> rootViewProvider) {
    return new WonderfulePresenter_Factory(modelProvider, rootViewProvider);
  }
}
