/*
 * Dagger component under ActivityScope that injects a Wo_KeChengDingDanFragment from
 * XiaoDaiZhiFuModule plus whatever AppComponent exposes, so scoped objects are shared within one
 * component instance.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuankechengdingdan;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode.Wo_KeChengDingDanFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = XiaoDaiZhiFuModule.class, dependencies = AppComponent.class)
public interface ZhuanKeChengDingDanComponent {
    void inject(Wo_KeChengDingDanFragment fragment);
}
