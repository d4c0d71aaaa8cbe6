/*
 * Reads and updates locally stored coach files through DaoHandle, running each database call
 * through RxUtil.addWork and delivering the result by callback. getCoachFiles hands the queried
 * list to the given callback. deleteCoachFiles passes the given files to updateCoachFileDatas,
 * then reports true to the listener, or false if the work fails.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;
import coachview.ezon.com.ezoncoach.utils.RxUtil;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class VideoListModel extends BaseModel implements VideoListContract.Model {

    @Inject
    Application mApplication;
    @Inject
    Gson mGson;

    @Inject
    public VideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void getCoachFiles(OnLocalVideoLoaderCallBack callBack) {
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryCoachFiles();
            }

            @Override
            public void reponseAction(List<CoachFile> response) {
                callBack.onResult(response);
            }

            // The error handler is empty, so after a failed query the callback is never called and
            // the error is not printed.
            @Override
            public void reponseError(Throwable throwable) {
            }
        });
    }

    @Override
    public void deleteCoachFiles(List<CoachFile> coachFiles, VideoListContract.Listener listener) {
        RxUtil.addWork(new RxUtil.RxActionListener<Boolean>() {
            @Override
            public Boolean doAction() {
                // The given records go to updateCoachFileDatas. true is returned whenever that
                // call finishes without throwing, and a thrown error becomes false in reponseError
                // instead.
                DaoHandle.updateCoachFileDatas(coachFiles);
                return true;
            }

            @Override
            public void reponseAction(Boolean response) {
                listener.updateCoachFile(response);
            }

            @Override
            public void reponseError(Throwable throwable) {
                listener.updateCoachFile(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Drops the injected Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
