/*
 * Provider of ChatContract.View that forwards each get() to the ChatModule it holds. create() is a
 * static alias for the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideMainViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvideMainViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    // Throws NullPointerException with this message when the module returns null, and caches
    // nothing.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatModule_ProvideMainViewFactory create(ChatModule module) {
    return new ChatModule_ProvideMainViewFactory(module);
  }
}
