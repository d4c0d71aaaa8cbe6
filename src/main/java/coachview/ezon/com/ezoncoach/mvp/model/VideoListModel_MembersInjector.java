/*
 * Fills the two injected fields of an existing VideoListModel from providers. injectMembers reads
 * each provider once per call, Gson first and then Application. The static helpers set a single
 * field directly without an injector instance.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListModel_MembersInjector implements MembersInjector<VideoListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes new values from the providers, so whether instances are shared depends on how
   * those providers are scoped.
   */
  @Override
  public void injectMembers(VideoListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
