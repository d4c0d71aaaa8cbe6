/*
 * Declares the roles for searching orders and liking a result. Search results arrive through
 * first-page and more callbacks carrying a GloabalSearchResponse. A like answers with an id and
 * the UpdateThumbResponse, and the View has a refresh method matching each Listener callback.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchOrderContract {
    interface View extends IView {
        void refreshSearchOrderSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchOrderMoreSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchOrderFail(String msg);

        void refreshLikeMaraPostSuccess(long id, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String msg);

        Context getViewContext();
    }

    interface Model extends IModel {
        /**
         * The second argument is the searchType, as in the sibling search models. Results
         * are still split into first and more callbacks.
         */
        void searchOrder(String keyword, int searchType, long updateTime);

        /**
         * Takes the whole EzonZLDOrderMsgInfo. Success returns an id beside the response, so the
         * View can find the liked row.
         */
        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo info);
    }

    interface Listener {
        void searchOrderSuccess(EzonZld.GloabalSearchResponse response);

        void searchOrderMoreSuccess(EzonZld.GloabalSearchResponse response);

        void searchOrderFail(String msg);

        void likeMaraPostSuccess(long id, Race.UpdateThumbResponse response);

        void likeMaraPostFail(String msg);
    }
}
