/*
 * Dagger factory for the ReportContract.Model binding. Every get() takes a ReportModel from the
 * held provider, passes it to the module's provideMainModel and returns the result after a null
 * check. The static create builds a factory, and the proxy method runs the same provide step on a
 * module and model supplied by the caller.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideMainModelFactory implements Factory<ReportContract.Model> {
  private final ReportModule module;

  private final Provider<ReportModel> modelProvider;

  public ReportModule_ProvideMainModelFactory(ReportModule module,
      Provider<ReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null,
   * since the provide method is not marked nullable.
   */
  @Override
  public ReportContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportModule_ProvideMainModelFactory create(ReportModule module,
      Provider<ReportModel> modelProvider) {
    return new ReportModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Same null-checked provide call as get(), but the ReportModule instance and the model come
   * straight from the caller.
   */
  public static ReportContract.Model proxyProvideMainModel(ReportModule instance,
      ReportModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
