/*
 * Declares the contract for a list of runner thought posts with three operations: loading the list
 * from isJustMe and userId, liking one post, and adding one to a video's play count. Each Model
 * operation has a success and failure pair in Listener and a matching refresh pair in View.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 我的作品Contract类
 *
 *
 */
public interface WorksContract {
    //view作为接口在IView中包含了Activity或者Fragment中的initData,showLoading()等
    //在合约接口中内部定义
    //最后获取(删除，修改，新增反正什么操作都行，接口随便随)的数据也在其内部定义
    interface View extends IView{
        //得到我的作品列表的context
        Activity getViewContext();

        //处理获取我的作品列表
        void refreshGetRunnerMineSuccess( List<Race.RunnerThoughtModel> runnerThoughtModelList);

        void refreshGetRunnerMineFail(String errorInfo);

        //处理点赞返回成功
        void refreshMaraPostLikeSuccess( long postId,long userThumbUpId);

        /**
         * Like-failure counterpart of refreshMaraPostLikeSuccess; it gets only the error text, not
         * the postId.
         */
        void refreshMaraPostLikeFail(String errorInfo);
        //处理视频播放返回成功
        void refreshVideoIncSuccess();

        /**
         * The play-count failure carries no message, unlike the other two failure methods.
         */
        void refreshVideoIncFail();
    }
    interface Model extends IModel{
        //获取我的作品列表
        void runnerMine(boolean isJustMe ,long userId);

        //点赞
        void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel);

        //视频播放数量增1
        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType);
    }
    /**
     * Methods here mirror the View's refresh methods in their arguments and differ only in name.
     */
    interface Listener{

        void getRunnerMineFail(String errorMoreInfo);

        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> maraPostInfoModelList);

        //处理点赞返回成功
        void getMaraPostLikeSuccess( long postId,long userThumbUpId);

        void getMaraPostLikeFail(String errorInfo);

        //处理视频播放返回成功
        void videoIncSuccess();

        void videoIncFail();
    }
}
