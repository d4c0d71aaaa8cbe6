/*
 * Creates PersonHomePresenter instances for Dagger from a model Provider and a view Provider. Each
 * get() call builds a new presenter from the provider values. That constructor immediately calls
 * buildContext on the model and getViewContext on the view, so neither provider may yield null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonHomePresenter_Factory implements Factory<PersonHomePresenter> {
  private final Provider<PersonHomeModel> modelProvider;

  private final Provider<PersonHomeContract.View> rootViewProvider;

  public PersonHomePresenter_Factory(
      Provider<PersonHomeModel> modelProvider,
      Provider<PersonHomeContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;

    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PersonHomePresenter get() {
    return new PersonHomePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static PersonHomePresenter_Factory create(
      Provider<PersonHomeModel> modelProvider,
      Provider<PersonHomeContract.View> rootViewProvider) {
    return new PersonHomePresenter_Factory(modelProvider, rootViewProvider);
  }
}
