/*
 * Dagger module for ChatListContract that returns the view supplied to its constructor and exposes
 * the injected ChatListModel as the contract Model, both scoped once per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChatListModule {
    /**
     * Set only by the constructor, because the graph cannot create it.
     */
    private ChatListContract.View view;

    public ChatListModule(ChatListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatListContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ChatListContract.Model provideMainModel(ChatListModel model) {
        return model;
    }
}
