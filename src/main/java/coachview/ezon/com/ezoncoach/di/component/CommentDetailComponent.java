/*
 * Declares the ActivityScope Dagger component that injects CommentDetailFragment, combining
 * CommentDetailModule bindings with the shared objects that AppComponent exposes.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.CommentDetailModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.CommentDetailFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommentDetailModule.class)
public interface CommentDetailComponent {
    void inject(CommentDetailFragment fragment);
}
