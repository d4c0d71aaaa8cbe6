/*
 * Declares the contract for invite verification. The Model signs out or verifies an invitation
 * code, and each request has a data-free success callback and a fail callback with a message. The
 * View mirrors both.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface InviteVerificationContract {

    interface Listener{

        void signOutSuccess();

        void signOutFail(String message);

        void verifySuccess();

        void verifyFail(String message);

    }

    public interface View extends IView {

        Activity getViewContext();

        void refreshSignOutSuccess();

        void refreshSignOutFail(String message);

        void refreshVerifySuccess();

        void refreshVerifyFail(String message);

    }

    public interface Model extends IModel {

        void signOut();

        void verify(String invitationCode);

    }
}
