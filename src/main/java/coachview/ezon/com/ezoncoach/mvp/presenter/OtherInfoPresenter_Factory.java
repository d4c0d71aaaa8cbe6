/*
 * Dagger factory for OtherInfoPresenter. It holds providers for the model and the view, and on
 * every get() it pulls one of each and calls the presenter's constructor. A new presenter is
 * therefore made per call unless something around this factory caches it.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherInfoPresenter_Factory implements Factory<OtherInfoPresenter> {
  private final Provider<OtherInfoModel> modelProvider;

  private final Provider<OtherInfoContract.View> rootViewProvider;

  public OtherInfoPresenter_Factory(
      Provider<OtherInfoModel> modelProvider,
      Provider<OtherInfoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OtherInfoPresenter get() {
    // Provider order matches the constructor: model first, view second.
    return new OtherInfoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static OtherInfoPresenter_Factory create(
      Provider<OtherInfoModel> modelProvider,
      Provider<OtherInfoContract.View> rootViewProvider) {
    return new OtherInfoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
