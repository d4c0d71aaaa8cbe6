/*
 * Dagger factory that builds a new XiaoDaiZhiFuPresenter from a model and a view taken from their
 * providers each time get is called.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaoDaiZhiFuPresenter_Factory implements Factory<XiaoDaiZhiFuPresenter> {
  private final Provider<XiaoDaiZhiFuModel> modelProvider;

  private final Provider<XiaoDaiZhiFuContract.View> rootViewProvider;

  public XiaoDaiZhiFuPresenter_Factory(
      Provider<XiaoDaiZhiFuModel> modelProvider,
      Provider<XiaoDaiZhiFuContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public XiaoDaiZhiFuPresenter get() {
    // The presenter's constructor calls back into the view for a context, so the view provider has
    // to supply a ready view.
    return new XiaoDaiZhiFuPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static XiaoDaiZhiFuPresenter_Factory create(
      Provider<XiaoDaiZhiFuModel> modelProvider,
      Provider<XiaoDaiZhiFuContract.View> rootViewProvider) {
    return new XiaoDaiZhiFuPresenter_Factory(modelProvider, rootViewProvider);
  }
}
