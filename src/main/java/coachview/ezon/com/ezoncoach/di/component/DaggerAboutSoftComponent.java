/*
 * Builds the presenter for AboutSoftFragment from two inputs: the app-wide AppComponent, which
 * supplies the repository manager, and an AboutSoftModule, which supplies the view. The Builder
 * collects both, initialize wires a chain of providers from repository manager to model, view and
 * presenter, and inject pulls the presenter from that chain into the fragment. The presenter is
 * not created until the first inject call.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.AboutSoftModule;
import coachview.ezon.com.ezoncoach.di.module.AboutSoftModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.AboutSoftPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.AboutSoftPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.about.AboutSoftFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutSoftComponent implements AboutSoftComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<AboutSoftModel> aboutSoftModelProvider;
  private Provider<AboutSoftContract.View> provideMainViewProvider;
  private Provider<AboutSoftPresenter> aboutSoftPresenterProvider;

  private DaggerAboutSoftComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks the AppComponent again on every get and turns a null result into a NullPointerException
    // with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.aboutSoftModelProvider = AboutSoftModel_Factory.create(repositoryManagerProvider);
    // DoubleCheck caches the first view the module returns, so every later get on this component
    // yields that same object.
    this.provideMainViewProvider = DoubleCheck.provider(AboutSoftModule_ProvideMainViewFactory.create(builder.aboutSoftModule));
    // Must come after the model and view providers it reads; DoubleCheck gives one presenter per
    // component no matter how many injections follow.
    this.aboutSoftPresenterProvider = DoubleCheck.provider(AboutSoftPresenter_Factory.create(aboutSoftModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(AboutSoftFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, aboutSoftPresenterProvider.get());
  }

  public static final class Builder {
    private AboutSoftModule aboutSoftModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aboutSoftModule(AboutSoftModule aboutSoftModule) {
      this.aboutSoftModule = Preconditions.checkNotNull(aboutSoftModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AboutSoftComponent build() {
      // If either part was never set, build throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(aboutSoftModule, AboutSoftModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAboutSoftComponent(this);
    }
  }
}
