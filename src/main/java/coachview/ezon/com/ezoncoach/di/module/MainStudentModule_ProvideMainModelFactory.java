/*
 * Yields MainStudentContract.Model for a Dagger component. get() draws a MainStudentModel from
 * modelProvider, passes it to MainStudentModule.provideMainModel, which hands the same object
 * back, and fails with a NullPointerException if the outcome is null. create() is the static way
 * to build the factory; proxyProvideMainModel gives the same checked result from an explicit
 * module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainStudentModule_ProvideMainModelFactory
    implements Factory<MainStudentContract.Model> {
  private final MainStudentModule module;

  /**
   * Asked on each get(); the factory keeps no model of its own, so any caching is up to this
   * provider.
   */
  private final Provider<MainStudentModel> modelProvider;

  public MainStudentModule_ProvideMainModelFactory(
      MainStudentModule module, Provider<MainStudentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainStudentContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainStudentModule_ProvideMainModelFactory create(
      MainStudentModule module, Provider<MainStudentModel> modelProvider) {
    return new MainStudentModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainStudentModule#provideMainModel(MainStudentModel)}. */
  public static MainStudentContract.Model proxyProvideMainModel(
      MainStudentModule instance, MainStudentModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
