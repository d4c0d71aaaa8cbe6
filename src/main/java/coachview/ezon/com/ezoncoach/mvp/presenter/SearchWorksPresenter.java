/*
 * Drives a works-search screen. searchWorks, maraPostLike and videoInc pass their arguments
 * unchanged to the model, and the model reports back through the Listener callbacks. Search and
 * like outcomes reach the view only when mRootView is non-null, and the like success carries the
 * thought id and the user's thumb-up id. Registration as the model's listener happens once, in the
 * constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchWorksPresenter extends BasePresenter<SearchWorksModel, SearchWorksContract.View> implements SearchWorksContract.Listener {

    @Inject
    public SearchWorksPresenter(SearchWorksModel model, SearchWorksContract.View rootView) {
        super(model, rootView);
        // A null view fails here, since getViewContext() is called directly; the callbacks, by
        // contrast, check for null.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void searchWorks(String keyword, int searchType, long updateTime) {
        mModel.searchWorks(keyword, searchType, updateTime);
    }

    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        mModel.maraPostLike(thoughtModel);
    }

    /**
     * The article type goes to the model together with the name and source id; this method checks
     * none of them.
     */
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        mModel.videoInc(videoName, videoSourceId, articleType);
    }

    @Override
    public void videoIncSuccess() {}

    @Override
    public void videoIncFail() {}

    @Override
    public void searchWorksSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchWorksSuccess(response);
    }

    @Override
    public void searchWorksMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchWorksMoreSuccess(response);
    }

    @Override
    public void searchWorksFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchWorksFail(message);
    }


    @Override
    public void getMaraPostLikeSuccess(long thoughtId, long userThumbUpId) {
        if (mRootView == null) {
            return;
        }
        // The two ids reach the view in the order they arrived, thought id first.
        mRootView.refreshMaraPostLikeSuccess(thoughtId,userThumbUpId);
    }

    @Override
    public void getMaraPostLikeFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshMaraPostLikeFail(message);
    }
}
