/*
 * Dagger component that injects MemberFragment at activity scope, using AppComponent's bindings
 * together with those from MemberModule.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.MemberFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MemberModule.class)
public interface MemberComponent {

    void inject(MemberFragment fragment);
}
