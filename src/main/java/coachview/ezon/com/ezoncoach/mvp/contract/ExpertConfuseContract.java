/*
 * Declares the contract for an expert list screen. The Model fetches either a full or a recent
 * expert list, and both kinds of result arrive as a GetEzonZLDExpertListResponse. They come
 * through the Listener and its mirrored View refresh methods, and the View supplies an Activity.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ExpertConfuseContract {

    interface Listener {

        void getExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

        void getExpertListFail(String message);

        /**
         * Only the full list has a fail callback; neither the Listener nor the View declares a
         * fail method for the recent list.
         */
        void getRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

    }

    interface View extends IView {

        Activity getViewContext();

        void refreshGetExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

        void refreshGetExpertListFail(String message);

        void refreshGetRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

    }

    interface Model extends IModel {

        /**
         * The full and the recent list each have three overloads: by sports type, by a keywords
         * string, or with no argument.
         */
        void getExpertList(EnumerationFile.ZLDSportsType sportsType);

        void getExpertList(String keywords);

        void getExpertList();

        void getRecentExpertList(EnumerationFile.ZLDSportsType sportsType);

        void getRecentExpertList(String keywords);

        void getRecentExpertList();

    }
}
