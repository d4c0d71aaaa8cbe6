/*
 * Builds the object graph that gives a Card_BaoFragment its presenter. The Builder collects a
 * CardBaoModule and the AppComponent, and build rejects either one being unset. initialize then
 * chains the providers: the repository manager from the AppComponent, a model built over it, the
 * view from the module, and a presenter from the model and the view. inject sets the fragment's
 * presenter from that chain.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.Card_BaoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardBaoComponent implements CardBaoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CardBaoModel> cardBaoModelProvider;
  private Provider<CardBaoContract.View> provideMainViewProvider;
  private Provider<CardBaoPresenter> cardBaoPresenterProvider;

  private DaggerCardBaoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Reads the repository manager from the AppComponent on each request and fails if it returns
    // null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.cardBaoModelProvider = CardBaoModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck caches the first result, so within one component the view and the presenter are
    // each created once and the same presenter is given on every inject.
    this.provideMainViewProvider = DoubleCheck.provider(CardBaoModule_ProvideMainViewFactory.create(builder.cardBaoModule));
    this.cardBaoPresenterProvider = DoubleCheck.provider(CardBaoPresenter_Factory.create(cardBaoModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Card_BaoFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, cardBaoPresenterProvider.get());
  }

  public static final class Builder {
    private CardBaoModule cardBaoModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cardBaoModule(CardBaoModule cardBaoModule) {
      this.cardBaoModule = Preconditions.checkNotNull(cardBaoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CardBaoComponent build() {
      // A missing module or AppComponent fails here, before any provider is created.
      Preconditions.checkBuilderRequirement(cardBaoModule, CardBaoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCardBaoComponent(this);
    }
  }
}
