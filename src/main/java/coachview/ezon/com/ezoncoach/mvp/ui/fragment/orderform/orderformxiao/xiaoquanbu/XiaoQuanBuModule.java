/*
 * Dagger module that holds the fragment's View instance, passed in by hand, and binds it and the
 * injected XiaoQuanBuModel to the contract interfaces in activity scope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XiaoQuanBuModule {
    private XiaoQuanBuContract.View view;

    public XiaoQuanBuModule(XiaoQuanBuContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    XiaoQuanBuContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    XiaoQuanBuContract.Model provideMainModel(XiaoQuanBuModel model) {
        return model;
    }
}
