/*
 * Declares the roles for a combined search screen that can also follow users and like posts from
 * the results. searchAll answers through Success and MoreSuccess callbacks carrying a
 * GloabalSearchResponse. There are two like paths, maraPostLike for a RunnerThoughtModel and
 * likeMaraPost for an EzonZLDOrderMsgInfo, each with its own success and failure callbacks
 * mirrored on the View.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchAllContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshSearchAllSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchAllMoreSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchAllFail(String msg);

        void refreshGetFollowOrFansStateFail(String msg);

        void refreshGetFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow);
        void refreshMaraPostLikeFail(String msg);

        void refreshLikeMaraPostSuccess(long id, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String msg);

        void refreshMaraPostLikeSuccess(long id, long userThumbUpId);

        Context getViewContext();
    }

    interface Model extends IModel {
        void searchAll(String word, int searchType, long updateTime);

        /**
         * Takes a RunnerThoughtModel and answers with an id and a userThumbUpId. likeMaraPost takes
         * an order message instead and answers with the id and the response.
         */
        void maraPostLike(Race.RunnerThoughtModel info);

        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo info);

        /**
         * position, isBothfollow and isFollow come back in getFollowOrFansStateSuccess, but in the
         * order position, isFollow, isBothfollow, so they must not be passed through positionally.
         * For example, a call with (3, 42L, 1, true) returns as (3, true, 1), and userId is not
         * returned.
         */
        void setFollowOrFansState(int position, long userId, int isBothfollow, boolean isFollow);
    }

    interface Listener {



        void searchAllSuccess(EzonZld.GloabalSearchResponse response);

        void searchAllMoreSuccess(EzonZld.GloabalSearchResponse response);

        void searchAllFail(String msg);

        void getFollowOrFansStateFail(String msg);


        void getFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow);

        void likeMaraPostSuccess(long id, Race.UpdateThumbResponse response);

        void likeMaraPostFail(String msg);

        void getMaraPostLikeFail(String msg);

        void getMaraPostLikeSuccess(long id, long userThumbUpId);
    }
}
