/*
 * Declares the three roles of one member cart detail screen. The view shows a fetched member_cart
 * or an error message. The model starts the fetch by cart id. The listener is how the model
 * reports back.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseCardNianContract
{
	//对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息

	interface View extends IView
	{
		/**
		 * Supplies the Activity that the presenter passes to the model as its Context, read once
		 * when the presenter is built.
		 */
		Activity getViewContext();

		void refreshGetChoicesSuccess(CoursePackage.member_cart memberCart);
		void refreshGetChoicesFail(String errMessage);
	}

	//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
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
