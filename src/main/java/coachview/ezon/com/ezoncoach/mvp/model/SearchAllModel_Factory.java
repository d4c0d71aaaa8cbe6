package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SearchAllModel on every get(). buildContext must still be
 * called before the model sends anything.
 */
public final class SearchAllModel_Factory implements Factory<SearchAllModel> {

	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public SearchAllModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public SearchAllModel get() {
		return new SearchAllModel(repositoryManagerProvider.get());
	}

	public static SearchAllModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
		return new SearchAllModel_Factory(repositoryManagerProvider);
	}
}
