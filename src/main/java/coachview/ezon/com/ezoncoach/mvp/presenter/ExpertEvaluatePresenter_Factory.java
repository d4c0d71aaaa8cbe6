/*
 * Supplies ExpertEvaluatePresenter instances through Dagger's Factory interface. It holds one
 * provider for the model and one for the view, and on each get() asks both for a value and hands
 * them to the presenter's @Inject constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertEvaluatePresenter_Factory implements Factory<ExpertEvaluatePresenter> {
  private final Provider<ExpertEvaluateModel> modelProvider;

  private final Provider<ExpertEvaluateContract.View> rootViewProvider;

  public ExpertEvaluatePresenter_Factory(
      Provider<ExpertEvaluateModel> modelProvider,
      Provider<ExpertEvaluateContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExpertEvaluatePresenter get() {
    // The model is fetched before the view, and a new presenter is built on every call because
    // this class keeps no instance.
    return new ExpertEvaluatePresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static shortcut that does exactly what the constructor does.
   */
  public static ExpertEvaluatePresenter_Factory create(
      Provider<ExpertEvaluateModel> modelProvider,
      Provider<ExpertEvaluateContract.View> rootViewProvider) {
    return new ExpertEvaluatePresenter_Factory(modelProvider, rootViewProvider);
  }
}
