/*
 * Creates VideoDetailModel objects for Dagger in two steps. get() first calls the constructor with
 * the repository manager, then sets the Application field through the members injector, so that
 * field is filled before the model is returned. newVideoDetailModel runs only the constructor and
 * leaves mApplication null until it is injected separately.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailModel_Factory implements Factory<VideoDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoDetailModel get() {
    VideoDetailModel instance = new VideoDetailModel(repositoryManagerProvider.get());
    VideoDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoDetailModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static VideoDetailModel newVideoDetailModel(IRepositoryManager repositoryManager) {
    return new VideoDetailModel(repositoryManager);
  }
}
