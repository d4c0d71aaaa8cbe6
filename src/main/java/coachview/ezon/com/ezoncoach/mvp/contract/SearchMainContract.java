/*
 * Declares the roles for the main search screen: running a search, loading the saved search keys
 * and clearing them. Each Model call has a success and a failure callback in the Listener with a
 * matching View refresh method. clearHistory's success carries no data.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchMainContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshGetHistorySearchSuccess(EzonZld.GetHistorySearchkeyResponse response);

        void refreshGetHistorySearchFail(String msg);

        void refreshClearHistorySuccess();

        void refreshClearHistoryFail(String msg);

        void refreshSearchMainFail(String msg);

        void refreshSearchMainSuccess(EzonZld.GloabalSearchResponse response);

        Context getViewContext();
    }

    interface Model extends IModel {

        /**
         * searchType selects the kind of result. Unlike the other search screens, later pages have
         * no callback of their own here.
         */
        void searchMain(String word, int searchType, long updateTime);

        /**
         * Takes no arguments; the keys come back in a GetHistorySearchkeyResponse.
         */
        void getHistorySearch();

        void clearHistory();
    }

    interface Listener {
        void getHistorySearchSuccess(EzonZld.GetHistorySearchkeyResponse response);

        void getHistorySearchFail(String msg);

        void clearHistorySuccess();

        void clearHistoryFail(String msg);

        void searchMainSuccess(EzonZld.GloabalSearchResponse response);

        void searchMainFail(String msg);
    }


}
