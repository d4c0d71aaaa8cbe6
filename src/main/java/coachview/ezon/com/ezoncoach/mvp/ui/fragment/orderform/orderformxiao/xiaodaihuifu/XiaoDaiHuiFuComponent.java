/*
 * Dagger component that injects Xiao_DaiHuiFuFragment, pulling shared objects from AppComponent
 * and its view and model from XiaoDaiZhiFuModule.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaihuifu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_DaiHuiFuFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = XiaoDaiZhiFuModule.class)
public interface XiaoDaiHuiFuComponent {
    /**
     * Fills the fragment's injected fields, among them its presenter.
     */
    void inject(Xiao_DaiHuiFuFragment fragment);
}
