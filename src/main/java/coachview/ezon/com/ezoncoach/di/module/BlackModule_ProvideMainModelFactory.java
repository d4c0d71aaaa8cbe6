/*
 * Factory that turns a BlackModel from modelProvider into BlackContract.Model through
 * BlackModule.provideMainModel and throws if the result is null. create constructs it for the
 * graph, and proxyProvideMainModel converts a model the caller already has.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlackModule_ProvideMainModelFactory implements Factory<BlackContract.Model> {
	private final BlackModule module;
	
	private final Provider<BlackModel> modelProvider;
	
	public BlackModule_ProvideMainModelFactory(BlackModule module, Provider<BlackModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * modelProvider is queried on every call and nothing is kept here. A null return from the
	 * module triggers NullPointerException.
	 */
	@Override
	public BlackContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static BlackModule_ProvideMainModelFactory create(BlackModule module, Provider<BlackModel> modelProvider) {
		return new BlackModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	public static BlackContract.Model proxyProvideMainModel(BlackModule module, BlackModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
