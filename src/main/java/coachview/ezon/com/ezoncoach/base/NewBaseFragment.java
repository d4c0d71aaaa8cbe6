/*
 * Base fragment for MVP screens that inflates a layout id supplied by the subclass, sets up
 * back-key handling and reports page start and end to StatService when the subclass gives a
 * non-empty page name. onAttach creates the dialog holder and a main-looper Handler. initView then
 * inflates the layout, sets key handling and registers an optional broadcast receiver that
 * finishes the host activity. onDestroy ends the page statistic and unregisters that receiver.
 * Loading-dialog calls go to the host activity when it is a NewBaseActivity and otherwise to a
 * private DialogHolder that moves each dialog operation onto the main thread; the title bar is
 * refreshed in initData and on every onResume.
 */
package coachview.ezon.com.ezoncoach.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import coachview.ezon.com.ezoncoach.dialog.LoadingDialog;
import coachview.ezon.com.ezoncoach.receiver.ClosePageReceiver;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

import com.baidu.mobstat.StatService;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import java.util.Objects;

public abstract class NewBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {
    /**
     * Extra key under which showActivity nests the passed Bundle, so the started activity must
     * read the Bundle back with this same key.
     */
    private String KEY_BUNDLE = "key_bundle";
    /**
     * 标题栏
     */
    protected TitleBar.Options mTitleBarOptions = new TitleBar.Options();

    /**
     * Created in onAttach, so it is null until the fragment is first attached.
     */
    private DialogHolder dialogHolder;
    /**
     * Also created in onAttach; hideLoadingDelay checks it for null because a call made before
     * attach has no Handler to post to.
     */
    private Handler mHandler;

    /**
     * Set only by setOnTopbarBuildCallback and read only by refreshTitleBarOptions.
     */
    private OnTopbarBuildCallback topbarBuildCallback;
    /**
     * Non-null exactly while a receiver is registered; detachReceiver uses null as the "nothing
     * registered" marker.
     */
    private ClosePageReceiver closePageReceiver;

    /**
     * Receives the fragment's TitleBar.Options each time refreshTitleBarOptions runs with a
     * callback set.
     */
    public interface OnTopbarBuildCallback {

        public abstract void setTitleBarOptions(TitleBar.Options options);
    }

    /**
     * 是否可以使用屏幕物理按键返回键，默认true
     */
    protected boolean canBackPress = true;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view returned from initView is attached by the caller;
        // container only supplies layout parameters.
        View view = inflater.inflate(getFragmentId(), container, false);
            // With back press disabled, the root view is made focusable and given focus so its key
            // listener actually receives key events.
            if (!canBackPress) {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Returns true, consuming the event, only for a back-key ACTION_UP; every other
                // key event returns false and is left to normal handling.
                view.setOnKeyListener((v, keyCode, event) -> event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK);
            } else {
                // 屏幕返回键监听事件
                initOnKey(view);
            }
        // Runs on every view creation; initReceiver detaches any earlier receiver first, so a
        // re-created view does not register a second one.
        initReceiver();
        // An empty or null page name skips the statistic; onDestroy uses the same check, so
        // onPageEnd is only sent for pages that could have sent onPageStart.
        if (!TextUtils.isEmpty(countPaeName())){
            StatService.onPageStart(getActivity(), countPaeName());
        }
        return view;
    }

    /**
     * 获取Fragment视图ID
     */
    protected abstract int getFragmentId();

    /**
     * Hook called from initView only when canBackPress is true; the default does nothing, and
     * subclasses attach their own key handling to the given view here.
     */
    protected void initOnKey(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dialogHolder = new DialogHolder();
        // Bound to the context's main looper, so runnables posted by hideLoadingDelay run on the
        // UI thread whatever thread scheduled them.
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(countPaeName())){
            StatService.onPageEnd(getActivity(), countPaeName());
        }
        // Unregistering goes through the activity, so the fragment must still have its activity
        // here whenever a receiver is registered.
        detachReceiver();
    }

    /**
     * Page name used for StatService onPageStart and onPageEnd; returning empty or null turns the
     * reporting off.
     */
    protected abstract String countPaeName();

    /**
     * Registers a ClosePageReceiver on the activity for the action from getReceiverAction; when
     * onClosePage fires, the host activity is finished. An empty action leaves nothing registered.
     */
    public void initReceiver() {
        detachReceiver();
        String action = getReceiverAction();
        if (!TextUtils.isEmpty(action)) {
            closePageReceiver = new ClosePageReceiver() {
                @Override
                public void onClosePage() {
                    getActivity().finish();
                }
            };
            IntentFilter intentFilter = new IntentFilter(action);
            Objects.requireNonNull(getActivity()).registerReceiver(closePageReceiver, intentFilter);
        }
    }

    public void detachReceiver() {
        if (closePageReceiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(closePageReceiver);
            closePageReceiver = null;
        }
    }

    /**
     * The default empty action means no close-page receiver; subclasses override this to opt in.
     */
    protected String getReceiverAction() {
        return "";
    }

    /**
     * Default reports the key as not handled.
     */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected void sendBroadcast(Intent intent) {
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * Example: showActivity(X.class, null) starts X with no extra, while a non-null bundle is
     * stored whole under KEY_BUNDLE rather than merged into the intent's own extras.
     */
    protected void showActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra(KEY_BUNDLE, bundle);
        }
        Objects.requireNonNull(getActivity()).startActivity(intent);
    }

    /**
     * 刷新标题栏
     */
    protected abstract void refreshTitleBar();

    /**
     * Only one callback is kept: a later call replaces the earlier one, and null switches
     * title-bar forwarding off.
     */
    public void setOnTopbarBuildCallback(OnTopbarBuildCallback topbarBuildCallback) {
        this.topbarBuildCallback = topbarBuildCallback;
    }

    /**
     * Hands over the fragment's own mTitleBarOptions object, so subclasses fill that object first
     * and then call this to push it to the callback.
     */
    protected void refreshTitleBarOptions() {
        if (topbarBuildCallback != null) {
            topbarBuildCallback.setTitleBarOptions(mTitleBarOptions);
        }
    }

    /**
     * When the fragment has no activity the runnable is dropped, so a DialogHolder call made off
     * the main thread after detach has no effect.
     */
    public void runOnUiThread(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Each loading method prefers a NewBaseActivity host, so the fragment and its activity share
     * one loading dialog; other hosts use this fragment's DialogHolder.
     */
    protected void showLoadings(String message) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showLoadings(message);
        } else {
            dialogHolder.showLoading(message);
        }
    }

    protected void showLoadings() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showLoadings();
        } else {
            dialogHolder.showLoading();
        }
    }

    protected void showLoadingCanotCancel(String message) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showLoadingCanotCancel(message);
        } else {
            dialogHolder.showLoadingCannotCancel(message);
        }
    }

    protected void showLoadingCanotCancel() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showLoadingCanotCancel();
        } else {
            dialogHolder.showLoadingCannotCancel();
        }
    }

    protected void showLoadings(int messageId) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showLoadings(messageId);
        } else {
            dialogHolder.showLoading(messageId);
        }
    }

    /**
     * On a NewBaseActivity host this calls the activity's hideLoadingForce, the same call
     * hideLoadingForce makes; only the DialogHolder path uses the non-forced hide.
     */
    protected void hideLoadings() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).hideLoadingForce();
        } else {
            dialogHolder.hideLoading();
        }
    }

    protected void hideLoadingForce() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).hideLoadingForce();
        } else {
            dialogHolder.hideLoadingForce();
        }
    }

    /**
     * Example: hideLoadingDelay(500) posts hideLoadings to run 500 ms later on the main looper; if
     * called before onAttach, nothing is scheduled.
     */
    protected void hideLoadingDelay(long delayMillis) {
        if(mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadings();
                }
            }, delayMillis);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar is refreshed once when data is first set up and again on every onResume
        // below.
        refreshTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitleBar();
    }

    /**
     * IView callbacks are left empty here, apart from showLoading and hideLoading, which route to
     * this class's loading helpers.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        showLoadings();
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void killMyself() {
    }

    /**
     * Holds at most one LoadingDialog, created lazily for the current activity on the first show
     * and reused afterwards. Each method re-posts itself through runOnUiThread when it is called
     * off the main thread.
     */
    private class DialogHolder {

        private LoadingDialog loadingDialog;

        protected void showLoading(final String message) {
            // Comparing the current looper with the main looper detects whether this call is
            // already on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.loadStatusShow(message);

            } else {
                runOnUiThread(() -> showLoading(message));
            }
        }

        private void showLoading(int messageId) {
            // Resolves the resource id to text through the fragment's resources, then shows it
            // like any other message.
            String msg = getResources().getString(messageId);
            showLoading(msg);
        }

        private void showLoading() {
            // With no message, the dialog is shown with an empty string.
            showLoading("");
        }

        private void showLoadingCannotCancel() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.cancel(false);
                loadingDialog.loadStatusShow("");

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingCannotCancel();
                    }
                });
            }
        }

        private void showLoadingCannotCancel(final String message) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.cancel(false);
                loadingDialog.loadStatusShow(message);

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingCannotCancel(message);
                    }
                });
            }
        }

        protected void hideLoading() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A null dialog means nothing has been shown yet, so the hide does nothing.
                if (loadingDialog != null) {
                    loadingDialog.loadStatusHide();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        }

        public void hideLoadingForce() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (loadingDialog != null) {
                    // The forced variant calls loadStatusHideForce instead of loadStatusHide on
                    // the same dialog.
                    loadingDialog.loadStatusHideForce();
                }
            } else {
                runOnUiThread(() -> hideLoadingForce());
            }
        }
    }
}
