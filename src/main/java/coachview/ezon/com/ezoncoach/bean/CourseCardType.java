/*
 * Holds the parsed list of sports. Each entry pairs a numeric sport code with its display label.
 * The label appears on the chips of HomeCourseTypeAdapter.
 */
package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * Reply of memberCart/getAllCatType and course/getAllCourseType: the sports that have cards or courses.
 */
public class CourseCardType {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Numeric code of the sport; the chips show good_at_sport_str, not this number.
         */
        private int good_at_sport;
        private String good_at_sport_str;

        public int getGood_at_sport() {
            return good_at_sport;
        }

        public void setGood_at_sport(int good_at_sport) {
            this.good_at_sport = good_at_sport;
        }

        public String getGood_at_sport_str() {
            return good_at_sport_str;
        }

        public void setGood_at_sport_str(String good_at_sport_str) {
            this.good_at_sport_str = good_at_sport_str;
        }
    }
}
