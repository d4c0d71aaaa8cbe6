/*
 * Supplies the CardBaoContract bindings: the View instance passed in at construction, and the
 * injected CardBaoModel under the contract's Model type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * ================================================
 * 此类是配合 {@link CardBaoContract} 使用,
 * 此类只负责提供 {@link CardBaoContract.View} 和 {@link CardBaoContract.Model} 的实现类
 * ================================================
 */
@dagger.Module
public class CardBaoModule {
    private CardBaoContract.View view;

    /**
     * 构建CardBaoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CardBaoModule(CardBaoContract.View view) {
        this.view = view;
    }

    /**
     * 给出View实现类
     */
    @ActivityScope
    @Provides
    CardBaoContract.View provideMainView() {
        return this.view;
    }

    /**
     * 将Model的实现类给Presenter
     */
    @ActivityScope
    @Provides
    CardBaoContract.Model CardBaoModel(CardBaoModel model) {
        // Returns the same object it receives. The presenter asks for CardBaoModel directly, so
        // this binding only serves code that requests the Model interface.
        return model;
    }
}
