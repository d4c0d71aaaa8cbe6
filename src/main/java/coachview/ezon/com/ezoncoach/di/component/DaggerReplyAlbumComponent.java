/*
 * Wires the reply-album screen. A ReplyAlbumModule and the app-wide AppComponent go into the
 * builder, and initialize turns them into providers. The repository manager feeds a
 * ReplyEditVideoModel, the module supplies a ReplyEditVideoContract.View, and both go into the
 * ReplyAlbumPresenter factory. inject places the presenter in a ReplyAlbumFragment. Because the
 * view and presenter providers are DoubleCheck-wrapped, one component instance yields one
 * presenter no matter how many times inject runs.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReplyAlbumModule;
import coachview.ezon.com.ezoncoach.di.module.ReplyAlbumModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyAlbumPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyAlbumPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.ReplyAlbumFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReplyAlbumComponent implements ReplyAlbumComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ReplyEditVideoModel> replyEditVideoModelProvider;
  private Provider<ReplyEditVideoContract.View> provideMainViewProvider;
  private Provider<ReplyAlbumPresenter> replyAlbumPresenterProvider;

  private DaggerReplyAlbumComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Held in a final local so the lambda below captures the AppComponent itself, not the builder.
    final AppComponent appComponent = builder.appComponent;
    // Each get calls AppComponent again with no caching; if that returns null,
    // NullPointerException is thrown with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left unscoped here, so any caching of the model depends on the cached presenter below, which
    // is its only consumer in this graph.
    this.replyEditVideoModelProvider = ReplyEditVideoModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ReplyAlbumModule_ProvideMainViewFactory.create(builder.replyAlbumModule));
    // This must come after the model and view providers are assigned, because the factory keeps
    // the field values it is handed now.
    this.replyAlbumPresenterProvider = DoubleCheck.provider(ReplyAlbumPresenter_Factory.create(replyEditVideoModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ReplyAlbumFragment fragment) {
    // Builds the presenter on the first call and then returns it unchanged on every later call.
    BaseFragment_MembersInjector.injectMPresenter(fragment, replyAlbumPresenterProvider.get());
  }

  public static final class Builder {
    private ReplyAlbumModule replyAlbumModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder replyAlbumModule(ReplyAlbumModule replyAlbumModule) {
      this.replyAlbumModule = Preconditions.checkNotNull(replyAlbumModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReplyAlbumComponent build() {
      // Throws IllegalStateException naming the missing class if replyAlbumModule or appComponent
      // was never set.
      Preconditions.checkBuilderRequirement(replyAlbumModule, ReplyAlbumModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReplyAlbumComponent(this);
    }
  }
}
