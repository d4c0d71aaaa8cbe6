package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FollowFansContract {

    interface Listener {

        /**
         * The result carries an int position, matching the position parameter of
         * getFollowOrFansState, plus the response as text.
         */
        void getFollowOrFansStateSuccess(int position, boolean isFollow, String responseText);

        void getFollowOrFansStateFail(String message);

        /**
         * The initial load and the more-loading path have separate success and failure callbacks,
         * each success with an isEnd flag.
         */
        void getFollowOrFansDataSuccess(List<User.UserCommonInfo> followData, boolean isEnd);

        void getFollowOrFansDataFail(String message);

        void getFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> followData, boolean isEnd);

        void getFollowOrFansDataMoreFail(String message);

    }

    interface View extends IView {

        Context getViewContext();

        void refreshFollowOrFansStateSuccess(int position, boolean isFollow, String responseText);

        void refreshFollowOrFansStateFail(String message);

        void refreshFollowOrFansDataSuccess(List<User.UserCommonInfo> followData, boolean isEnd);

        void refreshFollowOrFansDataFail(String message);

        void refreshFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> followData, boolean isEnd);

        void refreshFollowOrFansDataMoreFail(String message);

    }

    interface Model extends IModel {

        void getFollowOrFansState(int position, long userId, boolean isFollow);

        /**
         * The initial and follow-up fetches take identical arguments, so the caller passes no page
         * cursor.
         */
        void getFollowOrFansData(long targetUserId, boolean isFollowList);

        void getFollowOrFansDataMore(long targetUserId, boolean isFollowList);

    }
}
