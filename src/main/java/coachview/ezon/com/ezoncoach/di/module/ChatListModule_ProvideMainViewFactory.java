/*
 * Produces ChatListContract.View on demand by calling the ChatListModule captured at construction.
 * create() just wraps the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatListModule_ProvideMainViewFactory implements Factory<ChatListContract.View> {
  private final ChatListModule module;

  public ChatListModule_ProvideMainViewFactory(ChatListModule module) {
    this.module = module;
  }

  @Override
  public ChatListContract.View get() {
    // Delegates every call to the module. A null view fails immediately with NullPointerException
    // rather than propagating.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatListModule_ProvideMainViewFactory create(ChatListModule module) {
    return new ChatListModule_ProvideMainViewFactory(module);
  }
}
