package coachview.ezon.com.ezoncoach.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 企业基地 - 精选视频 Contract
 */

public interface EnterPriseExcellentVideoContract {
    /**
     * Declares View and Model interfaces that add no methods to IView and IModel.
     */
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
