/*
 * Presenter for a feed of Race.RunnerThoughtModel posts, filtered by isJustMe and a sport type. It
 * loads a first page and later pages, fetches modules, likes a post and counts a video view
 * through FineModel. Request methods pass their arguments straight to the model. Callbacks from
 * FineContract.Listener forward lists, the more flag, ids or errors to the view when it is
 * non-null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FinePresenter extends BasePresenter<FineModel, FineContract.View> implements FineContract.Listener {

    @Inject
    public FinePresenter(FineModel model, FineContract.View rootView) {
        super(model, rootView);
        // Must follow super, because it reads the view's context and registers this presenter as
        // the model's Listener; a null view throws here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }


    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModelList,boolean more) {
        // The list and the more flag are forwarded together, so the view gets both from one call.
        if (mRootView != null)
            mRootView.refreshGetRunnerMineSuccess(runnerThoughtModelList, more);
    }

    @Override
    public void getRunnerMineFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetRunnerMineFail(err);
    }

    /**
     * isJustMe and the sport type are forwarded as given; loadMorePostList takes the same pair.
     */
    public void getRunnerMien(boolean isJustMe,EnumerationFile.ZLDSportsType sportsType) {
        // Called getRunnerMien here but calls the model's runnerMine; the results arrive through
        // getRunnerMineSuccess or getRunnerMineFail.
        mModel.runnerMine(isJustMe,sportsType);
    }

    @Override
    public void getModulesSuccess(EzonZld.GetModulesResponse getModulesResponse) {
        if (mRootView != null)
            mRootView.refreshGetModulesSuccess(getModulesResponse);
    }

    @Override
    public void getModulesFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetModulesFail(err);
    }

    public void getModules() {
        mModel.getModules();
    }

    @Override
    public void getMaraPostLikeSuccess(long id,long thumb) {
        if(mRootView != null) {
            // The post id and the thumb value are passed as two longs, not as an updated post
            // object.
            mRootView.refreshMaraPostLikeSuccess(id,thumb);
        }
    }

    @Override
    public void getMaraPostLikeFail(String err) {
        if(mRootView != null) {
            mRootView.refreshMaraPostLikeFail(err);
        }
    }

    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        // Takes the whole post; the result is reported only as the id and thumb pair above.
        mModel.maraPostLike(runnerThoughtModel);
    }

    @Override
    public void getRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerThoughtModelList, boolean more) {
        // Later pages have their own success and failure callbacks, separate from the first-page
        // ones.
        if (mRootView != null)
            mRootView.refreshGetRunnerMineMoreSuccess(runnerThoughtModelList, more);
    }

    @Override
    public void getRunnerMineMoreFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetRunnerMineMoreFail(err);
    }

    public void loadMorePostList(boolean isJustMe,EnumerationFile.ZLDSportsType sportsType) {
        // Takes no paging position, only the same two filters as the first load.
        mModel.runnerMineMore(isJustMe,sportsType);
    }

    public void videoInc(String videoName, long videoSourceId,EnumerationFile.ZldArticleType type){
        // The video name, source id and article type are forwarded unchanged.
        mModel.videoInc(videoName,videoSourceId,type);
    }
    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }

    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModelList) {

    }
}
