/*
 * Links the video detail screen's view to VideoDetailModel for two lookups: a video's address by
 * id and a course's details by id. The constructor registers this presenter as the model's
 * listener. Address results come back through getChoicesSuccess and getChoicesFail. Course details
 * come back through getCourseDetailSuccess. Every callback first checks that the view still
 * exists.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoDetailModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 通过此Presenter发起网络请求获取服务器数据,然后通过 {@link #VideoDetailModel} 层返回对应数据,
 * {@link #VideoDetailModel} 层返回 {@code Activity} 也就是 {@link #VideoDetailContract.View} 层
 * 并刷新视图,以上是 MVP 流程
 */
@ActivityScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailModel, VideoDetailContract.View>
        implements VideoDetailContract.Listener {
    @Inject
    public VideoDetailPresenter(VideoDetailModel model, VideoDetailContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * The id goes to the model unchanged. Its answer, a get_address_response, comes back in
     * getChoicesSuccess.
     */
    public void getVideoAddress(long videoID) {
        mModel.getVideoAddress(videoID);
    }

    /**
     * The result arrives in getCourseDetailSuccess as a single course object. This class has no
     * course-specific failure callback.
     */
    public void getCourseDetail(long courseID) {
        mModel.getCourseDetail(courseID);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.get_address_response data) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(data);
        }
    }

    @Override
    public void getCourseDetailSuccess(CoursePackage.course course) {
        if (mRootView != null) {
            mRootView.refreshCourseDetailSuccess(course);
        }
    }

    @Override
    public void getChoicesFail(String message) {
        // Failures reach the view as a message string only, with no id of the failed request.
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(message);
        }
    }
}
