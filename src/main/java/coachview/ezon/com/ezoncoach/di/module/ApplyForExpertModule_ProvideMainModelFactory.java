/*
 * Factory that resolves ApplyForExpertContract.Model. It pulls an ApplyForExpertModel from
 * modelProvider, hands it to ApplyForExpertModule.provideMainModel and refuses a null return.
 * create wires it into the graph, and the static proxy offers the same conversion without a
 * Provider.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyForExpertModule_ProvideMainModelFactory implements Factory<ApplyForExpertContract.Model> {
	private final ApplyForExpertModule module;
	
	private final Provider<ApplyForExpertModel> modelProvider;
	
	public ApplyForExpertModule_ProvideMainModelFactory(ApplyForExpertModule module, Provider<ApplyForExpertModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * Each call fetches a fresh value from modelProvider, because this class stores nothing. A
	 * null from the module raises NullPointerException with the fixed message.
	 */
	@Override
	public ApplyForExpertContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static ApplyForExpertModule_ProvideMainModelFactory create(ApplyForExpertModule module, Provider<ApplyForExpertModel> modelProvider) {
		return new ApplyForExpertModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	/**
	 * Static path for a caller that already holds an ApplyForExpertModel. It skips the Provider
	 * but keeps the same null check.
	 */
	public static ApplyForExpertContract.Model proxyProvideMainModel(ApplyForExpertModule module, ApplyForExpertModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
