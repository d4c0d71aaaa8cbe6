/*
 * Wires the reply video-editing screen. The builder takes a ReplyEditVideoModule and the app-wide
 * AppComponent, and initialize links them into four providers. The repository manager from
 * AppComponent builds a ReplyEditVideoModel, the module supplies the view, and both feed the
 * ReplyEditVideoPresenter factory. inject assigns the presenter to a ReplyEditVideoFragment. The
 * view and presenter are memoised per component instance, so building a new component is the only
 * way to get a fresh presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReplyEditVideoModule;
import coachview.ezon.com.ezoncoach.di.module.ReplyEditVideoModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyEditVideoPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyEditVideoPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.ReplyEditVideoFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReplyEditVideoComponent implements ReplyEditVideoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ReplyEditVideoModel> replyEditVideoModelProvider;
  private Provider<ReplyEditVideoContract.View> provideMainViewProvider;
  private Provider<ReplyEditVideoPresenter> replyEditVideoPresenterProvider;

  private DaggerReplyEditVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied to a final local so the provider lambda closes over the AppComponent reference taken
    // at initialization.
    final AppComponent appComponent = builder.appComponent;
    // No memoisation: the repository manager is requested from AppComponent on each get, and a
    // null result throws NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model factory is not wrapped in DoubleCheck; the component stores only the provider, not
    // a model instance.
    this.replyEditVideoModelProvider = ReplyEditVideoModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck keeps the first view the module returns and gives it back on every later get,
    // with thread-safe initialization.
    this.provideMainViewProvider = DoubleCheck.provider(ReplyEditVideoModule_ProvideMainViewFactory.create(builder.replyEditVideoModule));
    // Must follow the two lines above, since the presenter factory stores the provider references
    // it receives at this point.
    this.replyEditVideoPresenterProvider = DoubleCheck.provider(ReplyEditVideoPresenter_Factory.create(replyEditVideoModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ReplyEditVideoFragment fragment) {
    // Only the first call creates the presenter; repeated injections from this component share it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, replyEditVideoPresenterProvider.get());
  }

  public static final class Builder {
    private ReplyEditVideoModule replyEditVideoModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder replyEditVideoModule(ReplyEditVideoModule replyEditVideoModule) {
      this.replyEditVideoModule = Preconditions.checkNotNull(replyEditVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReplyEditVideoComponent build() {
      // Each check throws IllegalStateException if its input was never supplied to the builder.
      Preconditions.checkBuilderRequirement(replyEditVideoModule, ReplyEditVideoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReplyEditVideoComponent(this);
    }
  }
}
