package coachview.ezon.com.ezoncoach.bean.push;

/**
 * Public fields only. Unassigned values remain null.
 */
public class PushExtra {

    /**
     * zld 学员计划详情页路径
     */
    public String action_url;

    /**
     * dp 详细推送信息接口中的msg_id
     */
    public String zld_msg_id;
}
