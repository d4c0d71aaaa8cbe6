/*
 * Wires a SendCommentFragmentPresenter into a SendCommentFragmentFragment. The caller takes a
 * Builder from builder(), sets both the AppComponent and the fragment's view, and calls build,
 * which constructs the component and runs initialize exactly once. There the repository manager
 * provider is chained into the model factory, and the model and view providers into the presenter
 * factory. Model and presenter are each cached for the life of the component, so repeated inject
 * calls through one component share one presenter and one model.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.mvp.model.SendCommentFragmentModel;
import coachview.ezon.com.ezoncoach.mvp.model.SendCommentFragmentModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.SendCommentFragmentPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.SendCommentFragmentPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.SendCommentFragmentFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendCommentFragmentComponent implements SendCommentFragmentComponent {
  /**
   * Pulls the repository manager from AppComponent only when get is called; it does not cache it
   * itself.
   */
  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  /**
   * Because of DoubleCheck, the model is built on the first get and then reused for this
   * component.
   */
  private Provider<SendCommentFragmentModel> sendCommentFragmentModelProvider;

  /**
   * Returns the same view instance that was passed to the Builder.
   */
  private Provider<SendCommentFragmentContract.View> viewProvider;

  private Provider<SendCommentFragmentPresenter> sendCommentFragmentPresenterProvider;

  private DaggerSendCommentFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static SendCommentFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses providers assigned by earlier lines, so the order must stay: repository
   * manager, model, view, then presenter; moving the presenter line up would hand its factory null
   * providers. Nothing beyond providers is created here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.sendCommentFragmentModelProvider = DoubleCheck.provider(SendCommentFragmentModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // One presenter per component: the first get builds it from the cached model and the bound
    // view, and later gets return it, e.g. injecting two fragments with one component gives both
    // the same presenter.
    this.sendCommentFragmentPresenterProvider = DoubleCheck.provider(SendCommentFragmentPresenter_Factory.create(sendCommentFragmentModelProvider, viewProvider));
  }

  @Override
  public void inject(SendCommentFragmentFragment fragment) {
    injectSendCommentFragmentFragment(fragment);
  }

  /**
   * Fetching the presenter on the first call also triggers creation of the model through the
   * provider chain; the fragment is returned as passed.
   */
  private SendCommentFragmentFragment injectSendCommentFragmentFragment(SendCommentFragmentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, sendCommentFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the required AppComponent and view; setters throw NullPointerException for null, may
   * be called in any order, and a second call overwrites the first.
   */
  private static final class Builder implements SendCommentFragmentComponent.Builder {
    private AppComponent appComponent;

    private SendCommentFragmentContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SendCommentFragmentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SendCommentFragmentComponent build() {
      // Throws IllegalStateException naming the type whose setter was skipped, e.g.
      // builder().view(v).build() fails because AppComponent is missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SendCommentFragmentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendCommentFragmentComponent(this);
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider and throws NullPointerException with
   * the given message if that method returns null.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
