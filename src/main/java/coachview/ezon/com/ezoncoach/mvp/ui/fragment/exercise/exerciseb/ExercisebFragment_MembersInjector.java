/*
 * Sets the fragment's presenter from a Provider: injectMembers gets one instance per call and
 * passes it to the base-fragment injector, which stores it in mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisebFragment_MembersInjector implements MembersInjector<ExercisebFragment> {
  private final Provider<ExercisePresenter> mPresenterProvider;

  public ExercisebFragment_MembersInjector(Provider<ExercisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExercisebFragment> create(
      Provider<ExercisePresenter> mPresenterProvider) {
    return new ExercisebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExercisebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
