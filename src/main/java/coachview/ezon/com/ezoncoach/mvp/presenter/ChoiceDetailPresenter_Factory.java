/*
 * Supplies ChoiceDetailPresenter for dependency injection. get() takes a model and a view from the
 * two providers and calls the constructor, so each call yields a new presenter. create is a static
 * shortcut to the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceDetailPresenter_Factory implements Factory<ChoiceDetailPresenter> {
  private final Provider<ChoiceDetailModel> modelProvider;

  private final Provider<ChoiceDetailContract.View> rootViewProvider;

  public ChoiceDetailPresenter_Factory(
      Provider<ChoiceDetailModel> modelProvider,
      Provider<ChoiceDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ChoiceDetailPresenter get() {
    // The providers are read on each get(), not when the factory is made.
    return new ChoiceDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ChoiceDetailPresenter_Factory create(
      Provider<ChoiceDetailModel> modelProvider,
      Provider<ChoiceDetailContract.View> rootViewProvider) {
    return new ChoiceDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
