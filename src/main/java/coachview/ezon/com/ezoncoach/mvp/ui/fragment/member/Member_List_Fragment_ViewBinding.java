/*
 * Binds Member_List_Fragment's pull-to-refresh layout and RecyclerView by id from its root view,
 * and throws if either is missing or has another type. unbind clears both fields again and can
 * succeed once per binding: it releases target first, so a second call throws
 * IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

/**
 * ================================================
 * Description: 会员列表界面 ViewBinding
 * ================================================
 */
public class Member_List_Fragment_ViewBinding implements Unbinder {
  private Member_List_Fragment target;

  @UiThread
  public Member_List_Fragment_ViewBinding(Member_List_Fragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mFuli_rv = Utils.findRequiredViewAsType(source, R.id.fuli_rv, "field 'mFuli_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Member_List_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mFuli_rv = null;
  }
}
