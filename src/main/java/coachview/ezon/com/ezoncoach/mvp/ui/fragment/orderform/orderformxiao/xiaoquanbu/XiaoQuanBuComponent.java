/*
 * Dagger component in activity scope that injects Xiao_QuanBuFragment, using view and model
 * bindings from XiaoQuanBuModule and dependencies exposed by AppComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_QuanBuFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = XiaoQuanBuModule.class, dependencies = AppComponent.class)
public interface XiaoQuanBuComponent {
    void inject(Xiao_QuanBuFragment fragment);

}
