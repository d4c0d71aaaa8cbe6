/*
 * Dagger component in activity scope that injects Xiao_YiWanChengFragment. It takes its bindings
 * from XiaoDaiZhiFuModule in the sibling package, plus the dependencies exposed by AppComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoyiwancheng;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_YiWanChengFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = XiaoDaiZhiFuModule.class, dependencies = AppComponent.class)
public interface XiaoYiWanChengComponent {
    void inject(Xiao_YiWanChengFragment fragment);

}
