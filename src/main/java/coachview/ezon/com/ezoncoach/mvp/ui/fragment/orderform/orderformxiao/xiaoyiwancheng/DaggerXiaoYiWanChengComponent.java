/*
 * Injects Xiao_YiWanChengFragment, yet every binding it uses belongs to the xiaodaizhifu package.
 * The builder needs a XiaoDaiZhiFuModule, the model is a XiaoDaiZhiFuModel, and the fragment is
 * handed a XiaoDaiZhiFuPresenter. After the builder's checks, initialize links the repository
 * manager to the model and the module's view, and builds the presenter from both. DoubleCheck
 * caches view and presenter, so this component gives the fragment a single presenter on every
 * inject.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoyiwancheng;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_YiWanChengFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModel;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModel_Factory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule_ProvideMainViewFactory;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter_Factory;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerXiaoYiWanChengComponent implements XiaoYiWanChengComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<XiaoDaiZhiFuModel> xiaoDaiZhiFuModelProvider;
  private Provider<XiaoDaiZhiFuContract.View> provideMainViewProvider;
  /**
   * Declared as XiaoDaiZhiFuPresenter, the same presenter class that DaggerXiaoDaiZhiFuComponent
   * and DaggerXiaoDaiHuiFuComponent supply. Each component holds its own cached instance.
   */
  private Provider<XiaoDaiZhiFuPresenter> xiaoDaiZhiFuPresenterProvider;

  private DaggerXiaoYiWanChengComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The repository manager is requested from appComponent whenever get runs; null throws
    // NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.xiaoDaiZhiFuModelProvider = XiaoDaiZhiFuModel_Factory.create(repositoryManagerProvider);
    // Uses the XiaoDaiZhiFuModule given to this builder; its provideMainView result is cached
    // after the first request.
    this.provideMainViewProvider = DoubleCheck.provider(XiaoDaiZhiFuModule_ProvideMainViewFactory.create(builder.xiaoDaiZhiFuModule));
    this.xiaoDaiZhiFuPresenterProvider = DoubleCheck.provider(XiaoDaiZhiFuPresenter_Factory.create(xiaoDaiZhiFuModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Xiao_YiWanChengFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, xiaoDaiZhiFuPresenterProvider.get());
  }

  public static final class Builder {
    private XiaoDaiZhiFuModule xiaoDaiZhiFuModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder xiaoDaiZhiFuModule(XiaoDaiZhiFuModule xiaoDaiZhiFuModule) {
      this.xiaoDaiZhiFuModule = Preconditions.checkNotNull(xiaoDaiZhiFuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public XiaoYiWanChengComponent build() {
      // The required module is XiaoDaiZhiFuModule, set through xiaoDaiZhiFuModule; leaving it or
      // appComponent unset throws IllegalStateException.
      Preconditions.checkBuilderRequirement(xiaoDaiZhiFuModule, XiaoDaiZhiFuModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerXiaoYiWanChengComponent(this);
    }
  }
}
