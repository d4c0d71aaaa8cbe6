/*
 * Declares the three roles for a choice list screen. The Model fetches the list from an
 * updateTime, the Listener receives its parsed response or an error string, and the View has a
 * matching refresh method for each outcome.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 精彩Contract类
 *
 */
public interface WonderfuleContract {
    //view作为接口在IView中包含了Activity或者Fragment中的initData,showLoading()等
    //在合约接口中内部定义
    //最后获取(删除，修改，新增反正什么操作都行，接口随便随)的数据也在其内部定义
    interface View extends IView{
        //得到精彩列表的context
        Activity getViewContext();

        //处理即时刷新返回成功
        void refreshGetChoicesSuccess(EzonZld.GetChoiceListResponse list);

        //处理即时刷新返回失败
        void refreshGetChoicesFail(String errorInfo);

    }
    //MVP架构中的Model部分
    interface Model extends IModel{
        //获取精彩列表
        void getChoices(long updateTime);
    }
    /**
     * Receives the Model's outcome; each method pairs with a View refresh method that takes the
     * same argument.
     */
    interface Listener{
        //处理获取精彩列表返回成功
        void getChoicesSuccess(EzonZld.GetChoiceListResponse list);
        //处理获取精彩列表返回失败
        void getChoicesFail(String errorInfo);
    }
}
