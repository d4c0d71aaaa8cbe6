/*
 * Factory that resolves ChatPersonDetailContract.Model. It draws a ChatPersonDetailModel from
 * modelProvider, passes it to ChatPersonDetailModule.provideMainModel and refuses a null result.
 * create registers an instance for the graph, and proxyProvideMainModel is the static route for a
 * ready model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatPersonDetailModule_ProvideMainModelFactory implements Factory<ChatPersonDetailContract.Model> {
	private final ChatPersonDetailModule module;
	
	private final Provider<ChatPersonDetailModel> modelProvider;
	
	public ChatPersonDetailModule_ProvideMainModelFactory(ChatPersonDetailModule module, Provider<ChatPersonDetailModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * Each call asks modelProvider again; this class keeps no value. A null from the module throws
	 * NullPointerException with the fixed message.
	 */
	@Override
	public ChatPersonDetailContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static ChatPersonDetailModule_ProvideMainModelFactory create(ChatPersonDetailModule module, Provider<ChatPersonDetailModel> modelProvider) {
		return new ChatPersonDetailModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	/**
	 * Skips the Provider entirely, but a null result still fails the same check.
	 */
	public static ChatPersonDetailContract.Model proxyProvideMainModel(ChatPersonDetailModule module, ChatPersonDetailModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
