/*
 * Holds the parsed banner reply: a status code and a list of entries. Each entry has a cover
 * picture, a name, a type and the id of the course or card it points to.
 */
package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * Reply of course/fetchCoursePackageCover: the banner's covers, type 1 a course and 2 a member card.
 */
public class CourseBannerBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String cover;
        private String name;
        private int type;
        private long id;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }
    }
}
