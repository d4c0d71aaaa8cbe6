/*
 * Factory for ChoiceDetailContract.View that delegates to its ChoiceDetailModule. The constructor
 * and static create() build identical instances.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoiceDetailModule_ProvideMainViewFactory implements Factory<ChoiceDetailContract.View> {
  private final ChoiceDetailModule module;

  public ChoiceDetailModule_ProvideMainViewFactory(ChoiceDetailModule module) {
    this.module = module;
  }

  @Override
  public ChoiceDetailContract.View get() {
    // Re-reads the module's view on each call. A null value throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChoiceDetailModule_ProvideMainViewFactory create(ChoiceDetailModule module) {
    return new ChoiceDetailModule_ProvideMainViewFactory(module);
  }
}
