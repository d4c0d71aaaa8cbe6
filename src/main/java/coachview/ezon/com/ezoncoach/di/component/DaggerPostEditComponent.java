/*
 * Provides PostEditFragment's presenter through Dagger. The Builder takes a PostEditModule and an
 * AppComponent, and build() requires both. initialize() links a repository manager provider from
 * AppComponent into the model factory and pairs it with the module's view. Both go into a memoized
 * presenter provider, which inject() reads to set the fragment's presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PostEditModule;
import coachview.ezon.com.ezoncoach.di.module.PostEditModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PostEditPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PostEditPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.PostEditFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostEditComponent implements PostEditComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<PostEditModel> postEditModelProvider;
  private Provider<PostEditContract.View> provideMainViewProvider;
  private Provider<PostEditPresenter> postEditPresenterProvider;

  private DaggerPostEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A final local, so the lambda keeps the AppComponent the builder held when this component was
    // made.
    final AppComponent appComponent = builder.appComponent;
    // Calls AppComponent for the repository manager on each get(). A null result throws a
    // NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model is not memoized by this component; its creation follows the presenter, which is
    // built only once.
    this.postEditModelProvider = PostEditModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck caches the view, so the module's method is called at most once per component.
    this.provideMainViewProvider = DoubleCheck.provider(PostEditModule_ProvideMainViewFactory.create(builder.postEditModule));
    // Memoized presenter: the first get() builds it from the model and view, and later calls
    // return the same object.
    this.postEditPresenterProvider = DoubleCheck.provider(PostEditPresenter_Factory.create(postEditModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(PostEditFragment fragment) {
    // Fragments injected through the same component share this cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, postEditPresenterProvider.get());
  }

  /**
   * Setters reject null right away with a NullPointerException. The last value set wins, and
   * build() throws an IllegalStateException if either value is missing.
   */
  public static final class Builder {
    private PostEditModule postEditModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postEditModule(PostEditModule postEditModule) {
      this.postEditModule = Preconditions.checkNotNull(postEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PostEditComponent build() {
      Preconditions.checkBuilderRequirement(postEditModule, PostEditModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostEditComponent(this);
    }
  }
}
