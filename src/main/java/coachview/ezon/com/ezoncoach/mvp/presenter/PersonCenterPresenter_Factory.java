/*
 * Supplies PersonCenterPresenter instances for Dagger, holding one Provider for the model and one
 * for the view. Each get() call asks both providers for a value and passes them to the presenter's
 * constructor, which also registers the presenter with the model. create is a static alternative
 * to the constructor, taking the same two arguments.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonCenterPresenter_Factory implements Factory<PersonCenterPresenter> {
  private final Provider<PersonCenterModel> modelProvider;

  private final Provider<PersonCenterContract.View> rootViewProvider;

  public PersonCenterPresenter_Factory(
      Provider<PersonCenterModel> modelProvider,
      Provider<PersonCenterContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;

    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PersonCenterPresenter get() {
    return new PersonCenterPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static PersonCenterPresenter_Factory create(
      Provider<PersonCenterModel> modelProvider,
      Provider<PersonCenterContract.View> rootViewProvider) {
    return new PersonCenterPresenter_Factory(modelProvider, rootViewProvider);
  }
}
