package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberPresenter on each get call from the model and view
 * providers. Because the constructor reads getViewContext, the view must be able to return its
 * activity when get runs.
 */
public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final Provider<MemberModel> modelProvider;

  private final Provider<MemberContract.View> rootViewProvider;

  public MemberPresenter_Factory(
      Provider<MemberModel> modelProvider,
      Provider<MemberContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MemberPresenter get() {
    return new MemberPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static MemberPresenter_Factory create(
      Provider<MemberModel> modelProvider,
      Provider<MemberContract.View> rootViewProvider) {
    return new MemberPresenter_Factory(modelProvider, rootViewProvider);
  }
}
