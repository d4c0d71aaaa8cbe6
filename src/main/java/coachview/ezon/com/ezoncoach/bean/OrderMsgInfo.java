/*
 * Carries one consultation message between a user and a coach, with the coach's reply, a list of
 * attached reply media and three star ratings, and lets it travel between Android components as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * The nested EpMedia type is written and read through its own CREATOR inside that same stream.
 * Getters and setters read and replace single fields with no checks or conversion.
 */
package coachview.ezon.com.ezoncoach.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable is implemented by hand, so any field added here must be written in writeToParcel and
 * read in the Parcel constructor at the same position, or every later field reads the wrong bytes.
 */
public class OrderMsgInfo implements Parcelable{
    String nick_name;
    String user_consult_time;
    String consult_content;
    long user_consult_coach_id;
    /**
     * A boolean in memory but written to the Parcel as a single byte.
     */
    boolean is_newMsg;
    String consult_url;
    String coach_reply_url;
    String coach_reply_time;//回复时间
    String consult_picture_url;
    String coach_picture_url;
    long user_id;
    String user_icon;
    /**
     * Kept as a raw int rather than a boolean; the getter and setter pass it through unchanged,
     * and the Parcel carries it as a full int.
     */
    int is_read;//是否已读
    /**
     * May be null; the typed-list Parcel calls keep null distinct from an empty list.
     */
    List<OrderMsgInfo.EpMedia> list;

    long coach_user_id;
    String update_star_level_time;
    int speed_star_level;
    int accuracy_star_level;
    int attitude_star_level;


    /**
     * Takes every field at once in declaration order; the list argument is stored as the same
     * reference, so later changes the caller makes to that list show through getList.
     */
    public OrderMsgInfo(String nick_name, String user_consult_time, String consult_content, long
            user_consult_coach_id, boolean is_newMsg, String consult_url, String
            coach_reply_url, String coach_reply_time, String consult_picture_url, String
            coach_picture_url, long user_id, String user_icon, int is_read, List<EpMedia> list,
                        long coach_user_id, String update_star_level_time,
                        int speed_star_level, int accuracy_star_level, int attitude_star_level) {
        this.nick_name = nick_name;
        this.user_consult_time = user_consult_time;
        this.consult_content = consult_content;
        this.user_consult_coach_id = user_consult_coach_id;
        this.is_newMsg = is_newMsg;
        this.consult_url = consult_url;
        this.coach_reply_url = coach_reply_url;
        this.coach_reply_time = coach_reply_time;
        this.consult_picture_url = consult_picture_url;
        this.coach_picture_url = coach_picture_url;
        this.user_id = user_id;
        this.user_icon = user_icon;
        this.is_read = is_read;
        this.list = list;
        this.coach_user_id = coach_user_id;
        this.update_star_level_time = update_star_level_time;
        this.speed_star_level = speed_star_level;
        this.accuracy_star_level = accuracy_star_level;
        this.attitude_star_level = attitude_star_level;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel; each read must match the type
     * and position of the matching write, since a Parcel has no field names.
     */
    protected OrderMsgInfo(Parcel in) {
        nick_name = in.readString();
        user_consult_time = in.readString();
        consult_content = in.readString();
        user_consult_coach_id = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so true round-trips as
        // 1 and false as 0.
        is_newMsg = in.readByte() != 0;
        consult_url = in.readString();
        coach_reply_url = in.readString();
        coach_reply_time = in.readString();
        consult_picture_url = in.readString();
        coach_picture_url = in.readString();
        user_id = in.readLong();
        user_icon = in.readString();
        is_read = in.readInt();
        // Builds a new ArrayList of EpMedia through EpMedia.CREATOR; if writeTypedList was given
        // null, this returns null rather than an empty list.
        list = in.createTypedArrayList(EpMedia.CREATOR);
        coach_user_id = in.readLong();
        update_star_level_time = in.readString();
        speed_star_level = in.readInt();
        accuracy_star_level = in.readInt();
        attitude_star_level = in.readInt();
    }

    /**
     * Used by Android to recreate instances from a Parcel and to size arrays of them;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<OrderMsgInfo> CREATOR = new Creator<OrderMsgInfo>() {
        @Override
        public OrderMsgInfo createFromParcel(Parcel in) {
            return new OrderMsgInfo(in);
        }

        @Override
        public OrderMsgInfo[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new OrderMsgInfo[size];
        }
    };

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_consult_time() {
        return user_consult_time;
    }

    public void setUser_consult_time(String user_consult_time) {
        this.user_consult_time = user_consult_time;
    }

    public String getConsult_content() {
        return consult_content;
    }

    public void setConsult_content(String consult_content) {
        this.consult_content = consult_content;
    }

    public long getUser_consult_coach_id() {
        return user_consult_coach_id;
    }

    public void setUser_consult_coach_id(long user_consult_coach_id) {
        this.user_consult_coach_id = user_consult_coach_id;
    }

    public boolean isIs_newMsg() {
        return is_newMsg;
    }

    public void setIs_newMsg(boolean is_newMsg) {
        this.is_newMsg = is_newMsg;
    }

    public String getConsult_url() {
        return consult_url;
    }

    public void setConsult_url(String consult_url) {
        this.consult_url = consult_url;
    }

    public String getCoach_reply_url() {
        return coach_reply_url;
    }

    public void setCoach_reply_url(String coach_reply_url) {
        this.coach_reply_url = coach_reply_url;
    }

    public String getCoach_reply_time() {
        return coach_reply_time;
    }

    public void setCoach_reply_time(String coach_reply_time) {
        this.coach_reply_time = coach_reply_time;
    }

    public String getConsult_picture_url() {
        return consult_picture_url;
    }

    public void setConsult_picture_url(String consult_picture_url) {
        this.consult_picture_url = consult_picture_url;
    }

    public String getCoach_picture_url() {
        return coach_picture_url;
    }

    public void setCoach_picture_url(String coach_picture_url) {
        this.coach_picture_url = coach_picture_url;
    }

    public List<EpMedia> getList() {
        return list;
    }

    public void setList(List<EpMedia> list) {
        this.list = list;
    }

    public long getCoach_user_id() {
        return coach_user_id;
    }

    public void setCoach_user_id(long coach_user_id) {
        this.coach_user_id = coach_user_id;
    }

    public String getUpdate_star_level_time() {
        return update_star_level_time;
    }

    public void setUpdate_star_level_time(String update_star_level_time) {
        this.update_star_level_time = update_star_level_time;
    }

    public int getSpeed_star_level() {
        return speed_star_level;
    }

    public void setSpeed_star_level(int speed_star_level) {
        this.speed_star_level = speed_star_level;
    }

    public int getAccuracy_star_level() {
        return accuracy_star_level;
    }

    public void setAccuracy_star_level(int accuracy_star_level) {
        this.accuracy_star_level = accuracy_star_level;
    }

    public int getAttitude_star_level() {
        return attitude_star_level;
    }

    public void setAttitude_star_level(int attitude_star_level) {
        this.attitude_star_level = attitude_star_level;
    }

    /**
     * Returns the same static CREATOR object as the field.
     */
    public static Creator<OrderMsgInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero signals that the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them; strings may be null,
     * since writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick_name);
        dest.writeString(user_consult_time);
        dest.writeString(consult_content);
        dest.writeLong(user_consult_coach_id);
        // Encodes the boolean as byte 1 for true and 0 for false, read back by the != 0 test.
        dest.writeByte((byte) (is_newMsg ? 1 : 0));
        dest.writeString(consult_url);
        dest.writeString(coach_reply_url);
        dest.writeString(coach_reply_time);
        dest.writeString(consult_picture_url);
        dest.writeString(coach_picture_url);
        dest.writeLong(user_id);
        dest.writeString(user_icon);
        dest.writeInt(is_read);
        // Writes the list length, then each EpMedia through its own writeToParcel; a null list is
        // written as length -1.
        dest.writeTypedList(list);
        dest.writeLong(coach_user_id);
        dest.writeString(update_star_level_time);
        dest.writeInt(speed_star_level);
        dest.writeInt(accuracy_star_level);
        dest.writeInt(attitude_star_level);
    }

    /**
     * Holds one reply media entry as a pair of URLs and parcels itself, so it can sit inside the
     * outer list.
     */
    public static class EpMedia implements Parcelable{
        String coach_reply_url;
        String coach_picture_url;

        /**
         * Public constructor for building entries in code; the protected Parcel constructor is
         * used only for unparcelling.
         */
        public EpMedia(String coach_reply_url, String coach_picture_url) {
            this.coach_reply_url = coach_reply_url;
            this.coach_picture_url = coach_picture_url;
        }

        public String getCoach_reply_url() {
            return coach_reply_url;
        }

        public void setCoach_reply_url(String coach_reply_url) {
            this.coach_reply_url = coach_reply_url;
        }

        public String getCoach_picture_url() {
            return coach_picture_url;
        }

        public void setCoach_picture_url(String coach_picture_url) {
            this.coach_picture_url = coach_picture_url;
        }

        /**
         * Reads the two URLs in the same order writeToParcel writes them: reply URL first, then
         * picture URL.
         */
        protected EpMedia(Parcel in) {
            coach_reply_url = in.readString();
            coach_picture_url = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each list element.
         */
        public static final Creator<EpMedia> CREATOR = new Creator<EpMedia>() {
            @Override
            public EpMedia createFromParcel(Parcel in) {
                return new EpMedia(in);
            }

            @Override
            public EpMedia[] newArray(int size) {
                return new EpMedia[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order here must stay in step with the Parcel constructor above; swapping the two writes
         * would silently swap the URLs on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coach_reply_url);
            dest.writeString(coach_picture_url);
        }
    }
}
