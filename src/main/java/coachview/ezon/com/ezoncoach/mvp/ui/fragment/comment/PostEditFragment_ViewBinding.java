/*
 * Connects PostEditFragment's fields to the views of its inflated layout and later disconnects
 * them. The constructor looks up each id in the source view and writes the result into a target
 * field. For twelve text views it also keeps its own reference and installs a listener that
 * forwards the tap to target.onViewClicked. unbind reverses both steps and may run only once per
 * binding. The @UiThread annotation on the constructor means binding is expected on the main
 * thread.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class PostEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is what marks the bindings as already
   * cleared.
   */
  private PostEditFragment target;

  /**
   * Each ClickView field keeps the view that received a listener, so unbind can detach it after
   * the fragment's own fields have been nulled.
   */
  private View skiingClickView;

  private View triathlonClickView;

  private View cyclingClickView;

  private View tijiaoClickView;

  private View zhongkaotiyuClickView;

  private View xiaoxueticeClickView;

  private View runningClickView;

  private View waterClickView;

  private View ballClickView;

  private View physicalClickView;

  private View clibClickView;

  private View otherClickView;

  @UiThread
  public PostEditFragment_ViewBinding(final PostEditFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. The view is first found untyped, so the same instance can
    // both be cast into a fragment field and be given a listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.mEtPostText = Utils.findRequiredViewAsType(source, R.id.et_post_text, "field 'mEtPostText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    // The description names both the field and onViewClicked, so an error for a missing tv_skiing
    // reports that both bindings need it.
    view = Utils.findRequiredView(source, R.id.tv_skiing, "field 'mTvSkiing' and method 'onViewClicked'");
    target.mTvSkiing = Utils.castView(view, R.id.tv_skiing, "field 'mTvSkiing'", TextView.class);
    skiingClickView = view;
    // All twelve listeners call the same onViewClicked with the tapped view, so the view passed in
    // is the only thing that tells the categories apart. DebouncingOnClickListener ignores further
    // taps until the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_triathlon, "field 'mTvTriathlon' and method 'onViewClicked'");
    target.mTvTriathlon = Utils.castView(view, R.id.tv_triathlon, "field 'mTvTriathlon'", TextView.class);
    triathlonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cycling, "field 'mTvCycling' and method 'onViewClicked'");
    target.mTvCycling = Utils.castView(view, R.id.tv_cycling, "field 'mTvCycling'", TextView.class);
    cyclingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the category views, with the same debounced forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'mTvTijiao' and method 'onViewClicked'");
    target.mTvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'mTvTijiao'", TextView.class);
    tijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongkaotiyu, "field 'mTvZhongkaotiyu' and method 'onViewClicked'");
    target.mTvZhongkaotiyu = Utils.castView(view, R.id.tv_zhongkaotiyu, "field 'mTvZhongkaotiyu'", TextView.class);
    zhongkaotiyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoxuetice, "field 'mTvXiaoxuetice' and method 'onViewClicked'");
    target.mTvXiaoxuetice = Utils.castView(view, R.id.tv_xiaoxuetice, "field 'mTvXiaoxuetice'", TextView.class);
    xiaoxueticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_running, "field 'mTvRunning' and method 'onViewClicked'");
    target.mTvRunning = Utils.castView(view, R.id.tv_running, "field 'mTvRunning'", TextView.class);
    runningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water, "field 'mTvWater' and method 'onViewClicked'");
    target.mTvWater = Utils.castView(view, R.id.tv_water, "field 'mTvWater'", TextView.class);
    waterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ball, "field 'mTvBall' and method 'onViewClicked'");
    target.mTvBall = Utils.castView(view, R.id.tv_ball, "field 'mTvBall'", TextView.class);
    ballClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical, "field 'mTvPhysical' and method 'onViewClicked'");
    target.mTvPhysical = Utils.castView(view, R.id.tv_physical, "field 'mTvPhysical'", TextView.class);
    physicalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clib, "field 'mTvClib' and method 'onViewClicked'");
    target.mTvClib = Utils.castView(view, R.id.tv_clib, "field 'mTvClib'", TextView.class);
    clibClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onViewClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_size and cb_no_download are bound without listeners. For that reason they have no
    // ClickView field and nothing to detach in unbind.
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mCbNoDownload = Utils.findRequiredViewAsType(source, R.id.cb_no_download, "field 'mCbNoDownload'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other write. A second
    // call then reaches the null check and throws instead of clearing twice.
    PostEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the old view tree means any fragment code that reads
    // these fields after unbind sees null.
    target.mEtPostText = null;
    target.mRecyclerView = null;
    target.mTvSelect = null;
    target.mTvSkiing = null;
    target.mTvTriathlon = null;
    target.mTvCycling = null;
    target.mTvTijiao = null;
    target.mTvZhongkaotiyu = null;
    target.mTvXiaoxuetice = null;
    target.mTvRunning = null;
    target.mTvWater = null;
    target.mTvBall = null;
    target.mTvPhysical = null;
    target.mTvClib = null;
    target.mTvOther = null;
    target.mTvSize = null;
    target.mCbNoDownload = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the fragment. The ClickView fields cannot be null here, because the constructor
    // either set all of them or threw.
    skiingClickView.setOnClickListener(null);
    skiingClickView = null;
    triathlonClickView.setOnClickListener(null);
    triathlonClickView = null;
    cyclingClickView.setOnClickListener(null);
    cyclingClickView = null;
    tijiaoClickView.setOnClickListener(null);
    tijiaoClickView = null;
    zhongkaotiyuClickView.setOnClickListener(null);
    zhongkaotiyuClickView = null;
    xiaoxueticeClickView.setOnClickListener(null);
    xiaoxueticeClickView = null;
    runningClickView.setOnClickListener(null);
    runningClickView = null;
    waterClickView.setOnClickListener(null);
    waterClickView = null;
    ballClickView.setOnClickListener(null);
    ballClickView = null;
    physicalClickView.setOnClickListener(null);
    physicalClickView = null;
    clibClickView.setOnClickListener(null);
    clibClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
  }
}
