/*
 * Declares the roles for searching posted works, liking one and counting a video play. Search
 * results arrive through first and more callbacks, and a like answers with id and userThumbUpId.
 * The play count reports only success or failure, and neither of those two outcomes has a View
 * refresh method in this contract.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchWorksContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshSearchWorksSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchWorksMoreSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchWorksFail(String msg);

        void refreshMaraPostLikeSuccess(long id, long userThumbUpId);

        void refreshMaraPostLikeFail(String msg);

        Context getViewContext();
    }

    interface Model extends IModel {
        /**
         * The second argument is the searchType. Results are still split into first and
         * more callbacks.
         */
        void searchWorks(String keyword, int searchType, long updateTime);

        /**
         * Answers with an id and a userThumbUpId, so the view can update that item in place.
         */
        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

        /**
         * type is an EnumerationFile.ZldArticleType sent with videoName and videoSourceId.
         * videoIncSuccess and videoIncFail carry no data.
         */
        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type);

    }

    interface Listener {
        void searchWorksSuccess(EzonZld.GloabalSearchResponse response);

        void searchWorksMoreSuccess(EzonZld.GloabalSearchResponse response);

        void searchWorksFail(String msg);

        void getMaraPostLikeSuccess(long id, long userThumbUpId);

        void getMaraPostLikeFail(String msg);

        void videoIncSuccess();

        void videoIncFail();
    }
}
