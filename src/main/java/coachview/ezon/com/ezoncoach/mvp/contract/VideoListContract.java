/*
 * Declares the roles for a list of local CoachFile videos that can be loaded and deleted.
 * getCoachFiles reports through the OnLocalVideoLoaderCallBack it is given. deleteCoachFiles
 * reports through the Listener it is given, whose updateCoachFile(Boolean) matches the View's
 * deleteCoachFiles(Boolean).
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoListContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void getFileSuccess(List<CoachFile> list);

        void deleteCoachFiles( Boolean isDeleted);

        void onPermissionGrantedSuccess();
        Activity getActivity();
    }

    interface Model extends IModel {
        void getCoachFiles(OnLocalVideoLoaderCallBack callBack);
        void deleteCoachFiles(List<CoachFile> list,Listener listener);
    }
    interface Listener {
        void updateCoachFile(Boolean isDeleted);
    }
}
