/*
 * Declares an activity-scoped component that uses AppComponent and OtherInfoModule to inject an
 * OtherInfoFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.OtherInfoModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OtherInfoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OtherInfoModule.class)
public interface OtherInfoComponent {
    void inject(OtherInfoFragment fragment);
}
