/*
 * Dagger Factory for XiaoQuanBuPresenter. Each get() takes a model and a view from their providers
 * and builds a new presenter, whose constructor then links the model to the view's context.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaoQuanBuPresenter_Factory implements Factory<XiaoQuanBuPresenter> {
  private final Provider<XiaoQuanBuModel> modelProvider;

  private final Provider<XiaoQuanBuContract.View> rootViewProvider;

  public XiaoQuanBuPresenter_Factory(
      Provider<XiaoQuanBuModel> modelProvider,
      Provider<XiaoQuanBuContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public XiaoQuanBuPresenter get() {
    return new XiaoQuanBuPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static XiaoQuanBuPresenter_Factory create(
      Provider<XiaoQuanBuModel> modelProvider,
      Provider<XiaoQuanBuContract.View> rootViewProvider) {
    return new XiaoQuanBuPresenter_Factory(modelProvider, rootViewProvider);
  }
}
