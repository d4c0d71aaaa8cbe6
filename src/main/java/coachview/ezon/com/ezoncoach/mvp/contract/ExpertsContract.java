/*
 * Declares the contract for an expert list screen with one no-argument request, getExpertList. Its
 * GetEzonZLDExpertListResponse or failure message arrives through the Listener and is mirrored by
 * the View's refresh methods.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ExpertsContract {

    interface Listener {

        void getExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

        void getExpertListFail(String message);

    }

    interface View extends IView {

        Activity getViewContext();

        void refreshGetExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response);

        void refreshGetExpertListFail(String message);

    }

    interface Model extends IModel {

        void getExpertList();

    }
}
