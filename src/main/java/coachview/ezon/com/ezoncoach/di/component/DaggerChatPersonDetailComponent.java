/*
 * Gives ChatPersonDetailFragment its ChatPersonDetailPresenter, made from a model backed by the
 * app's repository manager and a view supplied by ChatPersonDetailModule. The Builder must receive
 * both the module and the AppComponent before build. The constructor then calls initialize, which
 * builds the provider chain in dependency order, and inject fetches the presenter, creating it the
 * first time.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatPersonDetailModule;
import coachview.ezon.com.ezoncoach.di.module.ChatPersonDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPersonDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPersonDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatPersonDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatPersonDetailComponent implements ChatPersonDetailComponent {
  /**
   * Wraps AppComponent.repositoryManager() and checks its result for null each time it is read.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ChatPersonDetailModel> chatPersonDetailModelProvider;
  private Provider<ChatPersonDetailContract.View> provideMainViewProvider;
  private Provider<ChatPersonDetailPresenter> chatPersonDetailPresenterProvider;

  private DaggerChatPersonDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model provider has no DoubleCheck around it, so this file adds no caching of
    // ChatPersonDetailModel.
    this.chatPersonDetailModelProvider = ChatPersonDetailModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ChatPersonDetailModule_ProvideMainViewFactory.create(builder.chatPersonDetailModule));
    // Both inputs must already be assigned; DoubleCheck then guarantees a single presenter even if
    // get is called from several threads.
    this.chatPersonDetailPresenterProvider = DoubleCheck.provider(ChatPersonDetailPresenter_Factory.create(chatPersonDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ChatPersonDetailFragment fragment) {
    // A second fragment injected by this same component would share this presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, chatPersonDetailPresenterProvider.get());
  }

  public static final class Builder {
    private ChatPersonDetailModule chatPersonDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatPersonDetailModule(ChatPersonDetailModule chatPersonDetailModule) {
      // Rejects null immediately with NullPointerException.
      this.chatPersonDetailModule = Preconditions.checkNotNull(chatPersonDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatPersonDetailComponent build() {
      // Checked before construction: a missing module or AppComponent throws IllegalStateException
      // naming that class.
      Preconditions.checkBuilderRequirement(chatPersonDetailModule, ChatPersonDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatPersonDetailComponent(this);
    }
  }
}
