/*
 * Dagger module that hands the fragment's view to the graph and exposes the concrete model as the
 * contract's model type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XiaoDaiZhiFuModule {
    /**
     * The view given at construction is the one that provideMainView returns.
     */
    private XiaoDaiZhiFuContract.View view;


    /**
     * 构建XiaoDaiZhiFuModule时,将View的实现传进来,这样就可以提供View的实现给presenter
     *
     * @param view
     */
    public XiaoDaiZhiFuModule(XiaoDaiZhiFuContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    XiaoDaiZhiFuContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    XiaoDaiZhiFuContract.Model provideMainModel(XiaoDaiZhiFuModel model) {
        return model;
    }

}
