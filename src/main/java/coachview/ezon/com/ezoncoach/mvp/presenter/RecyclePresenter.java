/*
 * Presenter that pairs RecycleModel with RecycleContract.View and adds nothing to BasePresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RecycleContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecycleModel;

import com.jess.arms.mvp.BasePresenter;

public class RecyclePresenter extends BasePresenter<RecycleModel, RecycleContract.View> {
}
