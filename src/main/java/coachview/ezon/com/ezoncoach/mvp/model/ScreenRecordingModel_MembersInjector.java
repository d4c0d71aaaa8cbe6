/*
 * Fills the two injected fields of an existing ScreenRecordingModel from Gson and Application
 * providers. It does this either through injectMembers or through one static setter per field.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenRecordingModel_MembersInjector implements MembersInjector<ScreenRecordingModel> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public ScreenRecordingModel_MembersInjector(
			Provider<Gson> mGsonProvider,
			Provider<Application> mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<ScreenRecordingModel> create(
			Provider<Gson> mGsonProvider,
			Provider<Application> mApplicationProvider) {
		return new ScreenRecordingModel_MembersInjector(
				mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(ScreenRecordingModel instance) {
		// Each call asks both providers again and overwrites whatever values the fields held.
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	/**
	 * This writes the package-private field directly, which is why this class must stay in the
	 * model's package.
	 */
	public static void injectMGson(ScreenRecordingModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(ScreenRecordingModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
