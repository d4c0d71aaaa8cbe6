/*
 * Provider of InviteVerificationContract.View that forwards each get() to its
 * InviteVerificationModule. The module reference is final after construction or create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteVerificationModule_ProvideMainViewFactory implements Factory<InviteVerificationContract.View> {
  private final InviteVerificationModule module;

  public InviteVerificationModule_ProvideMainViewFactory(InviteVerificationModule module) {
    this.module = module;
  }

  @Override
  public InviteVerificationContract.View get() {
    // Re-queries the module every call. A null view is rejected with NullPointerException instead
    // of reaching the caller.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InviteVerificationModule_ProvideMainViewFactory create(InviteVerificationModule module) {
    return new InviteVerificationModule_ProvideMainViewFactory(module);
  }
}
