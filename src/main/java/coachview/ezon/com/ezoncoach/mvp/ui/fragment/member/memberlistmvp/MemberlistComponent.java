/*
 * Dagger component that injects Member_List_Fragment at activity scope. It takes app-wide bindings
 * from AppComponent and the view and model bindings from MemberlistModule.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_List_Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MemberlistModule.class)
public interface MemberlistComponent {

    void inject(Member_List_Fragment fragment);
}
