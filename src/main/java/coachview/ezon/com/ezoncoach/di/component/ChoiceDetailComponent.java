/*
 * Declares the ActivityScope Dagger component that injects ChoiceDetailFragment, combining
 * ChoiceDetailModule bindings with the shared objects that AppComponent exposes.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChoiceDetailModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.ChoiceDetailFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChoiceDetailModule.class)
public interface ChoiceDetailComponent {
    void inject(ChoiceDetailFragment fragment);
}
