/*
 * Declares an activity-scoped component that combines AppComponent and InviteVerificationModule to
 * inject an InviteVerificationFragment, created through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.InviteVerificationModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.InviteVerificationFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InviteVerificationModule.class)
public interface InviteVerificationComponent {
    void inject(InviteVerificationFragment fragment);
}
