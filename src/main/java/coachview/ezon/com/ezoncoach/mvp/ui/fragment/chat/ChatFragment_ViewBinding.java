/*
 * Fills ChatFragment's RecyclerView, EditText and LinearLayout fields from the given source view
 * and sends clicks on parent_send to onViewClicked. unbind undoes this by clearing the fields and
 * the listener.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Keeps the send view so unbind can detach its click listener.
   */
  private View view7f090304;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has the wrong type, naming the field in
    // the message.
    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatRecycleView, "field 'mChatRecyclerView'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parent_send, "field 'mParentSend' and method 'onViewClicked'");
    target.mParentSend = Utils.castView(view, R.id.parent_send, "field 'mParentSend'", LinearLayout.class);
    view7f090304 = view;
    // DebouncingOnClickListener passes each click to onViewClicked with the clicked view.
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
    ChatFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatRecyclerView = null;
    target.mEtInput = null;
    target.mParentSend = null;

    view7f090304.setOnClickListener(null);
    view7f090304 = null;
  }
}
