/*
 * Dagger factory that builds CourseClassClassPresenter from its model and view providers. It asks
 * each provider once per call, so a new presenter is created each time get is called. Any sharing
 * has to come from the scope of the component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassClassPresenter_Factory implements Factory<CourseClassClassPresenter> {
  private final Provider<CourseClassClassModel> modelProvider;

  private final Provider<CourseClassClassContract.View> rootViewProvider;

  public CourseClassClassPresenter_Factory(Provider<CourseClassClassModel> modelProvider, Provider<CourseClassClassContract.View> rootViewProvider) {  
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseClassClassPresenter get() {  
    // Builds the model before the view, and the presenter's constructor then links the two.
    return new CourseClassClassPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CourseClassClassPresenter_Factory create(Provider<CourseClassClassModel> modelProvider, Provider<CourseClassClassContract.View> rootViewProvider) {  
    return new CourseClassClassPresenter_Factory(modelProvider, rootViewProvider);
  }
}
