/*
 * Presenter for the information screen that sends two requests to InformationModel, a message
 * count and a mark-all-read for one message type, and passes each outcome to the view. It
 * registers itself with the model as listener in its constructor, so every result comes back
 * through the four reponse methods. Each callback is dropped when the view reference is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class InformationPresenter extends BasePresenter<InformationModel, InformationContract.View>
        implements InformationContract.Listener{

    @Inject
    public InformationPresenter(InformationModel model, InformationContract.View rootView) {
        super(model, rootView);
        // mRootView must already be set by the super constructor; this call wires the presenter in
        // as the listener for all model callbacks.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /***
     * P层调用model进行，消息数量请求处理
     */
    public void getMessageCount(boolean isExpert){
        mModel.requestMessageCount(isExpert);
    }

    /***
     * P层调用model进行,消息全部已登类型更新
     * @param msgType -- 消息类型
     */
    public void readMessageAll(EnumerationFile.RelatedToMeMsgType msgType){
        // The result is reported asynchronously through reponseReadMsgAllSuccess or
        // reponseReadMsgAllFail.
        mModel.readMsgAll(msgType);
    }


    @Override
    public void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse response) {
        if (mRootView !=null) {
            mRootView.refreshMessageCountSuccess(response);
        }
    }

    @Override
    public void reponseMessageCountFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshMessageCountFail(msg);
        }
    }

    /**
     * The success callback carries the message type back, so the view can tell which category was
     * marked read.
     */
    @Override
    public void reponseReadMsgAllSuccess(EnumerationFile.RelatedToMeMsgType msgType) {
        if (mRootView !=null) {
            mRootView.refreshReadMsgAllSuccess(msgType);
        }
    }

    @Override
    public void reponseReadMsgAllFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshReadMsgAllFail(msg);
        }
    }
}
