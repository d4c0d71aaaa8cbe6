/*
 * Saves an edited picture as a JPEG file and records a picture in the local database.
 * saveBitmapToLocal writes the bitmap to a time-named file under MyMediaLoader.local_filePath and
 * tells the listener whether that worked and where the file is. insertBitmapData stores a
 * CoachFile row for a given path through DaoHandle, inside work handed to RxUtil.addWork. Neither
 * method calls the other, so linking a saved path to its row is left to the caller.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

@ActivityScope
public class PicEditModel extends BaseModel implements PicEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PicEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void saveBitmapToLocal(Bitmap bitmap, PicEditContract.Listener listener) {
        FileOutputStream fOut = null;
        File outputFile;
        String local_filePath = MyMediaLoader.local_filePath;
        File localFileDirectories = new File(local_filePath);
        // The mkdirs result is not checked. If the directory cannot be made, opening the stream
        // throws and the catch reports false.
        if (!localFileDirectories.exists()) {
            localFileDirectories.mkdirs();
        }
        // The name has one-second resolution, so two saves within the same second get the same
        // name and the second one overwrites the first file.
        String fileName = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".jpg";
        // The name is appended directly, so any path separator has to come from local_filePath
        // itself.
        outputFile = new File(local_filePath + fileName);
        try {
            // 获取文件流
            fOut = new FileOutputStream(outputFile);
            // 压缩并保存图片
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            // compress's boolean result decides whether success is reported. This call also
            // happens before the stream is closed in finally.
            listener.saveBitmap(saved, saved ? local_filePath + fileName : "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, a failed open included, reports false with an empty path.
            listener.saveBitmap(false, "");
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void insertBitmapData(String userName, int groupId, long createTime, String localFileUrl) {
        RxUtil.addWork(new RxUtil.RxActionListener<Boolean>() {
            @Override
            public Boolean doAction() {
                CoachFile file = new CoachFile();
                file.setMUserName(userName);              //当前登录用户
                file.setMGroupNum(groupId);               //文件所在组 ID
                file.setMCreateTime(createTime);          //创建时间
                file.setMFileType(CoachFile.FileType.PICTURE);                     //文件类型：图片
                // This name comes from the time of the insert, not from the saved file's name, so
                // the two can differ by the delay between the calls.
                file.setMFileName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss"));              //图片文件名称
                file.setMFileCreateTime(System.currentTimeMillis());     //文件创建时间
                file.setIsDelete(false);                   //是否删除
                file.setIsSourceFile(false);                //是否源文件
                file.setMLocalFileUrl(localFileUrl);          //本地地址
                DaoHandle.insertCoachFileData(file);
                return true;
            }

            @Override
            public void reponseAction(Boolean response) {
            }

            @Override
            public void reponseError(Throwable throwable) {
            }
        });
    }
}
