/*
 * Fragment that shows a user's runner thoughts in a RecyclerView, each row with an avatar, text
 * and an inline video player. initData reads the userId argument, builds the list and asks the
 * presenter for data. The presenter answers through the contract callbacks, which refill mList,
 * refresh the adapter and notify updateListener. A userId of 0 loads with the flag set to true and
 * skips getUserInfo; refreshUserData and onActivityResult repeat the same branch. videoStart
 * records the playing row in palyIndex so that startVideo can later resume that row at a given
 * position through a payload update.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerPersonHomeComponent;
import coachview.ezon.com.ezoncoach.di.module.PersonHomeModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Lists a user's runner thoughts, each with a video, and reports load results to updateListener so
 * the host can update its own state.
 */
public class PersonHomeFragment extends NewBaseFragment<PersonHomePresenter> implements PersonHomeContract.View, CustomJzvdStd.VideoStartListener {

  @BindView(R.id.rv_person_home)
  RecyclerView recyclerView;
  /**
   * Optional host callback. Every use is null-checked, so leaving it unset only skips the
   * notifications.
   */
  private UpdatePersonHomeListener updateListener;
  /**
   * Read from the arguments in initData. A value of 0 sends every load down the flag-true branch
   * and skips the user-info request.
   */
  private long userId;
  private static final int REQUEST_DELETE_CODE = 100;
  /**
   * Handed to the adapter in initData and refilled in place rather than replaced, so
   * notifyDataSetChanged sees the new rows.
   */
  private List<Race.RunnerThoughtModel> mList = new ArrayList<>();
  /**
   * Index in mList of the row whose video last started. It starts at 0, and startVideo targets
   * this row.
   */
  private int palyIndex = 0;

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerPersonHomeComponent
        .builder()
        .appComponent(appComponent)
        .personHomeModule(new PersonHomeModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected int getFragmentId() {
    return R.layout.fragment_person_home;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // getArguments() must be non-null here. newInstance always sets it, so creating the fragment
    // any other way fails at this line.
    userId = getArguments().getLong("userId");
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(getActivity().getDrawable(R.drawable.bg_divider));
    recyclerView.addItemDecoration(itemDecoration);
    // A single layout type is used: every row is inflated from layout_item_person_home_page and
    // bound by a PersonHomeViewHolder.
    SimpleRecycleViewAdapter<Race.RunnerThoughtModel> adapter = new SimpleRecycleViewAdapter<>(mList, new BaseRecycleViewHolderFactory<Race.RunnerThoughtModel>() {
      @NotNull
      @Override
      public BaseRecycleViewHolder createViewHolder(@NotNull View viewRoot, int type) {
        return new PersonHomeViewHolder(viewRoot);
      }

      @Override
      public int layoutId(int type) {
        return R.layout.layout_item_person_home_page;
      }
    });
    recyclerView.setAdapter(adapter);
    // Example: newInstance(42) requests user info for 42 and runner thoughts with the flag false,
    // while newInstance(0) requests only runner thoughts with the flag true.
    if (userId != 0) {
      mPresenter.getUserInfo(userId);
      mPresenter.getRunnerMien(false, userId);
    } else {
      mPresenter.getRunnerMien(true, userId);
    }
  }

  /**
   * Lets the host reload with the same branch as initData, without rebuilding the list or the
   * adapter.
   */
  public void refreshUserData() {
    if (userId != 0) {
      mPresenter.getUserInfo(userId);
      mPresenter.getRunnerMien(false, userId);
    } else {
      mPresenter.getRunnerMien(true, userId);
    }
  }

  @Override
  protected String countPaeName() {
    return "PersonHomeFragment";
  }

  @Override
  protected void refreshTitleBar() {

  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public Activity getViewContext() {
    return getActivity();
  }


  @Override
  public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> models) {
    mList.clear();
    if (!models.isEmpty()) {
      mList.addAll(models);
    }
    recyclerView.getAdapter().notifyDataSetChanged();
    if (updateListener != null) {
      updateListener.refreshRunnerMien();
    }
  }

  @Override
  public void refreshGetRunnerMineFail(String error) {
    // requireNonNull throws if the fragment is detached when the failure arrives. The listener is
    // told on failure too, so the host hears back after every load attempt.
    Toasty.error(Objects.requireNonNull(getActivity()), error).show();
    if (updateListener != null) {
      updateListener.refreshRunnerMien();
    }
  }

  @Override
  public void refreshGetUserInfoSuccess(User.GetUserInfoByUserIdResponse response) {
    if (updateListener != null) {
      updateListener.refreshUpdatePersonInfo(response);
    }
  }

  /**
   * A failed user-info load is dropped, and the host is not notified.
   */
  @Override
  public void refreshGetUserInfoFail(String error) {

  }

  private class PersonHomeViewHolder extends BaseRecycleViewHolder<Race.RunnerThoughtModel> {

    private View itemView;
    private ImageView ivAvator;
    private TextView tvUserName;
    private TextView tvTime;
    private TextView tvContent;
    private CustomJzvdStd videoPlayer;
    private CardView cardview;

    public PersonHomeViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ivAvator = itemView.findViewById(R.id.iv_avator);
      tvUserName = itemView.findViewById(R.id.tv_user_name);
      tvTime = itemView.findViewById(R.id.tv_time);
      tvContent = itemView.findViewById(R.id.tv_content);
      videoPlayer = itemView.findViewById(R.id.video_player);
      cardview = itemView.findViewById(R.id.cardview);
    }

    @Override
    public void bindView(Race.RunnerThoughtModel model, int position) {
      // Expects at least one picture per model: index 0 supplies both the thumbnail path and the
      // video size, and an empty picture list throws here.
      Race.PictureInfoModel pictureInfoModel = model.getPictureList(0);
      Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
          .load(DownloadUtil.getUserIcon(model.getUserIconPath()))
          .apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(ivAvator);
      tvUserName.setText(model.getUserName());
      tvTime.setText(model.getCreateTime());
      tvContent.setText(model.getDescription());
      // The thumbnail ImageView is created once per player and reused when the holder is bound
      // again.
      if (videoPlayer.thumbImageView == null) {
        ImageView thumbImageView = new ImageView(getAppContext());
        videoPlayer.thumbImageView = thumbImageView;
        videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
      }
      videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(model.getVideoName()), false),
          0);
      videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(),
          pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), false);
      // Registers this fragment as the start listener, so starting playback calls videoStart with
      // this row's id.
      videoPlayer.videoStart(model.getVideoName(), model.getRaceRunnerThought(), "personHomeFragment", PersonHomeFragment.this);
      videoPlayer.titleTextView.setVisibility(View.GONE);
      videoPlayer.backButton.setVisibility(View.GONE);
      // When the path contains path=, the text after its last occurrence is checked for an image
      // extension. For example, x?path=a/b.jpg gives a/b.jpg, which is shown through GlideUtil via
      // getOrderIcon. Other endings, or a path with no path=, load the full path through
      // ImageLoader.
      int lastIndex = pictureInfoModel.getPath().lastIndexOf("path=");
      if (lastIndex != -1) {
        String str = pictureInfoModel.getPath().substring(pictureInfoModel.getPath().lastIndexOf("path=") + "path=".length());
        if (str.endsWith(".jpg") || str.endsWith(".png") || str.endsWith(".jpeg")) {
          GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(str),
              videoPlayer.thumbImageView);
        } else {
          ImageLoader.getInstance().displayImage(pictureInfoModel.getPath(),
              videoPlayer.thumbImageView);
        }
      } else {
        ImageLoader.getInstance().displayImage(pictureInfoModel.getPath(),
            videoPlayer.thumbImageView);
      }
      // Fast repeated taps are ignored. Otherwise the detail screen opens for a result under
      // REQUEST_DELETE_CODE, so onActivityResult can reload the list when it closes.
      itemView.setOnClickListener(v -> {
        if (CheckClickUtils.isFastClick()) {
          return;
        }
        Bundle params = new Bundle();
        params.putLong("runner_thought", model.getRaceRunnerThought());
        FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL",
            params, REQUEST_DELETE_CODE);
      });
    }

    @Override
    public void bindView(Race.RunnerThoughtModel model, int position, @NotNull List<Object> payloads) {
      // Payload binds come from startVideo, and the last payload is used as the seek position
      // before playback starts; the rest of the row is not rebound. A payload that is not a Long
      // would fail on the cast.
      if (payloads.size() == 0) {
        bindView(model, position);
      } else {
        long seekposition = (long) payloads.get(payloads.size() - 1);
        videoPlayer.seekToInAdvance = seekposition;
        videoPlayer.startVideo();
      }
    }
  }

  /**
   * The only path shown here that sets the userId argument initData reads.
   */
  public static PersonHomeFragment newInstance(long userId) {
    PersonHomeFragment fragment = new PersonHomeFragment();
    Bundle args = new Bundle();
    args.putLong("userId", userId);
    fragment.setArguments(args);
    return fragment;
  }

  public interface UpdatePersonHomeListener {
    void refreshRunnerMien();

    void refreshUpdatePersonInfo(User.GetUserInfoByUserIdResponse response);

  }

  public void setUpdatePersonHomeListener(UpdatePersonHomeListener updateListener) {
    this.updateListener = updateListener;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Calls the player's static release when the fragment is destroyed.
    CustomJzvdStd.releaseAllVideos();
  }

  /**
   * This screen does not act on visibility, navigation or disappearance events from the player.
   */
  @Override
  public void videoVisible(long raceRunnerThought) {

  }

  @Override
  public void videoGoTo(long id) {

  }

  @Override
  public void videoGone(long raceRunnerThought) {

  }

  @Override
  public void videoStart(@NotNull String videoName, long raceRunnerThought) {
    // The presenter is asked to count the view first. The row is then found by id: if ids repeat,
    // the last match wins, and if none matches, palyIndex keeps its old value.
    System.out.println("videoStart");
    mPresenter.videoInc(videoName, raceRunnerThought, EnumerationFile.ZldArticleType.AR_TYPE_CONSULT);
    for (int i = 0; i < mList.size(); i++) {
      if (raceRunnerThought == mList.get(i).getRaceRunnerThought()) {
        palyIndex = i;
      }
    }
  }

  /**
   * The result of the view count is ignored, as are the other contract callbacks below.
   */
  @Override
  public void refreshVideoIncSuccess() {

  }

  @Override
  public void refreshVideoIncFail() {

  }

  @Override
  public void refreshFollowOrFansStateSuccess(boolean isFollow, int state) {

  }

  @Override
  public void refreshFollowOrFansStateFail(String error) {

  }

  @Override
  public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {

  }

  @Override
  public void refreshGetApplyForStatusFail(String error) {

  }

  @Override
  public void refreshPurchaseSuccess() {

  }

  @Override
  public void refreshPurchaseFail(String error) {

  }

  @Override
  public void refrshQueryDialogueSuccess(long dialogueId) {

  }

  @Override
  public void refrshQueryDialogueFail(String error) {

  }

  @Override
  public void refreshGetUserBlackInfoSuccess(boolean hasBlack) {

  }

  @Override
  public void refreshGetUserBlackInfoFail(String error) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for REQUEST_DELETE_CODE reloads the data; cancelled results and other
    // request codes change nothing.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_DELETE_CODE:
          if (userId != 0) {
            mPresenter.getUserInfo(userId);
            mPresenter.getRunnerMien(false, userId);
          } else {
            mPresenter.getRunnerMien(true, userId);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Does nothing before the list and its adapter exist. Otherwise it sends position as a payload
   * to the palyIndex row, and the payload bindView turns that into a seek and start.
   */
  public void startVideo(long position) {
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyItemChanged(palyIndex, position);
    }
  }
}
