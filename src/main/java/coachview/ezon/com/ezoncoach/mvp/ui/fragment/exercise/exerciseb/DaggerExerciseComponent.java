/*
 * Wires ExercisebFragment to an ExercisePresenter. The builder takes an ExerciseModule and an
 * AppComponent. initialize links the repository manager to an ExerciseModel and the module's view,
 * and inject sets the presenter on the fragment. The view and the presenter are both cached by
 * DoubleCheck, so one component yields a single presenter however many times inject runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExerciseComponent implements ExerciseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<ExerciseModel> exerciseModelProvider;
  private Provider<ExerciseContract.View> provideMainViewProvider;
  private Provider<ExercisePresenter> exercisePresenterProvider;

  private DaggerExerciseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the fields assigned above it, so moving a line
   * upward would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Calls appComponent.repositoryManager() on every get and throws NullPointerException if it
    // returns null.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.exerciseModelProvider = ExerciseModel_Factory.create(repositoryManagerProvider);
    this.provideMainViewProvider = DoubleCheck.provider(ExerciseModule_ProvideMainViewFactory.create(builder.exerciseModule));
    this.exercisePresenterProvider = DoubleCheck.provider(ExercisePresenter_Factory.create(exerciseModelProvider, provideMainViewProvider));
  }

  @Override
  public void inject(ExercisebFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, exercisePresenterProvider.get());
  }

  public static final class Builder {
    private ExerciseModule exerciseModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder exerciseModule(ExerciseModule exerciseModule) {
      this.exerciseModule = Preconditions.checkNotNull(exerciseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its class.
     * The setters already refuse null, so setter order does not matter.
     */
    public ExerciseComponent build() {
      Preconditions.checkBuilderRequirement(exerciseModule, ExerciseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExerciseComponent(this);
    }
  }
}
