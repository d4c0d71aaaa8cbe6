/*
 * Creates ChatPersonDetailPresenter for Dagger from a ChatPersonDetailModel provider and a view
 * provider. The providers are stored at construction and queried each time get() runs. As a
 * result, every call yields a newly built presenter, and no instance is kept in this factory.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPersonDetailPresenter_Factory implements Factory<ChatPersonDetailPresenter>
{
    private final Provider<ChatPersonDetailModel> modelProvider;
    private final Provider<ChatPersonDetailContract.View> rootViewProvider;

    public ChatPersonDetailPresenter_Factory(
            Provider<ChatPersonDetailModel> modelProvider, Provider<ChatPersonDetailContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ChatPersonDetailPresenter get() {
        return new ChatPersonDetailPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static creation method with the same two provider arguments as the constructor.
     */
    public static ChatPersonDetailPresenter_Factory create(
            Provider<ChatPersonDetailModel> modelProvider, Provider<ChatPersonDetailContract.View> rootViewProvider) {
        return new ChatPersonDetailPresenter_Factory(modelProvider, rootViewProvider);
    }

}
