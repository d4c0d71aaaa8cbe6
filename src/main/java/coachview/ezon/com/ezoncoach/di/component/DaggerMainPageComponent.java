/*
 * Creates the presenter for MainPageFragment from a MainPageModule and an AppComponent. The
 * Builder gathers both, and build() checks that neither is missing. initialize() connects the
 * repository manager to the model factory and feeds the model and the module's view into a
 * memoized presenter provider. inject() reads that provider, so every fragment injected by one
 * component instance gets the same presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MainPageModule;
import coachview.ezon.com.ezoncoach.di.module.MainPageModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPagePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPagePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.MainPageFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainPageComponent implements MainPageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<MainPageModel> mainPageModelProvider;
  private Provider<MainPageContract.View> provideMainViewProvider;
  private Provider<MainPagePresenter> mainPagePresenterProvider;

  private DaggerMainPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Delegates to AppComponent on every get() with no caching, throwing NullPointerException with
    // this message if the accessor yields null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // A new model per get(); because the presenter above it is memoized, this in effect runs once.
    this.mainPageModelProvider = MainPageModel_Factory.create(repositoryManagerProvider);
    // Memoized so the module is asked for its view only once per component.
    this.provideMainViewProvider = DoubleCheck.provider(MainPageModule_ProvideMainViewFactory.create(builder.mainPageModule));
    // Has to follow the two assignments above, since the factory captures their current references
    // and a null provider would fail only later, at get().
    this.mainPagePresenterProvider = DoubleCheck.provider(MainPagePresenter_Factory.create(mainPageModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(MainPageFragment fragment) {
    // Places the presenter in the fragment's presenter member.
    BaseFragment_MembersInjector.injectMPresenter(fragment, mainPagePresenterProvider.get());
  }

  public static final class Builder {
    private MainPageModule mainPageModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainPageModule(MainPageModule mainPageModule) {
      this.mainPageModule = Preconditions.checkNotNull(mainPageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainPageComponent build() {
      // Each check throws IllegalStateException if its setter was skipped; the setters themselves
      // throw NullPointerException on a null argument.
      Preconditions.checkBuilderRequirement(mainPageModule, MainPageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainPageComponent(this);
    }
  }
}
