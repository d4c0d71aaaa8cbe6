/*
 * Dagger factory for the Model binding. get obtains a MemberlistModel from its provider, passes it
 * through the module's provider method, and rejects a null result.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberlistModule_MemberlistModelFactory implements Factory<MemberlistContract.Model> {
  private final MemberlistModule module;

  private final Provider<MemberlistModel> modelProvider;

  public MemberlistModule_MemberlistModelFactory(
      MemberlistModule module, Provider<MemberlistModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemberlistContract.Model get() {
    // The provider method is not marked @Nullable, so a null return throws here with the given
    // message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.MemberlistModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemberlistModule_MemberlistModelFactory create(
      MemberlistModule module, Provider<MemberlistModel> modelProvider) {
    return new MemberlistModule_MemberlistModelFactory(module, modelProvider);
  }

  /**
   * Runs the same null check on a model the caller already has, without going through a Provider.
   */
  public static MemberlistContract.Model proxyMemberlistModel(
      MemberlistModule instance, MemberlistModel model) {
    return Preconditions.checkNotNull(
        instance.MemberlistModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
