/*
 * Declares the roles for a screen built around a BaseVideoView that saves bitmaps to local storage
 * and records them. Unlike the other contracts here, saveBitmapToLocal takes its Listener as an
 * argument. That Listener has a single saveBitmap(res, path) callback matching the View's
 * refreshSaveBitmap. The View's upload and reply refresh methods have no Model or Listener
 * counterpart in this contract.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public interface ScreenRecordingContract {
    interface View extends IView {
        Activity getActivity();
        BaseVideoView getVideoView();
        void refreshSaveBitmap(boolean res, String path);

        void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(String msg);

        void onPermissionGrantedSuccess();

        void refreshReplySuccess();

        void refreshReplyFail(String msg);

    }

    interface Model extends IModel {
        void saveBitmapToLocal(Bitmap bitmap, Listener listener);//保存图片到本地

        /**
         * Records a stored image: its localFileUrl, userName, groupId and createTime.
         */
        void insertBitmapData(String userName, int groupId, long createTime, String localFileUrl);//把图片插入到数据库
    }

    interface Listener {
        void saveBitmap(boolean res, String path);
    }
}
