/*
 * Puts a ChatListPresenter into a ChatListFragment: create wraps the presenter provider, and each
 * injectMembers call takes a presenter from it and hands it to the base fragment's injector as
 * mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import coachview.ezon.com.ezoncoach.mvp.presenter.ChatListPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<ChatListPresenter> mPresenterProvider;

  public ChatListFragment_MembersInjector(Provider<ChatListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<ChatListPresenter> mPresenterProvider) {
    return new ChatListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // A presenter is requested from the provider on every injection; whether the same instance
    // comes back depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
