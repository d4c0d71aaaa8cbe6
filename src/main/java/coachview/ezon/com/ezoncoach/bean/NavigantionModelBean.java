package coachview.ezon.com.ezoncoach.bean;

import java.util.List;

/**
 * 首页导航栏, parsed with Gson: type 1..4 names the link, race_runner_thought the post it opens.
 */
public class NavigantionModelBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private long race_runner_thought;

        public int getType() {
            return type;
        }

        public long getRace_runner_thought() {
            return race_runner_thought;
        }
    }
}
