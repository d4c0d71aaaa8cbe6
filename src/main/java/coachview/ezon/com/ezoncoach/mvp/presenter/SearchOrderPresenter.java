/*
 * Forwards order searches and order likes from a screen to its model, and routes the model's
 * results back to the view. The constructor registers this presenter as the model's listener.
 * Results then arrive through the five callbacks, which keep first-page search results separate
 * from further-page results and carry the liked item's id with the like response. Every callback
 * is skipped when mRootView is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchOrderPresenter extends BasePresenter<SearchOrderModel, SearchOrderContract.View> implements SearchOrderContract.Listener {

    @Inject
    public SearchOrderPresenter(SearchOrderModel model, SearchOrderContract.View rootView) {
        super(model, rootView);
        // Needs a non-null view, because getViewContext() is called without a guard, whereas the
        // callbacks below guard against null.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * Filled only when a view binder runs against this object with a view tree containing this id;
     * until then it stays null.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    public void searchOrder(String keyword, int searchType, long updateTime) {
        mModel.searchOrder(keyword, searchType, updateTime);
    }

    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo orderMsg) {
        mModel.likeMaraPost(orderMsg);
    }

    @Override
    public void searchOrderSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchOrderSuccess(response);
    }

    @Override
    public void searchOrderMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchOrderMoreSuccess(response);
    }

    @Override
    public void searchOrderFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchOrderFail(message);
    }

    @Override
    public void likeMaraPostSuccess(long id, Race.UpdateThumbResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshLikeMaraPostSuccess(id, response);
    }

    @Override
    public void likeMaraPostFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshLikeMaraPostFail(message);
    }
}
