/*
 * Returns XiaoQuanBuModule.provideMainView on every get, with a NullPointerException if it is
 * null. DaggerXiaoQuanBuComponent caches the result through DoubleCheck.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XiaoQuanBuModule_ProvideMainViewFactory implements Factory<XiaoQuanBuContract.View> {
  private final XiaoQuanBuModule module;

  public XiaoQuanBuModule_ProvideMainViewFactory(XiaoQuanBuModule module) {
    this.module = module;
  }

  @Override
  public XiaoQuanBuContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static XiaoQuanBuModule_ProvideMainViewFactory create(XiaoQuanBuModule module) {
    return new XiaoQuanBuModule_ProvideMainViewFactory(module);
  }
}
