/*
 * Builds OrderPresenterModel for dependency injection. get() constructs the model from the
 * repository manager provider, then sets its mApplication field through the members injector
 * before returning it. Each get() call asks both providers again, so any sharing of instances
 * comes from the component's scope, not from this class.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterModel_Factory implements Factory<OrderPresenterModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderPresenterModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderPresenterModel get() {
        OrderPresenterModel instance = new OrderPresenterModel(repositoryManagerProvider.get());
        // Field injection runs after the constructor, so mApplication is still null while the
        // constructor runs.
        OrderPresenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderPresenterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> mApplicationProvider) {
        return new OrderPresenterModel_Factory(repositoryManagerProvider, mApplicationProvider);
    }

    /**
     * Builds a model without the field step, which leaves mApplication null until something
     * injects it separately.
     */
    public static OrderPresenterModel newOrderPresenterModel(IRepositoryManager repositoryManager) {
        return new OrderPresenterModel(repositoryManager);
    }
}
