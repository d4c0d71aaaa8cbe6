/*
 * Holds one parsed page of course packs: a status code and a result that wraps the list. Each pack
 * has its id, name, cover, introduction, price and city, which HomeCoursePackItemAdapter shows in
 * its rows.
 */
package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * Reply of course/fetchCourseByPage: one page of course packs.
 */
public class CoursePackBean {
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
            /**
             * A name rather than a full address; it goes through DownloadUtil.getOrderIcon before
             * Glide loads it.
             */
            private String cover;
            private String introduce;
            /**
             * Kept as a float and shown after the yuan sign, so 128.5 shows "￥128.5".
             */
            private float real_price;
            private String city;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getIntroduce() {
                return introduce;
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
