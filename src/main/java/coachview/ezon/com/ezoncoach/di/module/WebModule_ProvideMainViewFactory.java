/*
 * Supplies WebContract.View by calling provideMainView() on the held WebModule each time get()
 * runs.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideMainViewFactory implements Factory<WebContract.View> {
  private final WebModule module;

  public WebModule_ProvideMainViewFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebContract.View get() {
    // checkNotNull throws a NullPointerException with this message for a null view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebModule_ProvideMainViewFactory create(WebModule module) {
    return new WebModule_ProvideMainViewFactory(module);
  }
}
