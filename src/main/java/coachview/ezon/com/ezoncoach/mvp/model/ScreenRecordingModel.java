/*
 * Saves a captured Bitmap as a JPEG in the folder named by MyMediaLoader.local_filePath, and
 * records picture entries in the local database. saveBitmapToLocal writes the file and reports the
 * outcome and path through the listener. insertBitmapData builds a CoachFile row for a given path
 * and inserts it inside a work item handed to RxUtil.addWork. The two methods share no state, so a
 * caller that wants a row for a saved file passes the reported path on to insertBitmapData.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

@ActivityScope
public class ScreenRecordingModel extends BaseModel implements ScreenRecordingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScreenRecordingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped on destroy, so neither field may be used after
        // onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void saveBitmapToLocal(Bitmap bitmap, ScreenRecordingContract.Listener listener) {
        //设置图片名称和文件夹的路径
        String local_filePath = MyMediaLoader.local_filePath;
        File file = new File(local_filePath);
        // The result of mkdirs is not checked. If the folder still does not exist, opening the
        // stream throws and the save reports false.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is appended to the folder path with no separator added, and it only has second
        // resolution. Two saves in the same second produce the same name, and the second save
        // overwrites the first file.
        String realFilePath = local_filePath + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".jpg";
        File realFile = new File(realFilePath);
        boolean saved;
        try (FileOutputStream fos = new FileOutputStream(realFile)) {
            // A quality of 100 is the highest JPEG quality setting; compress returns false when
            // the bitmap cannot be written.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // Any exception, closing included, or a failed compression reports false with an empty
        // path.
        listener.saveBitmap(saved, saved ? realFilePath : "");
    }

    @Override
    public void insertBitmapData(String userName, int groupId, long createTime, String localFileUrl) {
        RxUtil.addWork(new RxUtil.RxActionListener<Boolean>() {
            @Override
            public Boolean doAction() {
                CoachFile coachFile = new CoachFile();
                coachFile.setMUserName(userName);
                coachFile.setMGroupNum(groupId);
                coachFile.setMCreateTime(createTime);
                coachFile.setMFileType(CoachFile.FileType.PICTURE);
                // The file name and the creation time are read from the clock here, separately
                // from the name of the saved file, so they need not match it.
                coachFile.setMFileName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss"));
                coachFile.setMFileCreateTime(System.currentTimeMillis());
                coachFile.setIsDelete(false);
                coachFile.setIsSourceFile(false);
                coachFile.setMLocalFileUrl(localFileUrl);
                DaoHandle.insertCoachFileData(coachFile);
                return true;
            }

            // Both callbacks are empty, so the caller gets no result and a failed insert is not
            // reported anywhere.
            @Override
            public void reponseAction(Boolean value) {

            }

            @Override
            public void reponseError(Throwable tr) {

            }
        });
    }
}
