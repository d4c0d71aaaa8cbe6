/*
 * Shows a full-width bottom sheet with shoot and album choices, but only after the camera and
 * microphone permissions are granted. The constructor inflates the layout and wires three rows:
 * cancel only closes the sheet, while shoot and album first call the listener and then close it.
 * showPopupWindow dims the host activity to half alpha before showing, and the overridden dismiss
 * restores full alpha, so every close path, outside taps included, undoes the dimming. Each row
 * ignores taps that CheckClickUtils reports as too fast.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

public class AddPopWindow extends PopupWindow {

    private OnCheckClickListener listener;
    private View conentView;
    private Activity activity;

    /**
     * The context must be an Activity, because its window is used later for the dimming and for
     * the permission request.
     */
    public AddPopWindow(final Activity context, OnCheckClickListener listener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_add, null);
        this.activity = context;
        this.listener = listener;
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the sheet, or the back key,
        // close it through dismiss.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Color 0 is fully transparent ARGB, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popupwindow2);
        TextView cancel = (TextView) conentView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(view -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            dismiss();
        });

        LinearLayout ll_shoot = (LinearLayout) conentView.findViewById(R.id.ll_shoot);
        ll_shoot.setOnClickListener(view -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            // The listener is called before dismiss, so its callback runs while the sheet is still
            // showing and the background is still dimmed.
            listener.selectShoot();
            dismiss();
        });

        LinearLayout ll_album = (LinearLayout) conentView.findViewById(R.id.ll_album);
        ll_album.setOnClickListener(view -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            listener.selectAlbum();
            dismiss();
        });
    }


    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Permissions are requested on every call. RxPermissions emits true only when both camera
        // and audio are granted; otherwise a toast is shown and nothing opens.
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        Toasty.info(activity, activity.getString(R.string.no_open_permission)).show();
                    } else {
                        // Calling again while the sheet is shown acts as a toggle and closes it.
                        if (!this.isShowing()) {
                            // 从底部显示popupwindow
                            setBackgroundAlpha(0.5f);
                            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                        } else {
                            this.dismiss();
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // Restoring alpha here, rather than in the cancel handler, covers every path that closes
        // the window.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // The attributes object must be written back with setAttributes for the new alpha to take
        // effect. Values run from 0.0, transparent, to 1.0, opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    // 回调接口
    public interface OnCheckClickListener {
        void selectShoot();

        void selectAlbum();
    }
}
