/*
 * Declares the ActivityScope Dagger component that injects ChatPersonDetailFragment, combining
 * ChatPersonDetailModule bindings with the shared application objects that AppComponent exposes.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatPersonDetailModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatPersonDetailFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatPersonDetailModule.class)
public interface ChatPersonDetailComponent {
    void inject(ChatPersonDetailFragment fragment);
}
