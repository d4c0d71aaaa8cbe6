/*
 * Wires EpNotifyPopup to its layout: each annotated field is looked up by id and cast to its
 * declared type, and the receive, close and delete views get debouncing click listeners that all
 * call the popup's single onViewClicked with the tapped view. References to those three views are
 * kept so unbind can detach their listeners; unbind also nulls each field and refuses to run a
 * second time.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;

public class EpNotifyPopup_ViewBinding implements Unbinder {

    private EpNotifyPopup target;
    /**
     * Only views with an attached listener get a field here, so unbind can clear that listener;
     * plain views need no reference.
     */
    private View receiveView;
    private View closeView;
    private View delNotifyView;

    @UiThread
    public EpNotifyPopup_ViewBinding(final EpNotifyPopup target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an exception naming the field when the id is absent, so a layout
        // without this view stops binding at this point.
        view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
        target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", FrameLayout.class);
        receiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on so onViewClicked can tell by its id which of
                // the three buttons fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so a typed lookup is enough and no reference is kept.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        target.tvNotifyScope = Utils.findRequiredViewAsType(source, R.id.tv_notify_scope, "field 'tvNotifyScope'", TextView.class);
        target.tvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tvNotifyContent'", TextView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CustomJzvdStd.class);
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_del_notify, "field 'btnDelNotify' and method 'onViewClicked'");
        target.btnDelNotify = Utils.castView(view, R.id.btn_del_notify, "field 'btnDelNotify'", RelativeLayout.class);
        delNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EpNotifyPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target right after the check means a repeated call throws instead of clearing
        // the fields twice.
        this.target = null;

        target.btnReceive = null;
        target.btnClose = null;
        target.tvUsername = null;
        target.tvTime = null;
        target.rivImg = null;
        target.tvNotifyTitle = null;
        target.tvNotifyScope = null;
        target.tvNotifyContent = null;
        target.videoPlayer = null;
        target.tvReceiveNum = null;
        target.btnDelNotify = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the popup.
        receiveView.setOnClickListener(null);
        receiveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        delNotifyView.setOnClickListener(null);
        delNotifyView = null;
    }
}
