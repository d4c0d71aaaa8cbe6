package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * Reply of memberCart/getMemberCatCity and course/getAllCourseCity: the cities that have cards or courses.
 */
public class CourseCardCity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
