/*
 * Binds nine views of a ChatPersonDetailFragment by id and wires up its events. Clicks on the
 * report row and the consult button go to onViewClicked, and check changes on both switches go to
 * onViewChecked. The four views with listeners are also kept in view7f… fields, so that unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class ChatPersonDetailFragment_ViewBinding implements Unbinder {
  private ChatPersonDetailFragment target;

  /**
   * Kept only so that unbind can remove this view's listener once the fragment's own field has
   * been set to null.
   */
  private View view7f090373;

  private View view7f090418;

  private View view7f09041b;

  private View view7f0900b8;

  @UiThread
  public ChatPersonDetailFragment_ViewBinding(final ChatPersonDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'mRlReport' and method 'onViewClicked'");
    target.mRlReport = Utils.castView(view, R.id.rl_report, "field 'mRlReport'", RelativeLayout.class);
    view7f090373 = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_black_list, "field 'mSwitchBlackList' and method 'onViewChecked'");
    target.mSwitchBlackList = Utils.castView(view, R.id.switch_black_list, "field 'mSwitchBlackList'", Switch.class);
    view7f090418 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_top, "field 'mSwitchTop' and method 'onViewChecked'");
    target.mSwitchTop = Utils.castView(view, R.id.switch_top, "field 'mSwitchTop'", Switch.class);
    view7f09041b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_consult, "field 'mBtnConsult' and method 'onViewClicked'");
    target.mBtnConsult = Utils.castView(view, R.id.button_consult, "field 'mBtnConsult'", Button.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only display data, so they get no listener and no saved reference.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mIvRecon = Utils.findRequiredViewAsType(source, R.id.iv_recon, "field 'mIvRecon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvExpertLabel = Utils.findRequiredViewAsType(source, R.id.tv_expert_label, "field 'mTvExpertLabel'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPersonDetailFragment target = this.target;
    // One-shot: clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlReport = null;
    target.mSwitchBlackList = null;
    target.mSwitchTop = null;
    target.mBtnConsult = null;
    target.mIvPhoto = null;
    target.mIvRecon = null;
    target.mTvName = null;
    target.mTvExpertLabel = null;
    target.mTvContent = null;

    // Listeners are removed from the saved views so that they stop holding and calling the
    // fragment; the casts mirror the switch listeners set in the constructor.
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    ((CompoundButton) view7f090418).setOnCheckedChangeListener(null);
    view7f090418 = null;
    ((CompoundButton) view7f09041b).setOnCheckedChangeListener(null);
    view7f09041b = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
