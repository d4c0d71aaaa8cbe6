package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;
import coachview.ezon.com.ezoncoach.mvp.model.WebModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 通过此Presenter发起网络请求获取服务器数据,然后通过 {@link #WebModel} 层返回对应数据,
 * {@link #WebModel} 层返回 {@code Activity} 也就是 {@link #WebContract.View} 层
 * 并刷新视图,以上是 MVP 流程
 */
@ActivityScope
public class WebPresenter extends BasePresenter<WebModel, WebContract.View> implements WebContract.Listener {
    /**
     * The constructor registers with WebModel and reads mRootView immediately, so the view must
     * exist before Dagger builds this presenter.
     */
    @Inject
    public WebPresenter(WebModel model, WebContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * belongId, type and gender reach the model unchanged. The slogan comes back through
     * getRandomSlogenSuccess or getRandomSlogenFail.
     */
    public void getRandomSlogen(long belongId, int type, User.UserGender gender) {
        mModel.getRandomSlogen(belongId, type, gender);
    }

    @Override
    public void getRandomSlogenSuccess(EzonZldActivity.GetRandomSlogenResponse data) {
        if (mRootView != null) {
            mRootView.refreshGetRandomSlogenSuccess(data);
        }
    }

    @Override
    public void getRandomSlogenFail(String message) {
        if (mRootView != null) {
            mRootView.refreshGetRandomSlogenFail(message);
        }
    }

    /**
     * Progress and outcome come back through three callbacks. Only the failure callback returns
     * the file path, which lets the view tell which download failed.
     */
    public void downloadFile(String savePath, String url) {
        mModel.downloadFile(savePath, url);
    }

    @Override
    public void downloadFileProgress(int progress) {
        // Progress is relayed exactly as received, with no clamping or throttling at this layer.
        if (mRootView != null) {
            mRootView.refreshDownloadFileProgress(progress);
        }
    }

    @Override
    public void downloadFileSuccess(String filePath) {
        if (mRootView != null) {
            mRootView.refreshDownloadFileSuccess(filePath);
        }
    }

    @Override
    public void downloadFileFail(String filePath, String message) {
        if (mRootView != null) {
            mRootView.refreshDownloadFileFail(filePath, message);
        }
    }
}
