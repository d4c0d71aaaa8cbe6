/*
 * Loads pages of order comment messages, likes a single message and counts a video view. Every
 * Model request returns void, and its result returns through a Listener callback. The Listener and
 * View each declare seven such methods, matched one for one by parameters. isExpert and isZjdp are
 * passed on both the first page and any further page.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface OrderCommentContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetOrderCommentMsgSuccess(EzonZld.GetOrderMsgListResponse response);

        void refreshGetOrderCommentMsgFail(String error);

        void refreshLikeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String error);

        void refreshGetOrderCommentMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();
    }

    interface Model extends IModel {
        void getOrderCommentMsg(boolean isExpert, boolean isZjdp,long userId);

        /**
         * The More variant differs only by updateTime. Its result arrives through a separate
         * success callback, so a first page and a further page can be told apart, but both share
         * one failure callback.
         */
        void getOrderCommentMsgMore(boolean isExpert, boolean isZjdp,long updateTime,long userId);

        /**
         * The like takes the whole EzonZLDOrderMsgInfo, and its success reports an orderId
         * alongside the UpdateThumbResponse, which lets the response be matched to one message in
         * a list.
         */
        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo);

        /**
         * Neither outcome of the view count carries a payload, and videoIncFail has no error text.
         */
        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);
    }

    interface Listener {
        void getOrderCommentMsgSuccess(EzonZld.GetOrderMsgListResponse response);

        void getOrderCommentMsgFail(String error);

        void likeMaraPostSuccess(long orderId,Race.UpdateThumbResponse response);

        void likeMaraPostFail(String error);

        void getOrderCommentMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        void videoIncSuccess();

        void videoIncFail();
    }
}
