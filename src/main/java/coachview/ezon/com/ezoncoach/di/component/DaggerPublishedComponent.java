/*
 * Creates PublishedFragment's presenter with Dagger and injects it. A PublishedModule and an
 * AppComponent are given to the Builder, and build() verifies both. initialize() then chains the
 * repository manager from AppComponent into the model factory and takes the view from the module.
 * Both feed a presenter provider wrapped in DoubleCheck, so every inject() through one component
 * reuses a single presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PublishedModule;
import coachview.ezon.com.ezoncoach.di.module.PublishedModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.PublishedPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.PublishedPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.PublishedFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishedComponent implements PublishedComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<PublishedModel> publishedModelProvider;
  private Provider<PublishedContract.View> provideMainViewProvider;
  private Provider<PublishedPresenter> publishedPresenterProvider;

  private DaggerPublishedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Stored as a final local so the provider lambda refers to the AppComponent present when the
    // component was constructed.
    final AppComponent appComponent = builder.appComponent;
    // Resolves the repository manager from AppComponent at each get(). It throws a
    // NullPointerException with this message if AppComponent returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Left unmemoized; this component does not hold a model instance of its own.
    this.publishedModelProvider = PublishedModel_Factory.create(repositoryManagerProvider);
    // With DoubleCheck, the module's view method runs once and the same view is reused for the
    // component's lifetime.
    this.provideMainViewProvider = DoubleCheck.provider(PublishedModule_ProvideMainViewFactory.create(builder.publishedModule));
    // The first get() builds the presenter from the model and view providers. DoubleCheck returns
    // that instance for every later call.
    this.publishedPresenterProvider = DoubleCheck.provider(PublishedPresenter_Factory.create(publishedModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(PublishedFragment fragment) {
    // Takes the presenter from the cached provider, so another injection through this component
    // reuses it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, publishedPresenterProvider.get());
  }

  /**
   * Each setter throws a NullPointerException on null and returns this. Setting a value twice
   * keeps the second.
   */
  public static final class Builder {
    private PublishedModule publishedModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder publishedModule(PublishedModule publishedModule) {
      this.publishedModule = Preconditions.checkNotNull(publishedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PublishedComponent build() {
      // If either requirement was never set, build() throws an IllegalStateException and no
      // component is constructed.
      Preconditions.checkBuilderRequirement(publishedModule, PublishedModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPublishedComponent(this);
    }
  }
}
