/*
 * Saves an edited Bitmap locally and stores a row of data about it. saveBitmapToLocal is the only
 * Model request here that takes its Listener as an argument. That Listener's saveBitmap reports a
 * success flag and a url in the same order that the View's refreshSaveBitmap takes them.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PicEditContract {
    interface View extends IView {
        Activity getActivity();
        void refreshSaveBitmap(boolean flag, String url);
        void onPermissionGrantedSuccess();
    }

    interface Model extends IModel {
        void saveBitmapToLocal(Bitmap bitmap, Listener listener);
        /**
         * Takes userName, groupId, createTime and localFileUrl, and no callback reports its
         * outcome.
         */
        void insertBitmapData(String userName,int groupId, long createTime,String localFileUrl);
    }

    interface Listener {
        void saveBitmap(boolean flag, String url);

    }

}
