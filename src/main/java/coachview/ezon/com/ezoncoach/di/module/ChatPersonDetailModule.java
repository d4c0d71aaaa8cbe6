/*
 * Dagger module for ChatPersonDetailContract. provideMainView returns the view passed at
 * construction, and provideMainModel presents the injected ChatPersonDetailModel as the contract
 * Model. Both are cached per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChatPersonDetailModule {
    private ChatPersonDetailContract.View view;

    /**
     * The caller must create the module with the view, because no other binding supplies it.
     */
    public ChatPersonDetailModule(ChatPersonDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatPersonDetailContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ChatPersonDetailContract.Model provideMainModel(ChatPersonDetailModel model) {
        return model;
    }
}
