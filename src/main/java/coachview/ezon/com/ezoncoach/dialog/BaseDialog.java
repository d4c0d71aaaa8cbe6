/*
 * Base for the app's dialogs. onCreate asks the subclass for its view, binds ButterKnife fields,
 * runs the onInitView hook, installs the view and then runs onFillView. show() sizes the window to
 * the screen width minus a side margin, and subclasses can override it to call one of the other
 * sizing helpers, which each rewrite the window's layout params. Clicks on views registered
 * through setClickable arrive at onClick, which subclasses override.
 */
package coachview.ezon.com.ezoncoach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context context;

    protected View dialogView;

    public BaseDialog(Context context) {
        // Uses the app's default dialog theme when no theme is given.
        this(context, R.style.dialog_style);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound before onInitView runs, so the hook can use them, and onFillView runs
        // only once the content view is set.
        dialogView = onInflateView(LayoutInflater.from(context));
        ButterKnife.bind(this, dialogView);
        onInitView(dialogView);
        setContentView(dialogView);
        onFillView();
    }

    //显示dialog时设置内容区域布局大小，重写此方法可自定义
    public void show() {
        super.show();
        // The size is applied after super.show() so these layout params are the ones the shown
        // window ends up with.
        setHPadingContent(R.dimen.dp20);
    }

    /**
     * 设置Dialog的宽度为全屏，并且左右有边距
     * 例如：一个Dialog全屏，就是用这个方法，但是如果屏幕宽度足够多，那么，Dialog的左右边均有多余空间，看起来不美观，所以通过此方法控制左右边距
     *
     * @param padingHResId 左右边距大小，资源id
     */
    protected void setHPadingContent(int padingHResId) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // getDimension returns pixels and the cast truncates, so with a 1080px screen and dp20 at
        // 60px the width is 1080 - 120 = 960, and the height wraps the content.
        lp.width = (int) (DeviceUtils.getScreenWidth(context) - (context.getResources().getDimension(padingHResId) * 2));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    //设置宽高内容区域跟随子View大小
    protected void setWarpContent() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置Dialog的宽度和高度为有边距的全屏：宽度减去30dp，高度减去50dp
     */
    protected void setPaddingFullContent() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike setHPadingContent, the dp30 margin is taken off the width once rather than
        // doubled, and dp50 is taken off the height.
        lp.width = (int) (DeviceUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp30));
        lp.height = (int) (DeviceUtils.getScreenHeigth(context) - context.getResources().getDimension(R.dimen.dp50));
        dialogWindow.setAttributes(lp);
    }

    //设置宽高内容区域跟随父空间大小
    protected void setFullContent() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    //设置不同的子view为可点击事件点元素
    protected void setClickable(View dialogView, int... ids) {
        // An id that is not found in dialogView is skipped without any error.
        for (int index = 0; index < ids.length; index++) {
            View view = dialogView.findViewById(ids[index]);
            if (null != view)
                view.setOnClickListener(this);
        }
    }

    //设置布局
    protected abstract View onInflateView(LayoutInflater inflater);

    //初始化View
    protected void onInitView(View dialogView) {}

    //填入数据
    protected void onFillView() {}

    //回收资源
    protected void recycleDialog() {}

    /**
     * Does nothing by default, so views registered with setClickable do nothing until a subclass
     * overrides this.
     */
    @Override
    public void onClick(View view) {}
}
