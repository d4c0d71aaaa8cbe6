/*
 * Supplies ConfirmConsultActivity with its presenter. builder() returns a Builder that callers see
 * only through the ConfirmConsultComponent.Builder interface; it takes an AppComponent and the
 * activity's view directly, with no module. initialize turns the AppComponent's accessors into
 * providers and feeds them into a cached ConfirmConsultModel. That model and the view feed a
 * cached presenter, which inject() passes to the activity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.model.ConfirmConsultModel;
import coachview.ezon.com.ezoncoach.mvp.model.ConfirmConsultModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.ConfirmConsultPresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.ConfirmConsultPresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmConsultComponent implements ConfirmConsultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Shared by nothing else here; only the model factory reads it.
   */
  private Provider<Application> applicationProvider;
  private Provider<ConfirmConsultModel> confirmConsultModelProvider;
  private Provider<ConfirmConsultContract.View> viewProvider;
  private Provider<ConfirmConsultPresenter> confirmConsultPresenterProvider;

  private DaggerConfirmConsultComponent(Builder builder) {
    initialize(builder);
  }

  public static ConfirmConsultComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get() calls back into the AppComponent, and a null answer becomes a
    // NullPointerException carrying this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // Like the repository lambda, it caches nothing and rejects a null Application.
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Unlike the fragment components, the model here is cached by DoubleCheck, so at most one
    // ConfirmConsultModel exists per component.
    this.confirmConsultModelProvider = DoubleCheck.provider(ConfirmConsultModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Wraps the exact view object given to the Builder, and every get() returns that same object
    // without creating anything.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Needs both the model and view fields assigned above, so it has to stay last. The presenter
    // is cached per component.
    this.confirmConsultPresenterProvider = DoubleCheck.provider(ConfirmConsultPresenter_Factory.create(confirmConsultModelProvider, viewProvider));
  }

  @Override
  public void inject(ConfirmConsultActivity activity) {
    // Repeated injections through one component share the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, confirmConsultPresenterProvider.get());
  }

  /**
   * Private, so it can be reached only through builder() and the interface. A setter called twice
   * keeps the later value.
   */
  private static final class Builder implements ConfirmConsultComponent.Builder {
    private AppComponent appComponent;
    private ConfirmConsultContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ConfirmConsultContract.View view) {
      // A null view is refused at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ConfirmConsultComponent build() {
      // build() throws IllegalStateException if either the AppComponent or the view is still
      // unset.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ConfirmConsultContract.View.class);
      // Every build() creates fresh cached model and presenter providers for a new component.
      return new DaggerConfirmConsultComponent(this);
    }
  }
}
