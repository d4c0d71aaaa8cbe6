package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FollowFansContract {

    interface Listener {

        /**
         * The result carries an int type, matching the type parameter of getFollowOrFansState,
         * plus a tracking string.
         */
        void getFollowOrFansStateSuccess(int type, boolean isFollow, String trackingIndicator);

        void getFollowOrFansStateFail(String message);

        /**
         * The initial load and the more-loading path have separate success and failure callbacks,
         * each success with a hasMore flag.
         */
        void getFollowOrFansDataSuccess(List<User.UserCommonInfo> followData, boolean hasMore);

        void getFollowOrFansDataFail(String message);

        void getFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> followData, boolean hasMore);

        void getFollowOrFansDataMoreFail(String message);

    }

    interface View extends IView {

        Context getViewContext();

        void refreshFollowOrFansStateSuccess(int type, boolean isFollow, String trackingIndicator);

        void refreshFollowOrFansStateFail(String message);

        void refreshFollowOrFansDataSuccess(List<User.UserCommonInfo> followData, boolean hasMore);

        void refreshFollowOrFansDataFail(String message);

        void refreshFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> followData, boolean hasMore);

        void refreshFollowOrFansDataMoreFail(String message);

    }

    interface Model extends IModel {

        void getFollowOrFansState(int type, long userId, boolean cancel);

        /**
         * The initial and follow-up fetches take identical arguments, so the caller passes no page
         * cursor.
         */
        void getFollowOrFansData(long userLongId, boolean follow);

        void getFollowOrFansDataMore(long userLongId, boolean follow);

    }
}
