/*
 * Wires Xiao_QuanBuFragment to a XiaoQuanBuPresenter. The builder collects a XiaoQuanBuModule and
 * an AppComponent, and build refuses to continue without either. initialize derives a model
 * provider from the repository manager and a cached view provider from the module, then a cached
 * presenter provider from those two. inject places the presenter on the fragment, always the same
 * instance for a given component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_QuanBuFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerXiaoQuanBuComponent implements XiaoQuanBuComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<XiaoQuanBuModel> xiaoQuanBuModelProvider;
  private Provider<XiaoQuanBuContract.View> provideMainViewProvider;
  /**
   * First get creates the presenter; later inject calls on this component reuse it.
   */
  private Provider<XiaoQuanBuPresenter> xiaoQuanBuPresenterProvider;

  private DaggerXiaoQuanBuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; a factory given a not-yet-assigned field would
   * receive null.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Fetches the repository manager from appComponent on each get and throws NullPointerException
    // if none is returned.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.xiaoQuanBuModelProvider = XiaoQuanBuModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(XiaoQuanBuModule_ProvideMainViewFactory.create(builder.xiaoQuanBuModule));
    this.xiaoQuanBuPresenterProvider = DoubleCheck.provider(XiaoQuanBuPresenter_Factory.create(xiaoQuanBuModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Xiao_QuanBuFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, xiaoQuanBuPresenterProvider.get());
  }

  public static final class Builder {
    private XiaoQuanBuModule xiaoQuanBuModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder xiaoQuanBuModule(XiaoQuanBuModule xiaoQuanBuModule) {
      this.xiaoQuanBuModule = Preconditions.checkNotNull(xiaoQuanBuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when a required part is missing.
     */
    public XiaoQuanBuComponent build() {
      Preconditions.checkBuilderRequirement(xiaoQuanBuModule, XiaoQuanBuModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerXiaoQuanBuComponent(this);
    }
  }
}
