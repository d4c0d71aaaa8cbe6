/*
 * Declares the roles for searching races. searchRace takes a keyword, a searchType and an
 * updateTime. Its result arrives as a GloabalSearchResponse through either a first or a more
 * callback, or as a failure message. Each Listener callback has a View refresh method of matching
 * name.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchRaceContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshSearchRaceSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchRaceMoreSuccess(EzonZld.GloabalSearchResponse response);

        void refreshSearchRaceFail(String msg);

        Context getViewContext();
    }

    interface Model extends IModel {
        void searchRace(String keyword, int searchType, long updateTime);
    }

    interface Listener {
        void searchRaceSuccess(EzonZld.GloabalSearchResponse response);

        void searchRaceMoreSuccess(EzonZld.GloabalSearchResponse response);

        void searchRaceFail(String msg);
    }
}
