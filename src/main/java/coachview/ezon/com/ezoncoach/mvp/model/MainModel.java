/*
 * Loads recent coach videos and pictures from the local database on a background worker and hands
 * each list to a callback. RxUtil.addWork runs doAction for the query, then calls reponseAction or
 * reponseError with the outcome. When the video query returns an empty list, one sample video
 * record is inserted and the query is run again. That record points at a fixed file under the
 * media loader's local path.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.media.MediaMetadataRetriever;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.mvp.contract.MainContract;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.RxUtil;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Injected by field. No method in this class reads it.
     */
    @Inject
    Gson mGson;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void getRecentVideos(OnLocalVideoLoaderCallBack callBack) {
        // doAction performs the query, and its result or thrown error decides which response
        // method runs.
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryRecentCoachVideo();
            }

            @Override
            public void reponseAction(List<CoachFile> list) {
                if (list.isEmpty()) { // no recent videos yet: store a sample video record
                    List<CoachFile> files = new ArrayList<>();
                    CoachFile f = new CoachFile();
                    f.setMUserName("user@mail.example");
                    f.setMGroupNum(1);
                    f.setMCreateTime(System.currentTimeMillis());
                    f.setMFileType(CoachFile.FileType.VIDEO);
                    f.setMFileName("教学");

                    // java.io.File does not check that the file exists. length() returns 0 if the
                    // file is missing.
                    File file = new File(MyMediaLoader.local_filePath + "1990_01_01_00_00_00.mp4");
                    f.setMFileSize(file.length());
                    f.setMFileCreateTime(System.currentTimeMillis());
                    f.setMFileDownloadUrl("https://www.baidu.com/");
                    f.setMThumbDownloadUrl("https://www.baidu.com/");
                    f.setIsDelete(false);
                    f.setIsSourceFile(true);

                    // If setDataSource throws FileNotFoundException, the duration and local file
                    // URL stay unset, yet the record is still inserted below.
                    MediaMetadataRetrieverCompat retrieverCompat = MediaMetadataRetrieverCompat.create();
                    try {
                        retrieverCompat.setDataSource(file);
                        // Duration comes from the file's metadata through the compat retriever.
                        // METADATA_KEY_DURATION reports it in milliseconds.
                        f.setMFileDuration(retrieverCompat.extractMetadataLong(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        f.setMLocalFileUrl(MyMediaLoader.local_filePath + "1990_01_01_00_00_00.mp4");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    files.add(f);
                    // Once the sample is inserted, later calls see a non-empty list and skip this
                    // branch.
                    DaoHandle.insertCoachFileDatas(files);
                    list = DaoHandle.queryRecentCoachVideo();
                }
                // When the sample was just inserted, the list is fetched again so that it is included.
                callBack.onResult(list);
            }

            @Override
            public void reponseError(Throwable e) {
                // Errors are printed, and the callback receives an empty list.
                e.printStackTrace();
                callBack.onResult(new ArrayList<CoachFile>());
            }
        });
    }

    @Override
    public void getRecentPics(OnLocalVideoLoaderCallBack callBack) {
        // The picture query has no sample fallback, so an empty result is passed on as it is.
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryRecentCoachPic();
            }

            @Override
            public void reponseAction(List<CoachFile> list) {
                callBack.onResult(list);
            }

            // On failure the callback receives an empty list.
            @Override
            public void reponseError(Throwable e) {
                callBack.onResult(new ArrayList<CoachFile>());
            }
        });
    }
}
