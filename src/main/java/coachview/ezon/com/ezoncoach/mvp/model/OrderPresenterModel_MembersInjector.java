/*
 * Sets the mApplication field of an OrderPresenterModel. It does this either from the stored
 * provider through injectMembers, or directly through the static injectMApplication that the
 * factory calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenterModel_MembersInjector implements MembersInjector<OrderPresenterModel> {
    private final Provider<Application> mApplicationProvider;

    public OrderPresenterModel_MembersInjector(Provider<Application> mApplicationProvider) {
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderPresenterModel> create(Provider<Application> mApplicationProvider) {
        return new OrderPresenterModel_MembersInjector(mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderPresenterModel instance) {
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMApplication(OrderPresenterModel instance, Application mApplication) {
        // Writes the package-visible field directly, which is why this class lives in the model's
        // package.
        instance.mApplication = mApplication;
    }
}
