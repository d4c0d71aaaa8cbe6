/*
 * Dagger factory for the module's Model binding. It holds the module instance and a provider of
 * the concrete model, and each get() passes the provider's model through the module method.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseDetailCardModule_CourseDetailCardModelFactory implements Factory<CourseDetailCardContract.Model> {
    private final CourseDetailCardModule module;

    private final Provider<CourseDetailCardModel> modelProvider;

    public CourseDetailCardModule_CourseDetailCardModelFactory(CourseDetailCardModule module, Provider<CourseDetailCardModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CourseDetailCardContract.Model get() {
        // checkNotNull throws with this message if the module returns null. The module returns its
        // argument unchanged, so this happens only when the provider yields null.
        return Preconditions.checkNotNull(module.CourseDetailCardModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CourseDetailCardModule_CourseDetailCardModelFactory create(CourseDetailCardModule module, Provider<CourseDetailCardModel> modelProvider) {
        return  new CourseDetailCardModule_CourseDetailCardModelFactory(module, modelProvider);
    }

    /**
     * Applies the same null check for callers that already hold a model instance and need no
     * provider.
     */
    public static CourseDetailCardContract.Model proxyCourseDetailCardModel(CourseDetailCardModule instance, CourseDetailCardModel model) {
        return Preconditions.checkNotNull(instance.CourseDetailCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
