/*
 * Fetches engage messages for one RelatedToMeMsgType and hands them on as a
 * List<EzonZld.EngageMsgInfo>. The Listener and View success methods use that same type, and a
 * failure carries only an error string.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface OtherInfoContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetEngageMsgSuccess(List<EzonZld.EngageMsgInfo> httpList);

        void refreshGetEngageMsgFail(String error);


    }

    interface Model extends IModel {
        void getEngageMsg(EnumerationFile.RelatedToMeMsgType relatedType);


    }

    interface Listener {
        void getEngageMsgSuccess(List<EzonZld.EngageMsgInfo> httpList);

        void getEngageMsgFail(String error);
    }
}
