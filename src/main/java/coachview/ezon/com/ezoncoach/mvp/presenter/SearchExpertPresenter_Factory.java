/*
 * Creates a new SearchExpertPresenter on each get, from the model and view its providers return.
 * No fields are injected afterwards.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchExpertPresenter_Factory implements Factory<SearchExpertPresenter> {
  private final Provider<ExpertConfuseModel> modelProvider;

  private final Provider<ExpertConfuseContract.View> rootViewProvider;

  public SearchExpertPresenter_Factory(
      Provider<ExpertConfuseModel> modelProvider,
      Provider<ExpertConfuseContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call builds a fresh presenter whose constructor calls buildContext on the supplied model.
   * Two calls with the same model therefore register with it twice.
   */
  @Override
  public SearchExpertPresenter get() {
    return new SearchExpertPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchExpertPresenter_Factory create(
      Provider<ExpertConfuseModel> modelProvider,
      Provider<ExpertConfuseContract.View> rootViewProvider) {
    return new SearchExpertPresenter_Factory(modelProvider, rootViewProvider);
  }
}
