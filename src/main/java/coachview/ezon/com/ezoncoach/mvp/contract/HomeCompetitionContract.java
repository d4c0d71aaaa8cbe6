/*
 * Declares empty View and Model interfaces extending the framework's IView and IModel.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HomeCompetitionContract {

    public interface View extends IView {

    }

    public interface Model extends IModel {

    }
}
