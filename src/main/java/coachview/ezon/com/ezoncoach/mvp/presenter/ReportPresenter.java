/*
 * Sends a report about a target user to the model and relays the outcome to the view. The
 * constructor registers this presenter as the model's listener. The success and fail callbacks
 * each pass their message to the view only when mRootView is not null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReportPresenter extends BasePresenter<ReportModel,ReportContract.View> implements ReportContract.Listener {

    @Inject
    public ReportPresenter(ReportModel model, ReportContract.View view) {
        super(model, view);
        // The view must be non-null at construction, because its context is read here without a
        // check.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    /**
     * The user id, text and picture list go to the model unchanged. The outcome arrives through
     * uploadReportSuccess or uploadReportFail.
     */
    public void uploadReport(long targetUserId,String content, List<Race.PictureInfoModel> list){
        mModel.uploadReport(targetUserId,content,list);
    }

    @Override
    public void uploadReportSuccess(String msg) {
        if(mRootView!=null){
            mRootView.refreshUploadReportSuccess(msg);
        }
    }

    @Override
    public void uploadReportFail(String msg) {
        if(mRootView!=null){
            mRootView.refreshUploadReportFail(msg);
        }
    }
}
