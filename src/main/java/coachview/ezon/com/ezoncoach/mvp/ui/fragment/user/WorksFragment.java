/*
 * Shows a user's posts as a two-column staggered grid of video cards, each with a thumbnail,
 * avatar, name, description and like button. initData reads the userId argument, sets up the grid
 * and an adapter over dataList, and asks the injected WorksPresenter to load posts. The presenter
 * answers through the WorksContract.View callbacks, which refill dataList, switch between the grid
 * and the empty hint, and notify an optional UpdateWorksListener. A like goes from the card click
 * to maraPostLike and comes back through refreshMaraPostLikeSuccess, which rebuilds the matching
 * item and redraws only its like views via a payload. Each card registers the fragment as its
 * video start listener so playback starts reach the presenter, and CustomJzvdStd.releaseAllVideos
 * is called when a card is recycled and when the fragment is destroyed.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerWorksComponent;
import coachview.ezon.com.ezoncoach.di.module.WorksModule;
import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.WorksPresenter;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class WorksFragment extends NewBaseFragment<WorksPresenter> implements WorksContract.View, CustomJzvdStd.VideoStartListener {

    /**
     * Lets the host react after each load attempt, whether it succeeded or failed.
     */
    public interface UpdateWorksListener{
        void refreshRunnerMien();
    }

    @BindView(R.id.rv_person_home)
    RecyclerView recyclerView;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Items in display order; handed to the adapter in initData and afterwards changed only in
     * place (clear, addAll, set), with the adapter notified after each change.
     */
    private List<Race.RunnerThoughtModel> dataList = new ArrayList<>();
    private long userId;

    /**
     * Position in dataList of the item whose video most recently started, as found by videoStart;
     * stays 0 until the first start.
     */
    private int playIndex = 0;
    private UpdateWorksListener updateListener;

    /**
     * Stores userId in the arguments bundle, which initData reads back through requireNonNull, so
     * the fragment has to be created with arguments such as these.
     */
    public static WorksFragment newInstance(long userId) {
        WorksFragment fragment = new WorksFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a WorksModule bound to this view and injects
        // mPresenter; initData and videoStart dereference mPresenter through requireNonNull, so
        // this injection has to happen before them.
        DaggerWorksComponent
                .builder()
                .appComponent(appComponent)
                .worksModule(new WorksModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = Objects.requireNonNull(getArguments()).getLong("userId");
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps left by cards of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));

        SimpleRecycleViewAdapter dateAdapter = new SimpleRecycleViewAdapter(dataList, new BaseRecycleViewHolderFactory<Race.RunnerThoughtModel>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder createViewHolder(@NotNull View view, int viewType) {
                return new WorksViewHolder(view);
            }

            // Runs each time a card is recycled, so playback is torn down before its player view
            // is bound to another item.
            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                CustomJzvdStd.releaseAllVideos();
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_mara_post_list_video;
            }
        });
        recyclerView.setAdapter(dateAdapter);

        // A zero userId sends true as the first argument and any other id sends false; the id
        // itself is passed either way.
        if (userId != 0){
            Objects.requireNonNull(mPresenter).getRunnerMien(false, userId);
        }else {
            Objects.requireNonNull(mPresenter).getRunnerMien(true, userId);
        }
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_works;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "WorksFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Replaces the list rather than appending to it, so a repeated load does not duplicate items;
     * the listener is told before the grid or the hint is chosen from the final list size.
     */
    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> body) {

        dataList.clear();
        if (!body.isEmpty())
        {
            dataList.addAll(body);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (updateListener!=null){
            updateListener.refreshRunnerMien();
        }
        // An empty result hides the grid and shows ll_hint; a non-empty one does the reverse.
        if (dataList.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves dataList and the visibility of the grid and the hint unchanged, but still notifies
     * the listener so the host sees the load end; requireNonNull throws if the fragment is no
     * longer attached to an activity.
     */
    @Override
    public void refreshGetRunnerMineFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
        if (updateListener!=null){
            updateListener.refreshRunnerMien();
        }
    }

    @Override
    public void refreshMaraPostLikeSuccess(long runnerThoughtId, long userThumbUpId) {
        setDataLike(runnerThoughtId, userThumbUpId);
    }

    /**
     * A nonzero useThumbedId means the item is now liked: thumbCount 5 with useThumbedId 42
     * becomes liked, userThumbUpId 42, count 6, while useThumbedId 0 gives unliked, userThumbUpId
     * 0, count 4. The loop runs to the end, so every entry whose getRaceRunnerThought equals id is
     * rebuilt through toBuilder and build, and the new model replaces the old one in the list.
     */
    private void setDataLike(long id, long useThumbedId) {
        for (int i = 0; i < dataList.size(); i++) {
            Race.RunnerThoughtModel itemModel = dataList.get(i);
            if (itemModel.getRaceRunnerThought() == id) {
                boolean isThumbed = useThumbedId != 0;
                Race.RunnerThoughtModel.Builder model = itemModel.toBuilder().setIsThumbed(isThumbed);
                if (isThumbed) {
                    model.setUserThumbUpId(useThumbedId);
                    model.setThumbCount(model.getThumbCount() + 1);
                } else {
                    model.setUserThumbUpId(0);
                    model.setThumbCount(model.getThumbCount() - 1);
                }
                dataList.set(i, model.build());
                // Passes R.id.iv_parise as an Integer payload, which the payload overload of
                // bindView recognises and uses to redraw only the like icon and count, skipping
                // the full bind and its video setup.
                recyclerView.getAdapter().notifyItemChanged(i, R.id.iv_parise);
            }
        }
    }

    @Override
    public void refreshMaraPostLikeFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void videoVisible(long thoughtId) {

    }

    @Override
    public void videoGone(long thoughtId) {

    }

    @Override
    public void videoGoTo(long id) {

        Bundle bundle = new Bundle();
        bundle.putLong("runner_thought", id);
        // Opens the detail screen with the post id under "runner_thought" and request code 4.
        FragmentLoaderActivity.showForResult(getActivity(),"FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
    }

    /**
     * Reached when a card's player starts, because each bindView registers this fragment through
     * videoPlayer.videoStart; it reports the play to the presenter as AR_TYPE_CONSULT and records
     * the item's position.
     */
    @Override
    public void videoStart(@NotNull String videoUrl, long id) {
        System.out.println("videoStart");
        Objects.requireNonNull(mPresenter).videoInc(videoUrl, id, EnumerationFile.ZldArticleType.AR_TYPE_CONSULT);
        // Scans the whole list, so if several items share the id the last one wins; an unknown id
        // leaves playIndex unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getRaceRunnerThought()){
                playIndex = i;
            }
        }
    }

    /**
     * Fixes its width and its height limits once per holder from the screen width, then sizes the
     * card, player and thumbnail for each item from the first picture's aspect ratio.
     */
    private class WorksViewHolder extends BaseRecycleViewHolder<Race.RunnerThoughtModel> {

        ImageView ivParise;
        TextView tvPariseCount;
        TextView tvName;
        TextView tvContent;
        ImageView ivAvator;
        CustomJzvdStd videoPlayer;

        CardView cardview;

        LinearLayout llParentLike;
        private View itemView;

        int itemMaxWidth;
        int itemCalHeight;
        int itemCalMaxHeight;
        int itemCalMinHeight;


        public WorksViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);

            cardview = itemView.findViewById(R.id.cardview);

            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);

            videoPlayer = itemView.findViewById(R.id.video_player);
            // One column: half the screen width after subtracting dp4. With a 1080 px screen and
            // dp4 at 12 px this is 534, so the minimum height is 534 (a square card) and the
            // maximum is (int)(534 × 1.78) = (int)950.52 = 950.
            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity().getApplicationContext()) - getResources().getDimensionPixelSize(R.dimen.dp4))/2;
            itemCalMinHeight = itemMaxWidth;
            itemCalMaxHeight = (int) (itemCalMinHeight * 1.78);
        }

        @Override
        public void bindView(Race.RunnerThoughtModel dataModel, int position) {
            // Each item needs at least one picture, since getPictureList(0) throws on an empty
            // list; that picture's width and height drive the layout even though the card plays a
            // video.
            final Race.PictureInfoModel pictureInfoModel = dataModel.getPictureList(0);
            double aspectRation = (pictureInfoModel.getWidth() * 1.0) / (pictureInfoModel.getHeight() * 1.0);

            // Height that keeps the picture's ratio at full column width. With itemMaxWidth 534, a
            // 720x1280 picture gives 534 / 0.5625 = 949, which is kept; 1920x1080 gives 300, which
            // is raised to 534; a zero height makes the ratio infinite, the height 0, and so the
            // minimum.
            itemCalHeight = (int) ((itemMaxWidth * 1.0) / aspectRation);

            // item height follows the picture's aspect ratio, clamped between min and max height
            if (itemCalHeight >= itemCalMaxHeight){
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
            }else if (itemCalHeight >= itemCalMinHeight){
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
            }else {
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
            }

            String videoUrl = DownloadUtil.getOrderIcon(dataModel.getVideoName());
            // Creates the full-size thumbnail view only once per player, so rebinding a recycled
            // holder reuses it.
            if (videoPlayer.thumbImageView == null){
                videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }

            if (itemCalHeight >= itemCalMaxHeight){
                videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
            }else if (itemCalHeight >= itemCalMinHeight){
                videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalHeight, true);
            }else {
                // Same three-way clamp as the card; itemMaxWidth here equals itemCalMinHeight.
                videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemMaxWidth, true);
            }
            videoPlayer.setNeedCtrlBar(false);
            videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoUrl, false), 0, JZMediaIjk.class);

            // Registers this fragment as the start listener for this item's id, which routes
            // playback starts to WorksFragment.videoStart.
            videoPlayer.videoStart(videoUrl, dataModel.getRaceRunnerThought(), "worksFragment", WorksFragment.this);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);

            // The thumbnail is center-cropped to the same clamped size as the card, so it fills
            // the card without being stretched.
            if (itemCalHeight >= itemCalMaxHeight){
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            }else if (itemCalHeight >= itemCalMinHeight){
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            }else {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }

            tvContent.setText(dataModel.getDescription());
            Glide.with(getActivity()).load(DownloadUtil.getUserIcon(dataModel.getUserIconPath()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivAvator);

            tvName.setText(dataModel.getUserName());
            tvPariseCount.setText(String.valueOf(dataModel.getThumbCount()));

            // Liked items get icon_dianz_a and main_login_color text, others icon_dianz_b and
            // gray; the payload overload repeats this styling and has to be kept in step with it.
            if (dataModel.getIsThumbed()){
                ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            }else {
                ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
            }

            // Reads dataList.get(position) at click time instead of the bound dataModel, so it
            // sends the like state most recently written by setDataLike; isFastClick drops rapid
            // repeat taps, and a null presenter makes the tap do nothing.
            llParentLike.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.maraPostLike(dataList.get(position));
                }
            });
        }

        @Override
        public void bindView(Race.RunnerThoughtModel dataModel, int position, @NotNull List<Object> payloads) {
            // With no payload this is a full bind. Otherwise only the newest payload is checked:
            // an Integer, as posted by setDataLike, refreshes just the like icon, colour and
            // count, and any other payload type leaves the card unchanged.
            if (payloads.size() == 0) {
                bindView(dataModel, position);
            } else {
                if (payloads.get(payloads.size() - 1) instanceof Integer) {
                    if (dataModel.getIsThumbed()){
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                    }else {
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                    }
                    tvPariseCount.setText(String.valueOf(dataModel.getThumbCount()));
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players as the fragment is destroyed, so playback does not outlive the
        // screen.
        CustomJzvdStd.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Optional; without it, load results only update this fragment. Only one listener is held, and
     * a later call replaces the earlier one.
     */
    public void setUpdateWorksListener(UpdateWorksListener updateListener) {
            this.updateListener = updateListener;
    }
}
