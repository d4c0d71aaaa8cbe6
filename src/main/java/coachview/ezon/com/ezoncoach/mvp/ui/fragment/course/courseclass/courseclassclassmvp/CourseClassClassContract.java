/*
 * Groups the three roles of one course-detail request. The Model starts the request, the Listener
 * (the presenter) receives its outcome, and the View shows it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseClassClassContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView{

        /**
         * @return 请随时从此处获取上下文
         */
        Activity getViewContext();

        /**
         * Receives the parsed course message after a successful response.
         */
        void refreshGetChoicesSuccess(CoursePackage.course response);

        /**
         * Receives the message to show. It can be an empty string when the reply could not be
         * parsed.
         */
        void refreshGetChoicesFail(String message);

    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,如是否使用缓存
    interface Model extends IModel {

        /**
         * Returns nothing, because results arrive later through the Listener that was registered
         * with the model.
         */
        void getChoices(long courseId);


    }

    interface Listener{

        /**
         * Called by the model with the decoded course message.
         */
        void getChoicesSuccess(CoursePackage.course response);

        void getChoicesFail(String message);

    }

}
