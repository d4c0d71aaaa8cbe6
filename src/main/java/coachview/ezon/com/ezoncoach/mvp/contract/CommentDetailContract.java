/*
 * Groups the View, Model and Listener for a comment detail screen. The screen loads an event's
 * comments by event id and thumb-up event type, thumbs up a comment and marks a message read. The
 * listener receives a single Race.CommentInfoModel, while the view is refreshed with a List of
 * CommentInfo.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * @Description 评论详情 Contract
 */

public interface CommentDetailContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetEzonEventSuccess(List<CommentInfo> tempDataList);

        void refreshGetEzonEventFail(String msg);

        void refreshReadMsgFail(String msg);

        void refreshReadMsgSuccess();
    }

    interface Model extends IModel {
        /**
         * Both the id and the event type are needed to select the event.
         */
        void getEzonEventDetail(long eventId, Race.ThumbUpEventType eventType);

        void updateThumb(CommentInfo bean);

        void readMsg(long msgId);
    }

    interface Listener {
        void getEzonEventSuccess(Race.CommentInfoModel commentInfoModel);

        void getEzonEventFail(String msg);

        /**
         * Returns the bean given to updateThumb together with the response.
         */
        void updateThumbSuccess(CommentInfo bean, Race.UpdateThumbResponse response);

        void readMsgSuccess();

        void readMsgFail(String msg);

        void likeMaraPostFail(String msg);
    }

}
