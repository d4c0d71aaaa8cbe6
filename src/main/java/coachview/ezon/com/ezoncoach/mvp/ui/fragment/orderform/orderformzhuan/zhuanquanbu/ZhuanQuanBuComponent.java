/*
 * Dagger component under ActivityScope that injects Zhuan_QuanBuFragment from XiaoDaiZhiFuModule
 * and AppComponent's exposed dependencies; the fragment builds it in setupFragmentComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuanquanbu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = XiaoDaiZhiFuModule.class, dependencies = AppComponent.class)
public interface ZhuanQuanBuComponent {
    void inject(Zhuan_QuanBuFragment fragment);
}
