/*
 * Factory that yields ChatContract.Model by taking a ChatModel from modelProvider and routing it
 * through ChatModule.provideMainModel, with a null result rejected. create builds the factory, and
 * proxyProvideMainModel handles a model the caller already has.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideMainModelFactory implements Factory<ChatContract.Model> {
	private final ChatModule module;
	
	private final Provider<ChatModel> modelProvider;
	
	public ChatModule_ProvideMainModelFactory(ChatModule module, Provider<ChatModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * No instance is stored, so each call reaches modelProvider again. A null from the module
	 * becomes a NullPointerException.
	 */
	@Override
	public ChatContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static ChatModule_ProvideMainModelFactory create(ChatModule module, Provider<ChatModel> modelProvider) {
		return new ChatModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	public static ChatContract.Model proxyProvideMainModel(ChatModule module, ChatModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
