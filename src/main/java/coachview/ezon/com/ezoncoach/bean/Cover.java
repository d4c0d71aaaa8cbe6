package coachview.ezon.com.ezoncoach.bean;

/**
 * 精选封面, parsed with Gson from the JSON of ZldChoice.cover.
 */
public class Cover {
    private String pic_name;

    public String getPic_name() {
        return pic_name;
    }
}
