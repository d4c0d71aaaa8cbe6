/*
 * Factory that produces CommentDetailContract.Model. It relies on
 * CommentDetailModule.provideMainModel accepting a CommentDetailModel, feeds it one from
 * modelProvider and rejects a null return. create builds the factory for the graph, and
 * proxyProvideMainModel serves callers that already hold a model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDetailModule_ProvideMainModelFactory implements Factory<CommentDetailContract.Model> {
	private final CommentDetailModule module;
	
	private final Provider<CommentDetailModel> modelProvider;
	
	public CommentDetailModule_ProvideMainModelFactory(CommentDetailModule module, Provider<CommentDetailModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	/**
	 * Fetches from modelProvider on every call with no caching here. A null from the module throws
	 * NullPointerException with the given message.
	 */
	@Override
	public CommentDetailContract.Model get() {
		return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static CommentDetailModule_ProvideMainModelFactory create(CommentDetailModule module, Provider<CommentDetailModel> modelProvider) {
		return new CommentDetailModule_ProvideMainModelFactory(module, modelProvider);
	}
	
	/**
	 * Static variant without a Provider; a null result still throws.
	 */
	public static CommentDetailContract.Model proxyProvideMainModel(CommentDetailModule module, CommentDetailModel model) {
		return Preconditions.checkNotNull(module.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
	}
}
