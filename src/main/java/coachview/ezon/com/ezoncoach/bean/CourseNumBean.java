package coachview.ezon.com.ezoncoach.bean;

/**
 * Reply of course/getCourseClassThumbUpNumber and course/thumbClass: a class's like count and whether I like it.
 */
public class CourseNumBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int thumb_up_number;
        private boolean is_thumb;

        public int getThumb_up_number() {
            return thumb_up_number;
        }

        public boolean isIs_thumb() {
            return is_thumb;
        }
    }
}
