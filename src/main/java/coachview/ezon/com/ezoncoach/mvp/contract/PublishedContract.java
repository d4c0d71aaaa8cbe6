/*
 * Requests the history video list with no parameters. On success it delivers a
 * List<EzonZld.VideoInfo>, and on failure an error string, to Listener and View methods of the
 * same shape.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PublishedContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetHistoryVideoSuccess(List<EzonZld.VideoInfo> response);

        void refreshGetHistoryVideoFail(String error);
    }

    interface Model extends IModel {
        void getHistoryVideo();
    }

    interface Listener {
        void getHistoryVideoSuccess(List<EzonZld.VideoInfo> response);

        void getHistoryVideoFail(String error);
    }
}
