/*
 * Hands out ChatPersonDetailContract.View by asking the held ChatPersonDetailModule each time. The
 * module reference never changes after construction or create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPersonDetailModule_ProvideMainViewFactory implements Factory<ChatPersonDetailContract.View> {
  private final ChatPersonDetailModule module;

  public ChatPersonDetailModule_ProvideMainViewFactory(ChatPersonDetailModule module) {
    this.module = module;
  }

  @Override
  public ChatPersonDetailContract.View get() {
    // Each call goes back to the module. A null view there is turned into a NullPointerException
    // carrying this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatPersonDetailModule_ProvideMainViewFactory create(ChatPersonDetailModule module) {
    return new ChatPersonDetailModule_ProvideMainViewFactory(module);
  }
}
