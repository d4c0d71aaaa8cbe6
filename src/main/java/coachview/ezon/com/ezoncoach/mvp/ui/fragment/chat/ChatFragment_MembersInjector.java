/*
 * Gives a ChatFragment its presenter: each injectMembers call takes one ChatPresenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> mPresenterProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Whether each call gets a new presenter depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
