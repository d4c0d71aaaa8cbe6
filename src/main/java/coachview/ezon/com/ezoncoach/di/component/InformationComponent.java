/*
 * Declares an activity-scoped component that uses AppComponent and InformationModule to inject an
 * InformationFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.InformationModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.InformationFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InformationModule.class)
public interface InformationComponent {
    void inject(InformationFragment fragment);
}
