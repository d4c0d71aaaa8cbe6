/*
 * Builds PersonalModel instances. get constructs one from the repository manager provider, then
 * sets its Gson and Application fields through PersonalModel_MembersInjector, so those fields are
 * still null while the constructor runs. Each get call asks every provider again and returns a new
 * model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PersonalModel_Factory implements Factory<PersonalModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PersonalModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PersonalModel get() {
        PersonalModel instance = new PersonalModel(repositoryManagerProvider.get());
        // Field injection follows construction and covers the two @Inject fields of PersonalModel.
        PersonalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PersonalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static PersonalModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PersonalModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Proxies {@link PersonalModel#PersonalModel(IRepositoryManager)}.
     */
    public static PersonalModel newPersonalModel(IRepositoryManager repositoryManager) {
        // Calls the constructor only, so the Gson and Application fields of the result stay null
        // unless injected separately.
        return new PersonalModel(repositoryManager);
    }
}
