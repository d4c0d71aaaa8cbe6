/*
 * Supplies ReportModel instances to a Dagger graph by building each one from the repository
 * manager that its provider returns.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModel_Factory implements Factory<ReportModel> {

	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public ReportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public ReportModel get() {
		// Nothing is cached here, so every call asks the provider again and constructs a new
		// model.
		return new ReportModel(repositoryManagerProvider.get());
	}

	public static ReportModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
		return new ReportModel_Factory(repositoryManagerProvider);
	}
}
