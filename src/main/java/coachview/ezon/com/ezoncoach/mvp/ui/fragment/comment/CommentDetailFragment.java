/*
 * Detail screen for a comment message. initData reads msgId and commendId from the arguments and,
 * when msgId is non-zero, asks the presenter injected by Dagger to mark that message read. A
 * failed read shows a toast and finishes the activity, and liking a comment is passed on to the
 * presenter. Most other view and listener callbacks have empty bodies, and getCommentInfo returns
 * null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.CommentViewHolder;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.di.component.DaggerCommentDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.CommentDetailModule;
import coachview.ezon.com.ezoncoach.dialog.PushupInputDialog;
import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.CommentDetailPresenter;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentDetailFragment extends NewBaseFragment<CommentDetailPresenter>
  implements CommentDetailContract.View,CommentViewHolder.OnCommentActionListener {

  @BindView(R.id.rv_comment_detail)
  RecyclerView mRvCommentDetail;


  private List<CommentInfo> commentList = new ArrayList<>();
  /**
   * Created on the first call to showInputDialog and reused after that.
   */
  private PushupInputDialog pushupInputDialog;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // getArguments must not be null. getLong returns 0 for an absent key, and a msgId of 0 is
    // taken to mean there is no message to mark read.
    mMsgId = Objects.requireNonNull(getArguments()).getLong("msgId");
    commentId = Objects.requireNonNull(getArguments()).getLong("commendId");
    if (mMsgId != 0) {
      Objects.requireNonNull(mPresenter).readMsg(mMsgId);
    }
  }
  private long mMsgId;
  private long commentId;

  /**
   * Builds the Dagger component with this fragment as the contract view in CommentDetailModule;
   * inject then fills mPresenter before initData uses it.
   */
  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerCommentDetailComponent.builder()
      .appComponent(appComponent)
      .commentDetailModule(new CommentDetailModule(this))
      .build()
      .inject(this);
  }

  @Override protected int getFragmentId() {
    return R.layout.fragment_comment_detail;
  }

  @Override public void setData(@Nullable Object data) {

  }

  @Override protected void refreshTitleBar() {
    // The left arrow finishes the host activity.
    mTitleBarOptions
      .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
      .setLeftImageResource(R.mipmap.left_icon)
      .setTitle(getString(R.string.rec_detail))
      .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()),
        R.color.login_phone_number_black));
    refreshTitleBarOptions();
  }

  @Override public Activity getViewContext() {
    return getActivity();
  }

  @Override public void refreshReadMsgSuccess() {

  }

  /**
   * msg is ignored; a fixed toast text is shown from the application context, and then the
   * activity is closed.
   */
  @Override public void refreshReadMsgFail(String msg) {
    Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "该帖子不存在！").show();
    getActivity().finish();
  }

  @Override public void itemClick(CommentInfo commentInfo) {
    
  }

  @Override public CommentInfo getCommentInfo(int position) {
    return null;
  }

  @Override public void replayComment(CommentInfo commentInfo) {
  }

  @Override public void likeComment(CommentInfo commentInfo) {
    Objects.requireNonNull(mPresenter).likeComment(commentInfo);
  }

  @Override public void onClickUser(String userName, long userId) {

  }

  @Override public void showAllReplay(CommentInfo commentInfo, int mPosition) {

  }

  @Override public void refreshGetEzonEventSuccess(List<CommentInfo> commentList) {

  }

  @Override public void refreshGetEzonEventFail(String msg) {

  }


  /**
   * One dialog instance is reused, and its hint, text and listener are replaced on each call
   * before it is shown.
   */
  private void showInputDialog(String hintText, String text,
    PushupInputDialog.OnInputListener listener) {
    if (pushupInputDialog == null) {
      pushupInputDialog = new PushupInputDialog(getActivity());
    }
    pushupInputDialog.setHintText(hintText, text);
    pushupInputDialog.setOnInputListener(listener);
    pushupInputDialog.show();
  }

  @Override protected String countPaeName() {
    return "CommentDetailFragment";
  }
}
