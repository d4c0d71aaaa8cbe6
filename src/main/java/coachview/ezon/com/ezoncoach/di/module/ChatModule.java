/*
 * Dagger module that provides the ChatContract.View held since construction and exposes the
 * injected ChatModel as ChatContract.Model, each per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChatModule {
    private ChatContract.View view;

    public ChatModule(ChatContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ChatContract.Model provideMainModel(ChatModel model) {
        return model;
    }
}
