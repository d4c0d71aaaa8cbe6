/*
 * Finds the three views that ShareGifFragment's @BindView fields name in the inflated layout,
 * assigns them to the fragment, and sets them back to null on unbind.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.DragView;
import coachview.ezon.com.ezoncoach.widget.EditGifVideoView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class ShareGifFragment_ViewBinding implements Unbinder {
    private ShareGifFragment target;

    @UiThread
    public ShareGifFragment_ViewBinding(ShareGifFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here instead of
        // leaving a field null.
        target.rlPicFrame = Utils.findRequiredViewAsType(source, R.id.rl_pic_frame, "field 'rlPicFrame'", EditGifVideoView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.base_video_view, "field 'mVideoView'", BaseVideoView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", DragView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGifFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.rlPicFrame = null;
        target.mVideoView = null;
        target.mViewScroll = null;
    }
}
