/*
 * Declares an interface that has no members yet.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailsmvp;

public interface CourseDetailContract {
}
