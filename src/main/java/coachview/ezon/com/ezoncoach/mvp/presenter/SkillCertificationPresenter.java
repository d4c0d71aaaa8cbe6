/*
 * Coordinates an expert-certification screen: uploading files, reading the current application
 * status and submitting the application. Each request forwards to the model, and the model answers
 * through the Listener callbacks. Each callback passes its result to the view unless mRootView is
 * null. Upload callbacks carry back the type given to uploadRescource, which lets the view tell
 * which upload a result belongs to. The constructor registers this presenter as the model's
 * listener, so that step comes before any request.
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

@ActivityScope
public class SkillCertificationPresenter extends BasePresenter<SkillCertificationModel, SkillCertificationContract.View> implements SkillCertificationContract.Listener {

    @Inject
    public SkillCertificationPresenter(SkillCertificationModel model, SkillCertificationContract.View rootView) {
        super(model, rootView);
        // Needs a non-null view, because its context is read here without a guard.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void uploadRescource(int type, List<File> files) {
        // The list is passed on as given; an empty or null list is not rejected here.
        mModel.uploadRescource(type, files);
    }

    public void getApplyForStatus() {
        mModel.getApplyForStatus();
    }

    /**
     * All eleven arguments go to the model in the same order. Nothing is checked here, including
     * adoptSwitch.
     */
    public void applyFor(String realName, List<Race.PictureInfoModel> idCards, EnumerationFile.ZLDSportsType goodAtSport, String introUrl, Race.PictureInfoModel introCover,
                         String workUrl, Race.PictureInfoModel workCover, List<Race.PictureInfoModel> certificates,
                         EnumerationFile.ExportType exportType, boolean adoptSwitch, long requestId) {
        mModel.applyFor(realName, idCards, goodAtSport, introUrl,  introCover, workUrl, workCover,certificates,
                exportType, adoptSwitch, requestId);
    }

    @Override
    public void uploadRescourceSuccess(int type, Common.UploadDocumentResourceResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshUploadRescourceSuccess(type, response);
    }

    @Override
    public void uploadRescourceFail(int type, String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshUploadRescourceFail(type, message);
    }

    @Override
    public void applyForSuccess() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshApplyForSuccess();
    }

    @Override
    public void applyForFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshApplyForFail(message);
    }

    @Override
    public void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetApplyForStatusSuccess(response);
    }

    @Override
    public void getApplyForStatusFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetApplyForStatusFail(message);
    }
}
