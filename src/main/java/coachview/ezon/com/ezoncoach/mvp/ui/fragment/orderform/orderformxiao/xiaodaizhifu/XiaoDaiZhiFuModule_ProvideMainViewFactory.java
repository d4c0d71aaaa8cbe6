/*
 * Calls XiaoDaiZhiFuModule.provideMainView each time get is invoked and rejects a null result with
 * NullPointerException. The three order-form components that use it wrap it in DoubleCheck, so per
 * component the view is fetched once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XiaoDaiZhiFuModule_ProvideMainViewFactory implements Factory<XiaoDaiZhiFuContract.View> {
  private final XiaoDaiZhiFuModule module;

  public XiaoDaiZhiFuModule_ProvideMainViewFactory(XiaoDaiZhiFuModule module) {
    this.module = module;
  }

  @Override
  public XiaoDaiZhiFuContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static XiaoDaiZhiFuModule_ProvideMainViewFactory create(XiaoDaiZhiFuModule module) {
    return new XiaoDaiZhiFuModule_ProvideMainViewFactory(module);
  }
}
