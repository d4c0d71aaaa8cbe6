/*
 * Supplies VideoListModel objects for Dagger. get() constructs the model with the repository
 * manager, then injects Gson and then Application through the members injector before returning
 * it, so both fields are set on every model it returns. create bundles the three providers into a
 * new factory. newVideoListModel only calls the constructor, leaving both injected fields null.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListModel_Factory implements Factory<VideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoListModel get() {
    VideoListModel instance = new VideoListModel(repositoryManagerProvider.get());
    VideoListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoListModel newVideoListModel(IRepositoryManager repositoryManager) {
    return new VideoListModel(repositoryManager);
  }
}
