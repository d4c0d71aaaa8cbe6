/*
 * Declares the contract for a main screen whose Model loads recent pictures and videos through an
 * OnLocalVideoLoaderCallBack. The View receives a permission-granted notice and the resulting
 * CoachFile lists, and the contract declares no Listener.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MainContract {

    interface Model extends IModel {

        void getRecentPics(OnLocalVideoLoaderCallBack callBack);

        void getRecentVideos(OnLocalVideoLoaderCallBack callBack);

    }

    public interface View extends IView {

        Activity getViewContext();

        void onPermissionGrantedSuccess();

        void getPicSuccess(List<CoachFile> picList);

        void getVideoSuccess(List<CoachFile> videoList);

    }
}
