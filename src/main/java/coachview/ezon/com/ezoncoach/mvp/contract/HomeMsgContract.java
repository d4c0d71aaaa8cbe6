/*
 * Declares the contract for a message count. The Model requests a count, and a
 * GetMessageCountResponse or a failure message arrives through the Listener. The View mirrors both
 * Listener methods with refresh methods and supplies an Activity.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HomeMsgContract {

    interface Listener{

        void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void reponseMessageCountFail(String message);

    }

    public interface View extends IView {

        Activity getViewContext();

        void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void refreshMessageCountFail(String message);

    }

    public interface Model extends IModel {

        /**
         * The boolean parameter is named isExpert. The result comes back through
         * reponseMessageCountSuccess or reponseMessageCountFail.
         */
        void requestMessageCount(boolean isExpert);

    }
}
