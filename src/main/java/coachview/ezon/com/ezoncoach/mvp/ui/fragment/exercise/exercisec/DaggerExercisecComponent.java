/*
 * Supplies ExercisecFragment with an ExercisecPresenter built from an ExercisecModel and the view
 * that ExercisecModule provides. The builder must receive the module and an AppComponent before
 * build. initialize then chains providers from the repository manager to the presenter, and inject
 * assigns the presenter to the fragment. View and presenter are memoized with DoubleCheck, so each
 * is created at most once per component instance.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExercisecComponent implements ExercisecComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExercisecModel> exercisecModelProvider;
  private Provider<ExercisecContract.View> provideMainViewProvider;
  /**
   * Memoized: the first get creates the presenter, and each later inject on this component
   * receives that same object.
   */
  private Provider<ExercisecPresenter> exercisecPresenterProvider;

  private DaggerExercisecComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Resolved on demand rather than at construction, so a null from repositoryManager() surfaces
    // as NullPointerException only when this provider's get runs.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.exercisecModelProvider = ExercisecModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ExercisecModule_ProvideMainViewFactory.create(builder.exercisecModule));
    this.exercisecPresenterProvider = DoubleCheck.provider(ExercisecPresenter_Factory.create(exercisecModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExercisecFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, exercisecPresenterProvider.get());
  }

  public static final class Builder {
    private ExercisecModule exercisecModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder exercisecModule(ExercisecModule exercisecModule) {
      this.exercisecModule = Preconditions.checkNotNull(exercisecModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. The setters themselves throw
     * NullPointerException when given null.
     */
    public ExercisecComponent build() {
      Preconditions.checkBuilderRequirement(exercisecModule, ExercisecModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExercisecComponent(this);
    }
  }
}
