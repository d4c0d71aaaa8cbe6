package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SearchMainModel on every get(). buildContext must run before
 * use, because it also sets up the list.
 */
public final class SearchMainModel_Factory implements Factory<SearchMainModel> {

	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public SearchMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public SearchMainModel get() {
		return new SearchMainModel(repositoryManagerProvider.get());
	}

	public static SearchMainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
		return new SearchMainModel_Factory(repositoryManagerProvider);
	}
}
