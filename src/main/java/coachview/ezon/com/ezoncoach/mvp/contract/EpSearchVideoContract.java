/*
 * Declares the contract for a video search screen. The Model searches works by keywords, likes a
 * post, and reports a video increment by name, source id and article type. The Listener and the
 * View carry the results back. The View's refresh methods mirror the Listener's search and like
 * callbacks with the same parameters.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EpSearchVideoContract {

    interface Listener {

        void getMaraPostLikeSuccess(long postId, long userThumbUpId);

        void getMaraPostLikeFail(String message);

        /**
         * videoIncSuccess and videoIncFail take no arguments, and the View declares no refresh
         * method for them.
         */
        void videoIncSuccess();

        void videoIncFail();

        void searchWorksSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void searchWorksMoreSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void searchWorksFail(String message);

    }

    public interface View extends IView {

        Context getViewContext();

        void refreshMaraPostLikeSuccess(long postId, long userThumbUpId);

        void refreshMaraPostLikeFail(String message);

        void refreshSearchWorksSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void refreshSearchWorksMoreSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void refreshSearchWorksFail(String message);

    }

    public interface Model extends IModel {

        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);

        void searchWorks(String keyWords, int searchType, long updateTime);

    }
}
