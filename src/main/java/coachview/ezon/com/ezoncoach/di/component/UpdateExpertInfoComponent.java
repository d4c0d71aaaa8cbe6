/*
 * Dagger component for UpdateExpertInfoFragment, resolved against AppComponent and
 * UpdateExpertInfoModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.UpdateExpertInfoModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.UpdateExpertInfoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UpdateExpertInfoModule.class)
public interface UpdateExpertInfoComponent {
    /**
     * Fills the fragment's injected fields. A new component produces new ActivityScope objects.
     */
    void inject(UpdateExpertInfoFragment fragment);
}
