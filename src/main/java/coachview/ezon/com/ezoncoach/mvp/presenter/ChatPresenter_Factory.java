/*
 * Builds ChatPresenter for Dagger from a ChatModel provider and a ChatContract.View provider.
 * Neither provider is read until get() is called, and each call returns a new presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter>
{
    private final Provider<ChatModel> modelProvider;
    private final Provider<ChatContract.View> rootViewProvider;

    public ChatPresenter_Factory(
            Provider<ChatModel> modelProvider, Provider<ChatContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ChatPresenter get() {
        return new ChatPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static shortcut that wraps the given providers in a new factory.
     */
    public static ChatPresenter_Factory create(
            Provider<ChatModel> modelProvider, Provider<ChatContract.View> rootViewProvider) {
        return new ChatPresenter_Factory(modelProvider, rootViewProvider);
    }

}
