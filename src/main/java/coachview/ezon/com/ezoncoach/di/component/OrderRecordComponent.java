/*
 * Declares an activity-scoped component that draws on AppComponent and OrderRecordModule to inject
 * an OrderRecordFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OrderRecordModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderRecordFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderRecordModule.class)
public interface OrderRecordComponent {
    void inject(OrderRecordFragment fragment);
}
