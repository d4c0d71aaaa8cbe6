/*
 * Builds an InviteVerificationPresenter on each get() call, reading one model and one view from
 * the stored providers and passing them to the constructor. No field setters run afterwards.
 * create() only stores the two providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteVerificationPresenter_Factory implements Factory<InviteVerificationPresenter> {
  private final Provider<InviteVerificationModel> modelProvider;

  private final Provider<InviteVerificationContract.View> rootViewProvider;

  public InviteVerificationPresenter_Factory(
      Provider<InviteVerificationModel> modelProvider,
      Provider<InviteVerificationContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InviteVerificationPresenter get() {
    // The constructor immediately calls the model with the view's context, so both providers must
    // supply ready objects here.
    return new InviteVerificationPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static InviteVerificationPresenter_Factory create(
      Provider<InviteVerificationModel> modelProvider,
      Provider<InviteVerificationContract.View> rootViewProvider) {
    return new InviteVerificationPresenter_Factory(modelProvider, rootViewProvider);
  }
}
