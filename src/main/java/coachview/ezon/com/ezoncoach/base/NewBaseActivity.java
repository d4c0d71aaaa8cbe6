/*
 * A base activity for MVP screens that adds a shared loading dialog, an optional receiver that
 * closes the screen, and a helper that shows one fragment at a time. onCreate reports app start to
 * Umeng push. initData makes the status bar transparent, creates the fragment stack and registers
 * the receiver, so the fragment helpers work only after initData has run. The loading methods can
 * be called from any thread; off the main thread they repost themselves with runOnUiThread.
 */
package coachview.ezon.com.ezoncoach.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import coachview.ezon.com.ezoncoach.dialog.LoadingDialog;
import coachview.ezon.com.ezoncoach.receiver.ClosePageReceiver;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.umeng.message.PushAgent;

import java.util.Stack;

public abstract class NewBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {


    /**
     * Created on the first showLoadings call and reused afterwards. The hide methods do nothing
     * while it is still null.
     */
    private LoadingDialog loadingDialog;
    private ClosePageReceiver closePageReceiver;
    /**
     * Holds fragments in the order they were added. It stays null until initData runs, so
     * addFragment or showThisFragment called earlier throws NullPointerException.
     */
    protected Stack<Fragment> fragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On Lollipop and above, content is laid out behind a transparent status bar. On KitKat
        // only the translucent-status flag is set, and older versions keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        fragmentList = new Stack<Fragment>();
        initReceiver();
    }

    public void showLoadings(final String tip) {
        showLoadings(tip, true);
    }

    public void showLoadings(final String tip, final boolean cancel) {
        // The dialog is touched only on the main thread. From any other thread the call is
        // reposted with the same arguments and runs this check again there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            // The cancel flag is passed on every call, not only when the dialog is first created.
            loadingDialog.cancel(cancel);
            loadingDialog.loadStatusShow(tip);
        } else
            runOnUiThread(() -> showLoadings(tip, cancel));
    }

    public void initReceiver() {

        // The default getReceiverAction returns an empty string, so no receiver is registered
        // unless a subclass overrides it to return an action.
        String action = getReceiverAction();
        if (!(TextUtils.isEmpty(action))) {
            closePageReceiver = new ClosePageReceiver() {

                @Override
                public void onClosePage() {
                    // Closing goes through closeActivity rather than finish directly, so a
                    // subclass can override what closing does.
                    closeActivity();
                }
            };
            IntentFilter intentFilter = new IntentFilter(action);
            registerReceiver(closePageReceiver, intentFilter);
        }
    }

    public void closeActivity() {
        finish();
    }

    public void detachReceiver() {
        // The receiver is null when getReceiverAction gave no action, and then there is nothing to
        // unregister.
        if (closePageReceiver != null) {
            unregisterReceiver(closePageReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver done in initReceiver and runs after the base class's
        // onDestroy.
        detachReceiver();
    }

    /**
     * These IView methods are empty here, so loading UI goes through showLoadings and hideLoadings
     * instead.
     */
    @Override
    public void showLoading() {


    }


    @Override
    public void hideLoading() {


    }


    @Override
    public void showMessage(@NonNull String message) {


    }


    @Override
    public void launchActivity(@NonNull Intent intent) {


    }


    @Override
    public void killMyself() {


    }

    /**
     * The overloads all end in showLoadings(String, boolean). No tip means an empty string, and
     * the single-String form is cancelable.
     */
    public void showLoadings() {
        showLoadings("");
    }

    public void showLoadingCanotCancel() {
        showLoadings("", false);
    }

    public void showLoadingCanotCancel(String tip) {
        showLoadings(tip, false);
    }

    public void showLoadings(boolean cancel) {
        showLoadings("", cancel);
    }

    /**
     * tip is a string resource id. An unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public void showLoadings(int tip) {
        showLoadings(getResources().getString(tip));
    }

    public void hideLoadings() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (loadingDialog != null)
                loadingDialog.loadStatusHide();
        } else
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadings();
                }
            });

    }

    /**
     * Uses the same thread handling as hideLoadings, but calls loadStatusHideForce on the dialog.
     */
    public void hideLoadingForce() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (loadingDialog != null)
                loadingDialog.loadStatusHideForce();
        } else
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingForce();
                }
            });
    }

    protected void addFragment(Fragment fragment) {
        if (fragment == null)
            return;
        // Null and fragments already present are ignored, so these helpers never add the same
        // fragment twice.
        if (!fragmentList.contains(fragment)) {
            fragmentList.add(fragment);
        }
    }

    protected void showThisFragment(int viewId, Fragment fragment, String key) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment is added to the container only the first time it is shown. Later calls just
        // change visibility and keep the existing instance.
        if (!fragmentList.contains(fragment)) {
            fragmentList.add(fragment);
            ft.add(viewId, fragment, key);
        }
        // Every other fragment in the stack is hidden, so of the tracked fragments only this one
        // stays visible.
        for (Fragment f : fragmentList) {
            if (f != fragment) {
                ft.hide(f);
            }
        }
        // commit is asynchronous and runs later on the main thread. Committing after the activity
        // has saved its state throws IllegalStateException.
        ft.show(fragment).commit();
    }

    protected String getReceiverAction() {
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
