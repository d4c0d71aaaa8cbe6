/*
 * Builds PicEditModel instances for the dependency graph. get constructs a model from the
 * repository manager provider and then sets its Gson and Application fields through
 * PicEditModel_MembersInjector. Each get call asks the providers again and returns a new model;
 * create only wraps the three providers.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PicEditModel_Factory implements Factory<PicEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PicEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PicEditModel get() {
    PicEditModel instance = new PicEditModel(repositoryManagerProvider.get());
    // The fields are set after the constructor returns, so the constructor cannot use them.
    PicEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PicEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PicEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PicEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link PicEditModel#PicEditModel(IRepositoryManager)}. */
  public static PicEditModel newPicEditModel(IRepositoryManager repositoryManager) {
    // Runs the constructor alone, so the returned model's Gson and Application fields stay null
    // until they are injected some other way.
    return new PicEditModel(repositoryManager);
  }
}
