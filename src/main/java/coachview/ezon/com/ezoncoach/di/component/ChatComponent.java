/*
 * Declares the ActivityScope Dagger component that injects ChatFragment, combining ChatModule
 * bindings with the shared objects exposed by AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatModule.class)
public interface ChatComponent {
    void inject(ChatFragment fragment);
}
