/*
 * Connects a video search view to EpSearchVideoModel. The request methods pass their arguments
 * straight to the model, and the model answers through the Listener callbacks, which forward each
 * result to the view. The link is made once in the constructor, where the presenter registers
 * itself with the model, so the model's replies come back to this object.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchVideoModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@FragmentScope
public class EpSearchVideoPresenter extends BasePresenter<EpSearchVideoModel, EpSearchVideoContract.View> implements EpSearchVideoContract.Listener {
    @Inject
    public EpSearchVideoPresenter(EpSearchVideoModel model, EpSearchVideoContract.View view) {
        super(model, view);
        // This needs mModel and mRootView, which super(model, view) has already set. The view's
        // context is read here, so the view must be able to supply it when the presenter is built.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * The text, search type and timestamp go to the model unchanged. The model decides whether the
     * result counts as a first page or a further page, and reports it through one of the two
     * success callbacks.
     */
    public void searchWorks(String globalSearchText, int searchType, long updateTime) {
        mModel.searchWorks(globalSearchText, searchType, updateTime);
    }

    /**
     * The like result comes back through getMaraPostLikeSuccess with an id and a userThumbUpId, or
     * through getMaraPostLikeFail with a message.
     */
    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        mModel.maraPostLike(thoughtModel);
    }

    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        mModel.videoInc(videoName, videoSourceId, articleType);
    }

    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }

    @Override
    public void searchWorksSuccess(EzonZld.GloabalSearchResponse response) {
        // When mRootView is null the callback skips the forward, so a reply that arrives with no
        // view attached is dropped instead of throwing.
        if (mRootView != null)
            mRootView.refreshSearchWorksSuccess(response);
    }

    @Override
    public void searchWorksMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView != null)
            mRootView.refreshSearchWorksMoreSuccess(response);
    }

    @Override
    public void searchWorksFail(String message) {
        if (mRootView != null)
            mRootView.refreshSearchWorksFail(message);
    }

    @Override
    public void getMaraPostLikeSuccess(long id, long userThumbUpId) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeSuccess(id, userThumbUpId);
        }
    }

    @Override
    public void getMaraPostLikeFail(String errMsg) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeFail(errMsg);
        }
    }
}
