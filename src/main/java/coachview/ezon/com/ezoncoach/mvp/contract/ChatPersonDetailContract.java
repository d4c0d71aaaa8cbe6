package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 聊天对方详情 Contract
 */

public interface ChatPersonDetailContract {
    interface View extends IView {
        Context getViewContext();

        void refreshDialogueTopSuccess(int type);

        void refreshDialogueTopFail(String msg);

        void refreshPersonBlackSuccess(boolean isBlack);

        void refreshPersonBlackFail(String msg);

        void refreshPurchaseSuccess();

        void refreshPurchaseFail(String msg);
    }

    /**
     * Each request reports back through the Listener pair of the same stem.
     */
    interface Model extends IModel {
        void dialogueTop(long coachNo, int index);

        /**
         * The same isBlack value is echoed back in personBlackSuccess.
         */
        void personBlack(long coachNo, boolean isBlack);

        /**
         * index and type travel with the advisory details, and success reports back without data.
         */
        void purchaseAdvisory(long userNo,String mAdvisoryTime, String mAdvisoryDesc, String adviseType, int index, int type);
    }

    interface Listener {
        void dialogueTopSuccess(int index);

        void dialogueTopFail(String msg);

        void personBlackSuccess(boolean isBlack);

        void personBlackFail(String msg);

        void purchaseSuccess();

        void purchaseFail(String msg);
    }
}
