/*
 * Connects ReportFragment to bindings from AppComponent and ReportModule under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReportModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.ReportFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReportModule.class)
public interface ReportComponent {
    /**
     * Injects into the given fragment. A freshly built component yields fresh scoped objects.
     */
    void inject(ReportFragment fragment);
}
