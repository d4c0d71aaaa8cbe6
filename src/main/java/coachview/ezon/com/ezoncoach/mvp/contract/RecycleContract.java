/*
 * Declares the View and Model roles for a screen whose View reports granted permissions and
 * exposes its Activity. The Model declares no methods, and no Listener is defined.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RecycleContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void onPermissionGrantedSuccess();
        Activity  getViewContext();
    }

    interface Model extends IModel {

    }
}
