/*
 * Declares the View, Model and Listener roles for sending a report about a user. The Model takes
 * targetUserId, the text and a list of PictureInfoModel. The Listener and the View receive a
 * message string on success as well as on failure.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ReportContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshUploadReportSuccess(String msg);

        void refreshUploadReportFail(String msg);

        Activity getViewContext();
    }

    interface Model extends IModel {
        void uploadReport(long targetUserId, String content, List<Race.PictureInfoModel> models);
    }
    interface Listener {
        void uploadReportSuccess(String msg);

        void uploadReportFail(String msg);
    }
}
