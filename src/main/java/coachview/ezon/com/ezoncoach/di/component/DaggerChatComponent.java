/*
 * Creates and injects the ChatPresenter for ChatFragment. It needs two inputs: a ChatModule for
 * the view and the AppComponent for the repository manager. The Builder holds them, build verifies
 * both, and initialize turns them into a provider chain that inject reads from. The presenter is
 * built on first demand and then kept for the life of this component.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ChatModule;
import coachview.ezon.com.ezoncoach.di.module.ChatModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ChatModel> chatModelProvider;
  private Provider<ChatContract.View> provideMainViewProvider;
  private Provider<ChatPresenter> chatPresenterProvider;

  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // A null repository manager from the AppComponent becomes a NullPointerException on each get
    // that sees it.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // No DoubleCheck wrapper, so this provider adds no caching of ChatModel.
    this.chatModelProvider = ChatModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ChatModule_ProvideMainViewFactory.create(builder.chatModule));
    // The presenter provider depends on the two above and must be assigned after them; DoubleCheck
    // makes it a single instance per component.
    this.chatPresenterProvider = DoubleCheck.provider(ChatPresenter_Factory.create(chatModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ChatFragment fragment) {
    // The presenter is created on the first call here, not when build runs.
    BaseFragment_MembersInjector.injectMPresenter(fragment, chatPresenterProvider.get());
  }

  public static final class Builder {
    private ChatModule chatModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      // Throws IllegalStateException if chatModule or appComponent is still null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatComponent(this);
    }
  }
}
