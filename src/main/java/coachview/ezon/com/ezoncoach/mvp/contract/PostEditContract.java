/*
 * Posts a thought that carries text, a race calendar id, sports types and a downloadAllowed flag.
 * It comes in two request forms, each with its own pair of success and failure callbacks, running
 * from the Listener to matching View refresh methods.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface PostEditContract {
    interface View extends IView {
        Context getViewContext();

        void refreshPostMaraInfoSuccess(Race.PostThoughtResponse response);

        void refreshPostMaraInfoFail(String error);

        /**
         * Success in this form carries a plain String, not a PostThoughtResponse.
         */
        void refreshPostZLDMaraInfoSuccess(String response);

        void refreshPostZLDMaraInfoFail(String error);

    }

    interface Model extends IModel {
        /**
         * postMaraInfo sends Files with a media type, while postZLDMaraInfo takes a videoName
         * string plus a PictureInfoModel. Each has its own success and failure callbacks.
         */
        void postMaraInfo(Long raceCalenderId, String text, List<EnumerationFile.ZLDSportsType> typeList, List<File> fileList, boolean downloadAllowed, Race.EzonMediaType mediaType);

        /**
         * raceCalenderId is a boxed Long in both forms, so null can be passed, unlike the
         * primitive long ids in the other contracts.
         */
        void postZLDMaraInfo(Long raceCalenderId, String text, List<EnumerationFile.ZLDSportsType> typeList, String videoName, Race.PictureInfoModel pictureInfoModel, boolean downloadAllowed);
    }

    interface Listener {
        void postMaraInfoSuccess(Race.PostThoughtResponse response);

        void postMaraInfoFail(String error);

        void postZLDMaraInfoSuccess(String response);

        void postZLDMaraInfoFail(String error);

    }
}
