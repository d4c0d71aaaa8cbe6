/*
 * Declares the contract for a message screen. The Model requests a message count and marks all
 * messages of one RelatedToMeMsgType as read. Each request has a success and a fail callback in
 * the Listener, mirrored by the View.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface InformationContract {

    interface Listener{

        void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void reponseMessageCountFail(String message);

        /**
         * The success carries a RelatedToMeMsgType, the same type that readMsgAll takes.
         */
        void reponseReadMsgAllSuccess(EnumerationFile.RelatedToMeMsgType msgType);

        void reponseReadMsgAllFail(String message);

    }

    public interface View extends IView {

        Activity getViewContext();

        void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void refreshMessageCountFail(String message);

        void refreshReadMsgAllSuccess(EnumerationFile.RelatedToMeMsgType msgType);

        void refreshReadMsgAllFail(String message);

    }

    public interface Model extends IModel {

        void requestMessageCount(boolean isExpert);

        void readMsgAll(EnumerationFile.RelatedToMeMsgType msgType);

    }
}
