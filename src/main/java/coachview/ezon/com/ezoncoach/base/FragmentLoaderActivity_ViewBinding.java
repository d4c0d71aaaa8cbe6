/*
 * Binds FragmentLoaderActivity's titleBar field to the view with id topbar and clears it on
 * unbind. The one-argument constructor searches the window's decor view. A missing view or one of
 * the wrong type makes the lookup throw.
 */
package coachview.ezon.com.ezoncoach.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

public class FragmentLoaderActivity_ViewBinding implements Unbinder {
    private FragmentLoaderActivity target;

    @UiThread
    public FragmentLoaderActivity_ViewBinding(FragmentLoaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FragmentLoaderActivity_ViewBinding(FragmentLoaderActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentLoaderActivity target = this.target;
        // unbind may run once only: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
