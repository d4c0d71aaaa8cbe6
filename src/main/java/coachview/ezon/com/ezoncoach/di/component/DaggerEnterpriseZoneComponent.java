/*
 * Connects EnterpriseZoneActivity to its presenter. A Builder, exposed only through the
 * EnterpriseZoneComponent.Builder interface, takes an AppComponent and the activity's view.
 * initialize turns three AppComponent accessors into providers: repository manager, Gson and
 * Application. From these it builds one cached EnterpriseZoneModel, and from that model and the
 * view it builds a cached presenter. inject() hands the activity that single presenter.
 */
package coachview.ezon.com.ezoncoach.di.component;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;
import coachview.ezon.com.ezoncoach.mvp.model.EnterpriseZoneModel;
import coachview.ezon.com.ezoncoach.mvp.model.EnterpriseZoneModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.presenter.EnterpriseZonePresenter;
import coachview.ezon.com.ezoncoach.mvp.presenter.EnterpriseZonePresenter_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EnterpriseZoneActivity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked warning comes from the raw Provider cast used when the presenter factory is
 * created.
 */
@SuppressWarnings("unchecked")
public final class DaggerEnterpriseZoneComponent implements EnterpriseZoneComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Reads appComponent.gson() lazily; it is used only by the model factory.
   */
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<EnterpriseZoneModel> enterpriseZoneModelProvider;
  private Provider<EnterpriseZoneContract.View> viewProvider;
  private Provider<EnterpriseZonePresenter> enterpriseZonePresenterProvider;

  private DaggerEnterpriseZoneComponent(Builder builder) {
    initialize(builder);
  }

  public static EnterpriseZoneComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // All three AppComponent lambdas call the AppComponent again on every get() and turn a null
    // result into NullPointerException with this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The model factory receives the three providers in this order. DoubleCheck keeps the first
    // model made, so each component has one.
    this.enterpriseZoneModelProvider = DoubleCheck.provider(EnterpriseZoneModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the very view passed to the Builder on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw (Provider) cast drops the model provider's generic type before it reaches the
    // factory. This line must follow the model and view assignments or the factory would receive
    // null fields.
    this.enterpriseZonePresenterProvider = DoubleCheck.provider(EnterpriseZonePresenter_Factory.create((Provider) enterpriseZoneModelProvider, viewProvider));
  }

  @Override
  public void inject(EnterpriseZoneActivity activity) {
    // The presenter is cached, so each activity injected through this component gets the same
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, enterpriseZonePresenterProvider.get());
  }

  /**
   * Private, so callers hold it only as the interface from builder(). The setters overwrite
   * earlier values and may be called in any order.
   */
  private static final class Builder implements EnterpriseZoneComponent.Builder {
    private AppComponent appComponent;
    private EnterpriseZoneContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EnterpriseZoneContract.View view) {
      // A null view throws NullPointerException at this call rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EnterpriseZoneComponent build() {
      // Throws IllegalStateException when the AppComponent or the view has not been supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EnterpriseZoneContract.View.class);
      // Each build() starts a new component with its own cached model and presenter.
      return new DaggerEnterpriseZoneComponent(this);
    }
  }
}
