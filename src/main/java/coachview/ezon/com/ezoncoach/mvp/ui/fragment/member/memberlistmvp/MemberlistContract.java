/*
 * Declares the roles for the store-list screen. The Model starts a fetch and reports to a
 * Listener, and the presenter, acting as that Listener, forwards success or failure to the View's
 * refresh methods.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MemberlistContract {
    interface View extends IView {
        Activity getViewContext();
        void refreshGetChoicesSuccess(MemberWelfare.GetMemberStoreToCityResponse response);
        /**
         * msg can be empty when a reply arrives but its body cannot be parsed.
         */
        void refreshGetChoicesFail(String msg);
    }
    interface Listener{
        void getChoicesSuccess(MemberWelfare.GetMemberStoreToCityResponse response );
        void getChoicesFail(String msg);
    }
    interface Model extends IModel {
        void getChoices(long updateTime,long cityId);
    }
}
