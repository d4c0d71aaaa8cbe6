/*
 * Drives the expert-information update screen on top of the skill-certification model and view
 * contract. It offers three requests: upload files, read the current application status, and
 * submit an application. The constructor registers this presenter as the model's listener. Results
 * come back through paired success and failure callbacks, which pass them to the view only while
 * mRootView is non-null. Only the upload callbacks carry the type argument, which lets the view
 * match a result to its upload.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.SkillCertificationModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 通过此Presenter发起网络请求获取服务器数据,然后通过 {@link #SkillCertificationModel} 层返回对应数据,
 * {@link #SkillCertificationModel} 层返回 {@code Activity} 也就是 {@link #SkillCertificationContract.View} 层
 * 并刷新视图,以上是 MVP 流程
 */
@ActivityScope
public class UpdateExpertInfoPresenter extends BasePresenter<SkillCertificationModel, SkillCertificationContract.View>
        implements SkillCertificationContract.Listener {
    @Inject
    public UpdateExpertInfoPresenter(SkillCertificationModel model, SkillCertificationContract.View rootView) {
        super(model, rootView);
        // The view's context and this listener go to the model before any request method runs. A
        // view that is null at construction fails here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * type and the file list go to the model unchanged. The callbacks below pass type on unchanged
     * as well, so a screen uploading, say, ID photos and certificates under two different type
     * values can tell which result belongs to which.
     */
    public void uploadRescource(int type, List<File> lists) {
        mModel.uploadRescource(type, lists);
    }

    /**
     * Takes no arguments. The response arrives in getApplyForStatusSuccess as an expert detail
     * response, or as a message in getApplyForStatusFail.
     */
    public void getApplyForStatus() {
        mModel.getApplyForStatus();
    }

    public void applyFor(String realName,
                         List<Race.PictureInfoModel> idCards,
                         EnumerationFile.ZLDSportsType goodAtSport,
                         String introUrl,
                         Race.PictureInfoModel introCover,
                         String workUrl,
                         Race.PictureInfoModel workCover, //代表作封面
                         List<Race.PictureInfoModel> certificates, //证书
                         EnumerationFile.ExportType exportType, boolean adoptSwitch, long requestId) {
        // All eleven arguments reach the model in the same order as declared. Lists and cover
        // objects are passed by reference with no checks here, so empty or null values are up to
        // the model.
        mModel.applyFor(realName,idCards,goodAtSport,introUrl,introCover,workUrl,workCover,
                certificates,exportType,adoptSwitch,requestId);
    }

    @Override
    public void uploadRescourceSuccess(int type, Common.UploadDocumentResourceResponse response) {
        // If the view is gone, both type and response are discarded.
        if (mRootView != null) {
            mRootView.refreshUploadRescourceSuccess(type, response);
        }
    }

    @Override
    public void uploadRescourceFail(int type, String message) {
        if (mRootView != null) {
            mRootView.refreshUploadRescourceFail(type, message);
        }
    }

    @Override
    public void applyForSuccess() {
        if (mRootView != null) {
            mRootView.refreshApplyForSuccess();
        }
    }

    @Override
    public void applyForFail(String message) {
        if (mRootView != null) {
            mRootView.refreshApplyForFail(message);
        }
    }

    @Override
    public void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        if (mRootView != null) {
            mRootView.refreshGetApplyForStatusSuccess(response);
        }
    }

    @Override
    public void getApplyForStatusFail(String message) {
        if (mRootView != null) {
            mRootView.refreshGetApplyForStatusFail(message);
        }
    }
}
