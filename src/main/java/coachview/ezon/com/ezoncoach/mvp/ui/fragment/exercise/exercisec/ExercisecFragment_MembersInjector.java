/*
 * Fills the fragment's injected fields: injectMembers takes a presenter from the provider and
 * hands it to the base-fragment injector, which sets mPresenter. Each call asks the provider
 * again, so the instance received depends on how that provider is scoped.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisecFragment_MembersInjector implements MembersInjector<ExercisecFragment> {
    private final Provider<ExercisecPresenter> mPresenterProvider;

    public ExercisecFragment_MembersInjector(Provider<ExercisecPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExercisecFragment> create(Provider<ExercisecPresenter> mPresenterProvider) {
        return new ExercisecFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExercisecFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
