/*
 * Produces the ChatListPresenter that ChatListFragment receives on inject. The Builder takes a
 * ChatListModule and the AppComponent, both required. initialize then links four providers, each
 * feeding the next: the repository manager to ChatListModel, and the model plus the module's view
 * to the presenter. The view and presenter are cached per component, while the other two get no
 * caching here.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatListModule;
import coachview.ezon.com.ezoncoach.di.module.ChatListModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatListPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatListPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatListFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatListComponent implements ChatListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ChatListModel> chatListModelProvider;
  private Provider<ChatListContract.View> provideMainViewProvider;
  /**
   * Holds the single presenter for this component once it is first requested.
   */
  private Provider<ChatListPresenter> chatListPresenterProvider;

  private DaggerChatListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the private constructor, after build has confirmed that both builder fields
   * are non-null.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.chatListModelProvider = ChatListModel_Factory.create(repositoryManagerProvider);
    // The module's view method is called at most once per component because of DoubleCheck.
    this.provideMainViewProvider = DoubleCheck.provider(ChatListModule_ProvideMainViewFactory.create(builder.chatListModule));
    this.chatListPresenterProvider = DoubleCheck.provider(ChatListPresenter_Factory.create(chatListModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ChatListFragment fragment) {
    // Repeated inject calls reuse the presenter already created for this component.
    BaseFragment_MembersInjector.injectMPresenter(fragment, chatListPresenterProvider.get());
  }

  public static final class Builder {
    private ChatListModule chatListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatListModule(ChatListModule chatListModule) {
      // Calling this again replaces the earlier module; null is refused with NullPointerException.
      this.chatListModule = Preconditions.checkNotNull(chatListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatListComponent build() {
      // Both checks run before the constructor, so initialize never sees a missing input.
      Preconditions.checkBuilderRequirement(chatListModule, ChatListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatListComponent(this);
    }
  }
}
