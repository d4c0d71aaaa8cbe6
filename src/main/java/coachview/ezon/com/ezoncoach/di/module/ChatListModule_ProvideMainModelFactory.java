/*
 * Factory that produces ChatListContract.Model by getting a ChatListModel from modelProvider and
 * passing it through ChatListModule.provideMainModel. A null result is refused. create builds the
 * factory for the graph, and proxyProvideMainModel applies the same step to a model already in
 * hand.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListModule_ProvideMainModelFactory implements Factory<ChatListContract.Model> {
	private final ChatListModule module;
	
	private final Provider<ChatListModel> modelProvider;
	
	public ChatListModule_ProvideMainModelFactory(ChatListModule module, Provider<ChatListModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * Calls modelProvider anew each time and caches nothing. A null from the module throws
	 * NullPointerException carrying the given message.
	 */
	@Override
	public ChatListContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static ChatListModule_ProvideMainModelFactory create(ChatListModule module, Provider<ChatListModel> modelProvider) {
		return new ChatListModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	public static ChatListContract.Model proxyProvideMainModel(ChatListModule module, ChatListModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
