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
         * star, speed and quality are passed as plain ints, and content is the free text. The
         * result is either a bare success or a failure with a message.
         */
        void evaluate(long orderId, int star, int speed, int quality, String content);
    }

    interface Listener {
        void evaluateSuccess();

        void evaluateFail(String msg);
    }
}
