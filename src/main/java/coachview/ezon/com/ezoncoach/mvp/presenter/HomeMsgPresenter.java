/*
 * Presenter for the home message screen that forwards a message-count request to HomeMsgModel and
 * relays the model's reply to the view. The constructor registers this presenter with the model as
 * its listener, so results come back through the two reponse methods. Four framework objects are
 * field-injected after construction and released in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeMsgModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomeMsgPresenter extends BasePresenter<HomeMsgModel, HomeMsgContract.View>
        implements HomeMsgContract.Listener{

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomeMsgPresenter(HomeMsgModel model, HomeMsgContract.View rootView) {
        super(model, rootView);
        // Needs mRootView already set by the super constructor; passing this makes the presenter
        // the listener that receives the model's success and failure callbacks.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the four injected references are dropped so the
        // presenter holds none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /***
     * P层调用model进行，消息数量请求处理
     */
    public void getMessageCount(boolean isExpert){
        // Fire-and-forget: the result arrives later through reponseMessageCountSuccess or
        // reponseMessageCountFail.
        mModel.requestMessageCount(isExpert);
    }


    @Override
    public void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse response) {
        // A reply that arrives when mRootView is null is dropped silently instead of throwing.
        if (mRootView !=null) {
            mRootView.refreshMessageCountSuccess(response);
        }
    }

    @Override
    public void reponseMessageCountFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshMessageCountFail(msg);
        }
    }
}
