/*
 * Declares an activity-scoped component that draws on AppComponent and OrderCommentModule to
 * inject an OrderCommentFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OrderCommentModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderCommentFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderCommentModule.class)
public interface OrderCommentComponent {
    void inject(OrderCommentFragment fragment);
}
