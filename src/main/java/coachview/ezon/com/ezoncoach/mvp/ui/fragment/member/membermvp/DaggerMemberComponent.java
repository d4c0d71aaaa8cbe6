/*
 * Supplies MemberFragment with a MemberPresenter. The builder receives a MemberModule and an
 * AppComponent. initialize chains the repository manager into a MemberModel and combines it with
 * the module's view into the presenter. inject then stores that presenter on the fragment.
 * DoubleCheck wraps the view and presenter providers, so each is created once per component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.MemberFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberComponent implements MemberComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<MemberModel> memberModelProvider;
  private Provider<MemberContract.View> provideMainViewProvider;
  /**
   * Cached: repeated inject calls on one component receive one presenter instance.
   */
  private Provider<MemberPresenter> memberPresenterProvider;

  private DaggerMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the ones that depend on it; reordering would hand a null
   * provider to a factory.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Asks appComponent for the repository manager on every get, and throws NullPointerException
    // if it is null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.memberModelProvider = MemberModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(MemberModule_ProvideMainViewFactory.create(builder.memberModule));
    this.memberPresenterProvider = DoubleCheck.provider(MemberPresenter_Factory.create(memberModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(MemberFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, memberPresenterProvider.get());
  }

  public static final class Builder {
    private MemberModule memberModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder memberModule(MemberModule memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Requires both setters to have been called; otherwise IllegalStateException names the missing
     * class.
     */
    public MemberComponent build() {
      Preconditions.checkBuilderRequirement(memberModule, MemberModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMemberComponent(this);
    }
  }
}
