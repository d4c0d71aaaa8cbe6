/*
 * Passes document download requests from the view to StartModel and carries the model's success or
 * failure back to the view. The constructor registers this presenter as the model's listener
 * through buildContext before any download can be started. Each callback checks that the view
 * still exists before it forwards the result.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;
import coachview.ezon.com.ezoncoach.mvp.model.StartModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 通过此Presenter发起网络请求获取服务器数据,然后通过 {@link #StartModel} 层返回对应数据,
 * {@link #StartModel} 层返回 {@code Activity} 也就是 {@link #StartContract.View} 层
 * 并刷新视图,以上是 MVP 流程
 */
@ActivityScope
public class StartPresenter extends BasePresenter<StartModel, StartContract.View> implements StartContract.Listener {
    @Inject
    public StartPresenter(StartModel model, StartContract.View rootView) {
        super(model, rootView);
        // BasePresenter has already stored model and view, so both are usable here. The view must
        // be non-null because its context is read to wire the model to this listener.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void downloadDocFile(String savePath, String url) {
        mModel.downloadFile(savePath, url);
    }

    @Override
    public void downloadFileSuccess(String path) {
       // A null mRootView means the view is gone. The finished download's path is then dropped.
       if (mRootView!=null){
           mRootView.refreshDownloadFileSuccess(path);
       }
    }

    @Override
    public void downloadFileFail(String information) {
       if (mRootView!=null){
           mRootView.refreshDownloadFileFail(information);
       }
    }

}
