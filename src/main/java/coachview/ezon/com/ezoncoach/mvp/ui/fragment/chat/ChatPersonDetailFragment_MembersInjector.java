/*
 * Puts a ChatPersonDetailPresenter into a ChatPersonDetailFragment: create wraps the provider, and
 * injectMembers takes a presenter from it on each call and stores it through the base fragment's
 * injector as the fragment's presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPersonDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPersonDetailFragment_MembersInjector implements MembersInjector<ChatPersonDetailFragment> {
  private final Provider<ChatPersonDetailPresenter> mPresenterProvider;

  public ChatPersonDetailFragment_MembersInjector(Provider<ChatPersonDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatPersonDetailFragment> create(
      Provider<ChatPersonDetailPresenter> mPresenterProvider) {
    return new ChatPersonDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatPersonDetailFragment instance) {
    // The presenter is fetched at injection time, so injection must happen before the fragment
    // uses its presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
