/*
 * Dagger component for SkillCertificationFragment. It needs an AppComponent and a
 * SkillCertificationModule to build.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SkillCertificationModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.SkillCertificationFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SkillCertificationModule.class)
public interface SkillCertificationComponent {
    /**
     * Sets the fragment's injected fields. ActivityScope bindings are shared for this component's
     * lifetime.
     */
    void inject(SkillCertificationFragment fragment);
}
