/*
 * Builds a RegSetPwdPresenter for Dagger. Each get call creates a new presenter from a fresh model
 * and view taken from the two providers stored at construction. The static create method is a
 * shorthand for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegSetPwdPresenter_Factory implements Factory<RegSetPwdPresenter> {
  private final Provider<RegSetPwdModel> modelProvider;

  private final Provider<RegSetPwdContract.View> rootViewProvider;

  public RegSetPwdPresenter_Factory(
      Provider<RegSetPwdModel> modelProvider,
      Provider<RegSetPwdContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegSetPwdPresenter get() {
    // The model provider is read before the view provider. Any reuse of one presenter across calls
    // is left to whoever holds this factory.
    return new RegSetPwdPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static RegSetPwdPresenter_Factory create(
      Provider<RegSetPwdModel> modelProvider,
      Provider<RegSetPwdContract.View> rootViewProvider) {
    return new RegSetPwdPresenter_Factory(modelProvider, rootViewProvider);
  }
}
