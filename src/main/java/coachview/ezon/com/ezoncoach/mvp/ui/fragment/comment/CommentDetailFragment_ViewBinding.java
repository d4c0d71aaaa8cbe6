/*
 * Binds the comment-detail RecyclerView into CommentDetailFragment with ButterKnife and nulls it
 * again in unbind.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CommentDetailFragment_ViewBinding implements Unbinder {
  private CommentDetailFragment target;

  @UiThread
  public CommentDetailFragment_ViewBinding(CommentDetailFragment target, View source) {
    this.target = target;

    // Throws if rv_comment_detail is missing from the layout or is not a RecyclerView.
    target.mRvCommentDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_detail, "field 'mRvCommentDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommentDetail = null;
  }
}
