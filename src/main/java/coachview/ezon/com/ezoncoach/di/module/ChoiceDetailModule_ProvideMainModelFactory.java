/*
 * Factory that yields ChoiceDetailContract.Model by fetching a ChoiceDetailModel from
 * modelProvider and handing it to ChoiceDetailModule.provideMainModel. A null result is rejected.
 * create constructs the factory for the graph, and proxyProvideMainModel converts a model the
 * caller supplies.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoiceDetailModule_ProvideMainModelFactory implements Factory<ChoiceDetailContract.Model> {
	private final ChoiceDetailModule module;
	
	private final Provider<ChoiceDetailModel> modelProvider;
	
	public ChoiceDetailModule_ProvideMainModelFactory(ChoiceDetailModule module, Provider<ChoiceDetailModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * modelProvider is called on every get and nothing is cached here. A null from the module
	 * raises NullPointerException.
	 */
	@Override
	public ChoiceDetailContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static ChoiceDetailModule_ProvideMainModelFactory create(ChoiceDetailModule module, Provider<ChoiceDetailModel> modelProvider) {
		return new ChoiceDetailModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	/**
	 * Same conversion and null check as get, but with a model passed in directly instead of
	 * fetched from a Provider.
	 */
	public static ChoiceDetailContract.Model proxyProvideMainModel(ChoiceDetailModule module, ChoiceDetailModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
