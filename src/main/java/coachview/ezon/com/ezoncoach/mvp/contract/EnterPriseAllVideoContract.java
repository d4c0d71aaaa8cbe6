package coachview.ezon.com.ezoncoach.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 企业基地 - 所有视频列表 Contract
 */

public interface EnterPriseAllVideoContract {
    /**
     * Declares View and Model interfaces that add no methods to IView and IModel.
     */
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
