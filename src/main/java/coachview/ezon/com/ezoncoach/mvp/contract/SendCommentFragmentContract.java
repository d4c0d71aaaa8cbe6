package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SendCommentFragmentContract {
    interface View extends IView {
        Activity getViewContext();
        void refreshEvaluateSuccess();

        void refreshEvaluateFail(String msg);
    }

    interface Model extends IModel {
        /**
         * action, content and desc are passed as plain ints, and message is the free text. The
         * result is either a bare success or a failure with a message.
         */
        void evaluate(long orderId, int action, int content, int desc, String message);
    }

    interface Listener {
        void evaluateSuccess();

        void evaluateFail(String msg);
    }
}
