/*
 * Groups the View, Model and Listener for the other party's details in a chat. The screen can pin
 * the dialogue, blacklist the person and purchase an advisory from an expert. Pin and blacklist
 * successes echo the requested state, isTop or isBlack, so the view can show it without keeping
 * its own copy.
 */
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

        void refreshDialogueTopSuccess(int isTop);

        void refreshDialogueTopFail(String msg);

        void refreshPersonBlackSuccess(boolean isBlack);

        void refreshPersonBlackFail(String msg);

        void refreshPurchaseSuccess();

        void refreshPurchaseFail(String msg);
    }

    interface Model extends IModel {
        /**
         * No row index is passed, unlike the list screen's version of this call.
         */
        void dialogueTop(long dialogueId, int isTop);

        /**
         * The isBlack requested here is the value handed to personBlackSuccess.
         */
        void personBlack(long targetUserId, boolean isBlack);

        /**
         * width and height travel with the advisory details, and success reports back without data.
         */
        void purchaseAdvisory(long expertId,String consultUrl, String consultContent, String picName, int width, int height);
    }

    interface Listener {
        void dialogueTopSuccess(int isTop);

        void dialogueTopFail(String msg);

        void personBlackSuccess(boolean isBlack);

        void personBlackFail(String msg);

        void purchaseSuccess();

        void purchaseFail(String msg);
    }
}
