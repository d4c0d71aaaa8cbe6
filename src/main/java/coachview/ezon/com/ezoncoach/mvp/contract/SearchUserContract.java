/*
 * Declares the roles for searching users and following or unfollowing them from the results list.
 * Search results arrive through first and more callbacks with a GloabalSearchResponse. Follow
 * changes answer with the row position, so only that row needs updating.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchUserContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshSearchUserSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchUserMoreSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchUserFail(String msg);

        void refreshGetFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow);



        void refreshGetFollowOrFansStateFail(String msg);

        Context getViewContext();

    }

    interface Model extends IModel {
        void searchUser(String keyword, int searchType, long updateTime);

        /**
         * position, isBothfollow and isFollow are handed back in getFollowOrFansStateSuccess, so
         * the view can update the row at that position.
         */
        void setFollowOrFansState(int position, long userId, int isBothfollow, boolean isFollow);
    }

    interface Listener {
        void searchUserSuccess(EzonZld.GloabalSearchResponse response);

        void searchUserMoreSuccess(EzonZld.GloabalSearchResponse response);

        void searchUserFail(String msg);

        /**
         * Arguments arrive as position, isFollow, isBothfollow, while setFollowOrFansState takes
         * position, userId, isBothfollow, isFollow. The two flags swap places and userId is not
         * returned.
         */
        void getFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow);

        void getFollowOrFansStateFail(String msg);

    }
}
