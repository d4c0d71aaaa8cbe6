/*
 * Dagger factory for the Model binding. get pulls a MemberModel from its provider and returns it
 * through the module's provider method, failing if that method returns null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberModule_MemberModelFactory implements Factory<MemberContract.Model> {
  private final MemberModule module;

  private final Provider<MemberModel> modelProvider;

  public MemberModule_MemberModelFactory(
      MemberModule module, Provider<MemberModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemberContract.Model get() {
    // Because the provider method is not @Nullable, a null result throws here with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.MemberModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemberModule_MemberModelFactory create(
      MemberModule module, Provider<MemberModel> modelProvider) {
    return new MemberModule_MemberModelFactory(module, modelProvider);
  }

  /**
   * Applies the same null check to a model the caller passes in directly.
   */
  public static MemberContract.Model proxyMemberModel(
      MemberModule instance, MemberModel model) {
    return Preconditions.checkNotNull(
        instance.MemberModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
