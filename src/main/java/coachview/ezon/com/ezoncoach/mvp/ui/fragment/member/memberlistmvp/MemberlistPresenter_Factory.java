/*
 * Dagger factory that creates a new MemberlistPresenter on each get call from the current model
 * and view providers. Because the presenter's constructor calls getViewContext, the view must
 * already be able to return its activity when get runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberlistPresenter_Factory implements Factory<MemberlistPresenter> {
  private final Provider<MemberlistModel> modelProvider;

  private final Provider<MemberlistContract.View> rootViewProvider;

  public MemberlistPresenter_Factory(
      Provider<MemberlistModel> modelProvider,
      Provider<MemberlistContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MemberlistPresenter get() {
    return new MemberlistPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static MemberlistPresenter_Factory create(
      Provider<MemberlistModel> modelProvider,
      Provider<MemberlistContract.View> rootViewProvider) {
    return new MemberlistPresenter_Factory(modelProvider, rootViewProvider);
  }
}
