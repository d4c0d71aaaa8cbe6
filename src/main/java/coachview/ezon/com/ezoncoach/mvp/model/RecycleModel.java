/*
 * Loads recent coach video or picture records from the local database through DaoHandle, running
 * each query as an RxUtil work item and passing the result to an OnLocalVideoLoaderCallBack.
 * Either way the callback gets a list: the query result, or a new empty list when the query
 * throws.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.contract.RecycleContract;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;
import coachview.ezon.com.ezoncoach.utils.RxUtil;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecycleModel extends BaseModel implements RecycleContract.Model {
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor and
     * stays null if the model is built without injection.
     */
    @Inject
    Gson mGson;
    @Inject
    public RecycleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the database query through RxUtil and hands the list to the callback. If the query
     * throws, the error is printed and the callback receives an empty list.
     */
    public void getRecentVideos(final OnLocalVideoLoaderCallBack callBack) {
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryRecentCoachVideo();
            }

            @Override
            public void reponseAction(List<CoachFile> data) {
                callBack.onResult(data);
            }

            @Override
            public void reponseError(Throwable e) {
                e.printStackTrace();
                // A fresh list on each error, so no caller shares it with another.
                callBack.onResult(new ArrayList<CoachFile>());
            }
        });

    }

    /**
     * Same flow as getRecentVideos against the picture query, except that an error is not printed
     * before the empty list is passed on.
     */
    public void getRecentPics(final OnLocalVideoLoaderCallBack callBack) {
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryRecentCoachPic();
            }

            @Override
            public void reponseAction(List<CoachFile> data) {
                callBack.onResult(data);
            }

            @Override
            public void reponseError(Throwable e) {
                callBack.onResult(new ArrayList<CoachFile>());
            }
        });
    }
}
