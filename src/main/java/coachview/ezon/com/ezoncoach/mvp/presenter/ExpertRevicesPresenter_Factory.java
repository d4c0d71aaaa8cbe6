/*
 * Builds ExpertRevicesPresenter for Dagger. It keeps a provider for OrderRecordModel and one for
 * OrderRecordContract.View, and draws one value from each every time get() is called.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertRevicesPresenter_Factory implements Factory<ExpertRevicesPresenter> {
  private final Provider<OrderRecordModel> modelProvider;

  private final Provider<OrderRecordContract.View> rootViewProvider;

  public ExpertRevicesPresenter_Factory(
      Provider<OrderRecordModel> modelProvider,
      Provider<OrderRecordContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExpertRevicesPresenter get() {
    // Builds a new presenter on every call; the model is fetched first and then the view, and both
    // go straight to the @Inject constructor.
    return new ExpertRevicesPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ExpertRevicesPresenter_Factory create(
      Provider<OrderRecordModel> modelProvider,
      Provider<OrderRecordContract.View> rootViewProvider) {
    // Static factory method equal to calling the constructor with the same two providers.
    return new ExpertRevicesPresenter_Factory(modelProvider, rootViewProvider);
  }
}
