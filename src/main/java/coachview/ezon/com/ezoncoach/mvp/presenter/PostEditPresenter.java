/*
 * Presenter for the post-editing screen that forwards publish requests to PostEditModel and relays
 * the model's success and failure replies back to the view. The constructor registers the
 * presenter with the model as its listener, so the model reports results through the four callback
 * methods rather than through return values. Each callback checks that the view is still present
 * before refreshing it.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PostEditPresenter extends BasePresenter<PostEditModel, PostEditContract.View> implements PostEditContract.Listener {

    @Inject
    public PostEditPresenter(PostEditModel model, PostEditContract.View rootView) {
        super(model, rootView);
        // Runs after super has set mModel and mRootView; the root view must be non-null here
        // because its context is read and handed to the model.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void postMaraInfo(Long raceCalenderId, String content, List<EnumerationFile.ZLDSportsType> contentCategories, final List<File> files,
                             Race.EzonMediaType mediaType, boolean downloadAllowed) {
        // The model takes downloadAllowed before mediaType, the reverse of this method's parameter
        // order.
        mModel.postMaraInfo(raceCalenderId, content, contentCategories, files, downloadAllowed, mediaType);
    }

    public void postZLDMaraInfo(Long raceCalenderId, String cont, List<EnumerationFile.ZLDSportsType> contentCategories,
                                String path, final Race.PictureInfoModel pictureInfo, boolean downloadAllowed) {
        // The single path and picture info pass through unchanged, in the same order as received.
        mModel.postZLDMaraInfo(raceCalenderId, cont, contentCategories, path, pictureInfo, downloadAllowed);
    }

    @Override
    public void postMaraInfoSuccess(Race.PostThoughtResponse response) {
        // A null view turns the reply into a no-op instead of a NullPointerException; each
        // callback below uses the same guard.
        if (null != mRootView){
            mRootView.refreshPostMaraInfoSuccess(response);
        }
    }

    @Override
    public void postMaraInfoFail(String response) {
        if (null != mRootView){
            mRootView.refreshPostMaraInfoFail(response);
        }
    }

    @Override
    public void postZLDMaraInfoSuccess(String response) {
        if (null != mRootView){
            mRootView.refreshPostZLDMaraInfoSuccess(response);
        }
    }

    @Override
    public void postZLDMaraInfoFail(String response) {
        if (null != mRootView){
            mRootView.refreshPostZLDMaraInfoFail(response);
        }
    }
}
