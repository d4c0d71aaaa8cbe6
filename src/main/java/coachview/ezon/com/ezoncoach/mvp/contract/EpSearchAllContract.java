/*
 * Declares the contract for a global search screen. The Model searches by keywords, likes posts
 * and orders, and sets follow state, and the Listener receives the outcome of each request. The
 * View's refresh methods take the same arguments as the Listener methods, and the View also
 * supplies a Context. Model methods return void, and each one has matching success and fail
 * callbacks.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EpSearchAllContract {

    /**
     * Each request has a success callback and a fail callback, and every fail callback takes only
     * a message string.
     */
    interface Listener {

        void getMaraPostLikeSuccess(long postId, long userThumbUpId);

        void getMaraPostLikeFail(String message);


        /**
         * Takes the orderId along with the response, so the receiver can tell which order the thumb
         * update belongs to.
         */
        void likeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response);

        void likeMaraPostFail(String message);

        /**
         * searchAllSuccess and searchAllMoreSuccess both receive the whole GloabalSearchResponse
         * and share the single searchAllFail callback.
         */
        void searchAllSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void searchAllMoreSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void searchAllFail(String message);

        /**
         * Carries videoPosition and isBothfollow, the same names that setFollowOrFansState takes.
         */
        void getFollowOrFansStateSuccess(int videoPosition, boolean isFollow, int isBothfollow);

        void getFollowOrFansStateFail(String message);

    }

    /**
     * Each refresh method mirrors a Listener method with the same parameters, so a Listener result
     * can be handed on unchanged.
     */
    public interface View extends IView {

        Context getViewContext();

        void refreshMaraPostLikeSuccess(long postId, long userThumbUpId);

        void refreshMaraPostLikeFail(String message);

        void refreshLikeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String message);

        void refreshSearchAllSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void refreshSearchAllMoreSuccess(EzonZld.GloabalSearchResponse globalSearchResponse);

        void refreshSearchAllFail(String message);

        void refreshGetFollowOrFansStateSuccess(int videoPosition, boolean isFollow, int isBothfollow);

        void refreshGetFollowOrFansStateFail(String message);

    }

    public interface Model extends IModel {

        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

        /**
         * likeMaraPost takes an order message info, while maraPostLike takes a thought model; the
         * matching success returns an orderId.
         */
        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo ezonZLDOrderMsgInfo);

        void searchAll(String keyWords, int searchType, long updateTime);

        /**
         * setFollowOrFansState takes a userId, but its success result carries videoPosition and
         * not the userId.
         */
        void setFollowOrFansState(int videoPosition, long userId, int isBothfollow, boolean isFollow);

    }
}
