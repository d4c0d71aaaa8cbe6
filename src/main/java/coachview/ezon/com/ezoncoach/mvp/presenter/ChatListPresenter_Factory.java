/*
 * Supplies ChatListPresenter to Dagger from a ChatListModel provider and a ChatListContract.View
 * provider. Both are kept in final fields and resolved only inside get(). Each call constructs a
 * separate presenter, and the factory holds no instance between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPresenter_Factory implements Factory<ChatListPresenter>
{
    private final Provider<ChatListModel> modelProvider;
    private final Provider<ChatListContract.View> rootViewProvider;

    public ChatListPresenter_Factory(
            Provider<ChatListModel> modelProvider, Provider<ChatListContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ChatListPresenter get() {
        return new ChatListPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static helper that builds the factory from the same two providers.
     */
    public static ChatListPresenter_Factory create(
            Provider<ChatListModel> modelProvider, Provider<ChatListContract.View> rootViewProvider) {
        return new ChatListPresenter_Factory(modelProvider, rootViewProvider);
    }

}
