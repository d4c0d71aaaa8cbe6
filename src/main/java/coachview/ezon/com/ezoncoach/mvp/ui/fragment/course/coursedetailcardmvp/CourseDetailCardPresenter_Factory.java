/*
 * Dagger factory that builds CourseDetailCardPresenter from providers of the concrete model and
 * the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailCardPresenter_Factory implements Factory<CourseDetailCardPresenter> {
    private final Provider<CourseDetailCardModel> modelProvider;

    private final Provider<CourseDetailCardContract.View> rootViewProvider;

    public CourseDetailCardPresenter_Factory(Provider<CourseDetailCardModel> modelProvider, Provider<CourseDetailCardContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public CourseDetailCardPresenter get() {
        // Each get() makes a new presenter, and its constructor immediately calls buildContext on
        // the model with the view's Context, so both providers must supply ready objects at this
        // point.
        return new CourseDetailCardPresenter(modelProvider.get(), rootViewProvider.get());
    }

    public static CourseDetailCardPresenter_Factory create(Provider<CourseDetailCardModel> modelProvider, Provider<CourseDetailCardContract.View> rootViewProvider) {
        return  new CourseDetailCardPresenter_Factory(modelProvider, rootViewProvider);
    }
}
