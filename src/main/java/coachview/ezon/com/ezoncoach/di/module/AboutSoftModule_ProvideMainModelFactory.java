/*
 * Factory that yields AboutSoftContract.Model by taking an AboutSoftModel from modelProvider and
 * passing it through AboutSoftModule.provideMainModel. A null result is rejected. create builds an
 * instance for the graph to hold, and proxyProvideMainModel serves callers that already have a
 * model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutSoftModule_ProvideMainModelFactory implements Factory<AboutSoftContract.Model> {
	private final AboutSoftModule module;
	
	private final Provider<AboutSoftModel> modelProvider;
	
	public AboutSoftModule_ProvideMainModelFactory(AboutSoftModule module, Provider<AboutSoftModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * Asks modelProvider again on every call and keeps no instance itself. A null from the module
	 * throws NullPointerException with the given message.
	 */
	@Override
	public AboutSoftContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static AboutSoftModule_ProvideMainModelFactory create(AboutSoftModule module, Provider<AboutSoftModel> modelProvider) {
		return new AboutSoftModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	public static AboutSoftContract.Model proxyProvideMainModel(AboutSoftModule module, AboutSoftModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
