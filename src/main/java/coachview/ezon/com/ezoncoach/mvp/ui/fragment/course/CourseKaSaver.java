/*
 * Holds one member card for the whole process. getInstance always returns the same instance,
 * created the first time getInstance runs. savecourseka replaces the stored card, and getmember
 * returns the last card saved, or null before any save.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class CourseKaSaver {
    private CoursePackage.member_cart coursekainfo;
    private CourseKaSaver() {
    }


    /**
     * 创建一个静态内部类持有CourseKaSaver实例
     */
    private static class CourseKaSaverHolder {
        public static CourseKaSaver INSTANCE = new CourseKaSaver();
    }

    /**
     * getInstance方法返回一个CourseKaSaverHolder中的实例化对象
     *
     * @return CourseKaSaver
     */
    public static CourseKaSaver getInstance() {
        return CourseKaSaverHolder.INSTANCE;
    }

    public void savecourseka(CoursePackage.member_cart info){
        coursekainfo=info;
    }

    public CoursePackage.member_cart getmember(){
        return coursekainfo;
    }
}
