/*
 * Provides ExpertsPresenter through Dagger's Factory interface by pairing one model provider with
 * one view provider, each asked once per get().
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertsPresenter_Factory implements Factory<ExpertsPresenter> {
  private final Provider<ExpertsModel> modelProvider;

  private final Provider<ExpertsContract.View> rootViewProvider;

  public ExpertsPresenter_Factory(
      Provider<ExpertsModel> modelProvider, Provider<ExpertsContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExpertsPresenter get() {
    // Each call builds a new presenter from fresh provider values; nothing is cached here.
    return new ExpertsPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ExpertsPresenter_Factory create(
      Provider<ExpertsModel> modelProvider, Provider<ExpertsContract.View> rootViewProvider) {
    // Static creation method that returns the same thing as the constructor.
    return new ExpertsPresenter_Factory(modelProvider, rootViewProvider);
  }
}
