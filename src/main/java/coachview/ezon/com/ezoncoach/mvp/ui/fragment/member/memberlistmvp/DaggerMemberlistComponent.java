/*
 * Builds Member_List_Fragment's presenter from a MemberlistModel and the view supplied by
 * MemberlistModule. Both the module and an AppComponent must be passed to the builder before
 * build. initialize then links repository manager, model, view and presenter in that order, and
 * inject gives the fragment its presenter. DoubleCheck caches view and presenter, so one component
 * instance always injects the same presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_List_Fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberlistComponent implements MemberlistComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<MemberlistModel> memberlistModelProvider;
  private Provider<MemberlistContract.View> provideMainViewProvider;
  /**
   * Holds the memoized presenter; the first get constructs it, and later calls return the same
   * object.
   */
  private Provider<MemberlistPresenter> memberlistPresenterProvider;

  private DaggerMemberlistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each factory captures the providers above it
   * at creation time.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Defers the repository-manager lookup to each get; if appComponent returns null, the get
    // throws NullPointerException.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.memberlistModelProvider = MemberlistModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(MemberlistModule_ProvideMainViewFactory.create(builder.memberlistModule));
    this.memberlistPresenterProvider = DoubleCheck.provider(MemberlistPresenter_Factory.create(memberlistModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(Member_List_Fragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, memberlistPresenterProvider.get());
  }

  public static final class Builder {
    private MemberlistModule memberlistModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder memberlistModule(MemberlistModule memberlistModule) {
      this.memberlistModule = Preconditions.checkNotNull(memberlistModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever required part was never set.
     */
    public MemberlistComponent build() {
      Preconditions.checkBuilderRequirement(memberlistModule, MemberlistModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMemberlistComponent(this);
    }
  }
}
