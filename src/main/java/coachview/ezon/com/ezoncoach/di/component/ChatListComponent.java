/*
 * Declares the ActivityScope Dagger component that injects ChatListFragment, combining
 * ChatListModule bindings with the shared objects that AppComponent exposes.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatListModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatListFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatListModule.class)
public interface ChatListComponent {
    void inject(ChatListFragment fragment);
}
