/*
 * Butter Knife binding for WebActivity: the constructor finds each required view under a root and
 * assigns it to the activity's fields, and unbind clears those fields again. Binding fails at once
 * if an id is missing or has the wrong view type.
 */
package coachview.ezon.com.ezoncoach.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public WebActivity_ViewBinding(WebActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View root) {
        this.target = target;

        // findRequiredViewAsType throws with the field name in the message when the view is absent
        // or not of the given class.
        target.webview = Utils.findRequiredViewAsType(root, R.id.webview, "field 'webview'", UnRefreshCtrlbarWebView.class);
        target.titleBar = Utils.findRequiredViewAsType(root, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rrlCard = Utils.findRequiredViewAsType(root, R.id.rrl_card, "field 'rrlCard'", RoundRectLayout.class);
        target.tvDescroption = Utils.findRequiredViewAsType(root, R.id.tv_description, "field 'tvDescroption'", TextView.class);
        target.ivAvator = Utils.findRequiredViewAsType(root, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(root, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(root, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(root, R.id.iv_icon, "field 'ivIcon'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.webview = null;
        target.titleBar = null;
        target.rrlCard = null;
        target.tvDescroption = null;
        target.ivAvator = null;
        target.tvName = null;
        target.ivQrCode = null;
        target.ivIcon = null;

    }
}
