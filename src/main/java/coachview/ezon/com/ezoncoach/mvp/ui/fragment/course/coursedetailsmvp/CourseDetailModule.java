/*
 * Declares a class that has no fields or methods yet.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailsmvp;

public class CourseDetailModule {
}
