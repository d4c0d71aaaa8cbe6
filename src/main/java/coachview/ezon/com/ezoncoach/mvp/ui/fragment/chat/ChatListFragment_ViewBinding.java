/*
 * Binds the refresh layout and the slide list of a ChatListFragment: the constructor looks both up
 * by id in the given root view and assigns them to the fragment's fields, throwing if either is
 * absent or of the wrong type, and unbind clears them again.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.yydcdut.sdlv.SlideAndDragListView;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mSdlvChat = Utils.findRequiredViewAsType(source, R.id.sdlv, "field 'mSdlvChat'", SlideAndDragListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    // Unbinding is one-shot: the target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mSdlvChat = null;
  }
}
