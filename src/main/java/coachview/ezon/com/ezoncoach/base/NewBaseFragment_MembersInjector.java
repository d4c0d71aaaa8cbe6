/*
 * Member injector for NewBaseFragment: injectMembers takes a presenter from the Provider and
 * stores it through BaseFragment_MembersInjector.injectMPresenter; create is a static factory for
 * the same constructor.
 */
package coachview.ezon.com.ezoncoach.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<NewBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public NewBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<NewBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new NewBaseFragment_MembersInjector<P>(mPresenterProvider);}

  @Override
  public void injectMembers(NewBaseFragment<P> instance) {
    // Provider.get is called on each injection, so each injected fragment gets whatever instance
    // the provider hands out at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
