/*
 * Dagger component that injects Xiao_DaiZhiFuFragment from AppComponent plus the view and model
 * that XiaoDaiZhiFuModule provides.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_DaiZhiFuFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = XiaoDaiZhiFuModule.class)
public interface XiaoDaiZhiFuComponent {
    /**
     * Fills the fragment's injected fields.
     */
    void inject(Xiao_DaiZhiFuFragment fragment);
}
