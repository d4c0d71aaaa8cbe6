/*
 * Declares the three roles of one member cart detail screen. The view shows a member_cart or an
 * error, the model starts a fetch by cart id, and the listener carries the model's result back.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseCardZengContract
{
	//对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息

	interface View extends IView
	{
		/**
		 * The presenter reads this once, at construction, and passes it to the model as its
		 * Context.
		 */
		Activity getViewContext();

		void refreshGetChoicesSuccess(CoursePackage.member_cart memberCart);
		void refreshGetChoicesFail(String errMessage);
	}

	interface Model extends IModel
	{
		void getChoices(long memberCartId);
	}

	interface Listener
	{
		void getChoicesSuccess(CoursePackage.member_cart memberCart);
		void getChoicesFail(String errMessage);
	}
}
