package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;
import coachview.ezon.com.ezoncoach.mvp.model.TVModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TVPresenter instances for Dagger from model and view providers, creating a new presenter
 * on each get call. create is a static equivalent of the constructor.
 */
public final class TVPresenter_Factory implements Factory<TVPresenter> {
  private final Provider<TVModel> modelProvider;

  private final Provider<TVContract.View> rootViewProvider;

  public TVPresenter_Factory(Provider<TVModel> modelProvider,
      Provider<TVContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TVPresenter get() {
    // Constructing the presenter also hands it to the model as a listener, so each instance wires
    // the provided model.
    return new TVPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TVPresenter_Factory create(Provider<TVModel> modelProvider,
      Provider<TVContract.View> rootViewProvider) {
    return new TVPresenter_Factory(modelProvider, rootViewProvider);
  }
}
