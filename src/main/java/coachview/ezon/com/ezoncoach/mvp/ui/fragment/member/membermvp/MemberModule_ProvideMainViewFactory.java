/*
 * Delegates to MemberModule.provideMainView on each get and throws NullPointerException if it
 * returns null. The component wraps this factory in DoubleCheck so the view is built once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberModule_ProvideMainViewFactory implements Factory<MemberContract.View> {
  private final MemberModule module;

  public MemberModule_ProvideMainViewFactory(MemberModule module) {
    this.module = module;
  }

  @Override
  public MemberContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemberModule_ProvideMainViewFactory create(MemberModule module) {
    return new MemberModule_ProvideMainViewFactory(module);
  }
}
