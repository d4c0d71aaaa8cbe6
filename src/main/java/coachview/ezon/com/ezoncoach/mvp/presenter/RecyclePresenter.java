package coachview.ezon.com.ezoncoach.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The presenter type of RecycleActivity, whose component injects nothing: it has no model, view or calls.
 */
public class RecyclePresenter extends BasePresenter<IModel, IView> {
}
