/*
 * Dagger component at activity scope that fills the injected members of a Card_BaoFragment, taking
 * the view and model bindings from CardBaoModule and shared objects from AppComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.Card_BaoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Dagger 注入接口, 使用 {@link CardBaoModule} 并依赖 {@link AppComponent}
 */
@ActivityScope
@Component(modules = CardBaoModule.class, dependencies = AppComponent.class)
public interface CardBaoComponent {
    void inject(Card_BaoFragment fragment);
}
