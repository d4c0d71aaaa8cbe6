/*
 * Assembles the objects CommentDetailFragment needs. A Builder collects a CommentDetailModule and
 * an AppComponent, and build() checks both and constructs the component. initialize then wires the
 * providers: a CommentDetailModel made from the AppComponent's repository manager, a view taken
 * from the module, and a presenter built from the two. inject() hands that presenter to the
 * fragment, so the component must be fully built before any fragment is injected.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.CommentDetailModule;
import coachview.ezon.com.ezoncoach.di.module.CommentDetailModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.CommentDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.CommentDetailPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.CommentDetailFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentDetailComponent implements CommentDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<CommentDetailModel> commentDetailModelProvider;
  private Provider<CommentDetailContract.View> provideMainViewProvider;
  private Provider<CommentDetailPresenter> commentDetailPresenterProvider;

  private DaggerCommentDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Calls appComponent.repositoryManager() again on every get(), because the lambda itself
    // caches nothing. A null result throws NullPointerException with this message instead of
    // reaching the model.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Not wrapped in DoubleCheck, so this provider keeps no model of its own between calls.
    this.commentDetailModelProvider = CommentDetailModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck keeps the first view the module factory returns, and every later get() on this
    // component reuses it.
    this.provideMainViewProvider = DoubleCheck.provider(CommentDetailModule_ProvideMainViewFactory.create(builder.commentDetailModule));
    // Must run after the model and view fields are assigned, since the factory receives those
    // fields. In the other order it would receive null references. DoubleCheck makes the presenter
    // a single instance per component.
    this.commentDetailPresenterProvider = DoubleCheck.provider(CommentDetailPresenter_Factory.create(commentDetailModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(CommentDetailFragment fragment) {
    // The presenter is cached, so two fragments injected through the same component receive the
    // same presenter object.
    BaseFragment_MembersInjector.injectMPresenter(fragment, commentDetailPresenterProvider.get());
  }

  /**
   * Holds the two required inputs until build(). The setters may be called in any order, and a
   * second call replaces the first value.
   */
  public static final class Builder {
    private CommentDetailModule commentDetailModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commentDetailModule(CommentDetailModule commentDetailModule) {
      // A null module throws NullPointerException here, at the call, rather than later at build().
      this.commentDetailModule = Preconditions.checkNotNull(commentDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentDetailComponent build() {
      // A module or AppComponent that was never set makes build() throw IllegalStateException
      // before any provider is wired.
      Preconditions.checkBuilderRequirement(commentDetailModule, CommentDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() gives a new component with its own cached view and presenter, while any
      // module passed in is shared by all of them.
      return new DaggerCommentDetailComponent(this);
    }
  }
}
