package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ExpertEvaluateContract {

    interface Listener {

        void evaluateSuccess();

        void evaluateFail(String message);

    }

    interface View extends IView {

        Activity getViewContext();

        void refreshEvaluateSuccess();

        void refreshEvaluateFail(String message);

    }

    interface Model extends IModel {

        /**
         * Takes three int ratings plus free-text content for one orderId. The success callback
         * carries no data.
         */
        void evaluate(long orderId, int star, int speed, int quality, String content);

    }
}
