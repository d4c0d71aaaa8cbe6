/*
 * Produces the list fragment's view by delegating to MemberlistModule.provideMainView on every
 * get, and turns a null result into NullPointerException. DaggerMemberlistComponent wraps it in
 * DoubleCheck to keep one instance.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberlistModule_ProvideMainViewFactory implements Factory<MemberlistContract.View> {
  private final MemberlistModule module;

  public MemberlistModule_ProvideMainViewFactory(MemberlistModule module) {
    this.module = module;
  }

  @Override
  public MemberlistContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemberlistModule_ProvideMainViewFactory create(MemberlistModule module) {
    return new MemberlistModule_ProvideMainViewFactory(module);
  }
}
