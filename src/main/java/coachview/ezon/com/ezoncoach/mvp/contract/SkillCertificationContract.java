/*
 * Declares the roles for applying for skill certification: uploading files, reading the current
 * application status and submitting the application. Uploads carry an int type in the request and
 * in both callbacks, so several uploads in flight can be told apart. The submission takes its
 * pictures as PictureInfoModel values, and its success carries no data.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

/**
  * <p>
  * 技能认证联动
  */

public interface SkillCertificationContract {
    interface View extends IView {
        void refreshUploadRescourceSuccess(int type,Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(int type,String msg);
        Activity getViewContext();

        void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);

        void refreshGetApplyForStatusFail(String msg);

        void refreshApplyForSuccess();

        void refreshApplyForFail(String msg);


    }

    interface Model extends IModel {
        /**
         * Both outcomes carry an int type beside their payload, the only value in them that can
         * tie a result to one of several uploads.
         */
        void uploadRescource(int type,List<File> fileList);
        void getApplyForStatus();

        /**
         * realName, the sport, the intro and work links with their covers, the id card and
         * certificate pictures, exportType, adoptSwitch and requestId all go in one call.
         */
        void applyFor(String realName, List<Race.PictureInfoModel> idCards, EnumerationFile.ZLDSportsType goodAtSport, String introUrl, Race.PictureInfoModel introCover, String workUrl, Race.PictureInfoModel workCover, List<Race.PictureInfoModel> certificates, EnumerationFile.ExportType exportType, boolean adoptSwitch, long requestId);
    }

    interface Listener {
        void uploadRescourceSuccess(int type,Common.UploadDocumentResourceResponse response);

        void uploadRescourceFail(int type,String msg);

        void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);

        void getApplyForStatusFail(String msg);

        void applyForSuccess();

        void applyForFail(String msg);
    }
}
