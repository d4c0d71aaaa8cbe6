/*
 * Holds one parsed page of member cards: a status code and a result that wraps the list. Each card
 * has its id, name, introduction, coach icon, price and city, which HomeCourseItemAdapter shows in
 * its rows.
 */
package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * Reply of memberCart/fetchMemberCatByPage: one page of member cards.
 */
public class CourseCardBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private long id;
            private String name;
            private String introduce;
            private String coach_name;
            /**
             * A name rather than a full address; it goes through DownloadUtil.getUserIcon before
             * Glide loads it.
             */
            private String coach_icon;
            /**
             * Kept as a float and shown after the yuan sign with Java's default text, so 99 shows
             * as "99.0".
             */
            private float real_price;
            private String city;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getCoach_icon() {
                return coach_icon;
            }

            public float getReal_price() {
                return real_price;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
