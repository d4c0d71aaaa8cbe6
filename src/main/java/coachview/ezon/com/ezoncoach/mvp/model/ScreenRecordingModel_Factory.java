/*
 * Builds ScreenRecordingModel for a Dagger graph in two steps. The repository manager is passed to
 * the constructor, and then Gson and Application are injected into the fields through the members
 * injector's static setters.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenRecordingModel_Factory implements Factory<ScreenRecordingModel> {

	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public ScreenRecordingModel_Factory(
			Provider<IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> mGsonProvider,
			Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public ScreenRecordingModel get() {
		// Fields can only be set once the instance exists, so construction comes first. Each call
		// pulls fresh values from all three providers.
		ScreenRecordingModel instance = newScreenRecordingModel(repositoryManagerProvider.get());
		ScreenRecordingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		ScreenRecordingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	public static ScreenRecordingModel_Factory create(
			Provider<IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> mGsonProvider,
			Provider<Application> mApplicationProvider) {
		return new ScreenRecordingModel_Factory(
				repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * This only constructs the model. A model made here keeps mGson and mApplication null until
	 * they are injected.
	 */
	public static ScreenRecordingModel newScreenRecordingModel(
			IRepositoryManager repositoryManager) {
		return new ScreenRecordingModel(repositoryManager);
	}
}
