/*
 * Relays a document download between the about screen and AboutSoftModel. downloadDocFile hands
 * the save path and URL to the model. The model then reports the result through the Listener
 * callbacks, which pass it on to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Case      : 关于软件
 */

@ActivityScope
public class AboutSoftPresenter extends BasePresenter<AboutSoftModel, AboutSoftContract.View> implements AboutSoftContract.Listener {

    @Inject
    public AboutSoftPresenter(AboutSoftModel model, AboutSoftContract.View rootView){
        super(model, rootView);
        // This must run after super, which sets mModel and mRootView. Passing this makes the
        // presenter the model's listener, so rootView must be non-null here even though the later
        // callbacks accept a null view.
        mModel.buildContext(mRootView.getViewContext(), this);
    }


    public void downloadDocFile(String savePath, String url)
    {
        mModel.downloadFile(savePath, url);
    }


    @Override
    public void downloadFileSuccess(String filePath) {
        // When the view reference is null the result is dropped, so a download that finishes with
        // no view attached updates nothing.
        if (mRootView != null)
        {
            mRootView.refreshDownloadFileSuccess(filePath);
        }
    }

    @Override
    public void downloadFileFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshDownloadFileFail(error);
        }
    }
}
