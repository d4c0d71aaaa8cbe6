/*
 * Binds the comment screen's image, three rating bars, text field and send button into the
 * fragment's fields. The button is wired through a debouncing listener to the no-argument
 * onViewClicked. unbind() nulls those fields, removes the listener, and throws if called a second
 * time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class SendCommentFragmentFragment_ViewBinding implements Unbinder {
    private SendCommentFragmentFragment target;

    private View viewBtnSendComment;

    @UiThread
    public SendCommentFragmentFragment_ViewBinding(final SendCommentFragmentFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class, so the
        // layout must declare all six.
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.srbAccuracy = Utils.findRequiredViewAsType(source, R.id.srb_accuracy, "field 'srbAccuracy'", SimpleRatingBar.class);
        target.srbSpeed = Utils.findRequiredViewAsType(source, R.id.srb_speed, "field 'srbSpeed'", SimpleRatingBar.class);
        target.srbManner = Utils.findRequiredViewAsType(source, R.id.srb_manner, "field 'srbManner'", SimpleRatingBar.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onViewClicked'");
        target.btnSendComment = Utils.castView(view, R.id.btn_send_comment, "field 'btnSendComment'", TextView.class);
        viewBtnSendComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the overload without a view argument; the fragment has a single clickable,
                // so no dispatch by view is needed.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCommentFragmentFragment target = this.target;
        // target is nulled right after this check, so any repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivImg = null;
        target.srbAccuracy = null;
        target.srbSpeed = null;
        target.srbManner = null;
        target.etComment = null;
        target.btnSendComment = null;

        // Removes the listener that captures the fragment, so the button no longer leads back to
        // it.
        viewBtnSendComment.setOnClickListener(null);
        viewBtnSendComment = null;
    }
}
