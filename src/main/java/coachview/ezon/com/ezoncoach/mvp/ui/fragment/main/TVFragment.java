/*
 * Shows a vertical list of video posts, each row an inline player with a thumbnail and a sport
 * label, and reloads it with pull-to-refresh. Both the first load and each refresh ask the
 * presenter for posts under one of two fixed ids chosen by AppConstant.packProduct. A successful
 * load replaces dataList in place and redraws the adapter. When a row's player starts, videoStart
 * reports the play to the presenter and records that row in playIndex. startVideo later sends a
 * position payload to that row, and its holder seeks there and plays. Tapping a row opens the
 * detail screen for that post.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerTVComponent;
import coachview.ezon.com.ezoncoach.di.module.TVModule;
import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.TVPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class TVFragment extends NewBaseFragment<TVPresenter> implements TVContract.View,
        CustomJzvdStd.VideoStartListener {

    @BindView(R.id.rv_tv_videos)
    RecyclerView mRvTvVideos;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * The adapter is built over this same list, so it is cleared and refilled in place rather than
     * replaced with a new list.
     */
    private List<Race.RunnerThoughtModel> dataList = new ArrayList<>();
    /**
     * Stays 0 until a player reports a start, so a startVideo call before that targets the first
     * row.
     */
    private int playIndex = 0;// 记录开始播放的是哪个视频

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // The RecyclerView itself decides whether a pull may begin, so a refresh only
                // starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvTvVideos, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The same packProduct branch picks the id for the initial load further down;
                // changing one id means changing both places.
                if (AppConstant.packProduct == 1) {
                    Objects.requireNonNull(mPresenter).getRunnerMien(false, 1233978325039321088L);
                } else {
                    Objects.requireNonNull(mPresenter).getRunnerMien(false, 1207551636017254400L);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });

        // A plain top-to-bottom list, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRvTvVideos.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        // getDrawable returning null for this resource would make requireNonNull throw during
        // setup.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(
                R.drawable.bg_wonderful_divider)));
        mRvTvVideos.addItemDecoration(dividerItemDecoration);
        // Every view type uses the item_tv layout and a ChoiceViewHolder, so all rows look the
        // same.
        mRvTvVideos.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<Race.RunnerThoughtModel>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<Race.RunnerThoughtModel> createViewHolder(@NotNull View view, int viewType) {
                return new ChoiceViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.item_tv;
            }
        }));
        // 加载数据
        if (AppConstant.packProduct == 1) {
            Objects.requireNonNull(mPresenter).getRunnerMien(false, 1233978325039321088L);
        } else {
            Objects.requireNonNull(mPresenter).getRunnerMien(false, 1207551636017254400L);
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTVComponent.builder().appComponent(appComponent).tVModule(new TVModule(this))
                .build().inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_tv;
    }

    @Override
    protected String countPaeName() {
        return "TVFragment";
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> entityList) {
        // mPtr is null once the views are unbound, so a result that arrives after that is dropped
        // instead of touching dead views.
        if (mPtr != null) {
            mPtr.refreshComplete();
            dataList.clear();
            dataList.addAll(entityList);
            // The whole list was replaced, so the entire adapter is redrawn rather than single
            // rows.
            mRvTvVideos.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> list, boolean isEnd) {
    }

    @Override
    public void refreshGetRunnerMineFail(String errorMsg) {
        // Only the refresh header is stopped; the list keeps whatever it showed before.
        if (mPtr != null) {
            mPtr.refreshComplete();
        }
    }

    @Override
    public void refreshVideoIncSuccess() {
    }

    @Override
    public void refreshVideoIncFail() {
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void videoStart(@NotNull String videoName, long thoughtId) {
        System.out.println("videoStart");
        // Reports the play to the presenter together with the video name, the post id and the
        // AR_TYPE_CONSULT article type.
        Objects.requireNonNull(mPresenter).videoInc(videoName,thoughtId,
                EnumerationFile.ZldArticleType.AR_TYPE_CONSULT);
        // Linear scan with no break. If two rows share an id the last match wins, and if none
        // match playIndex keeps its old value.
        for (int i = 0; i < dataList.size(); i++) {
            if (thoughtId == dataList.get(i).getRaceRunnerThought()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void videoGone(long thoughtId) {

    }

    @Override
    public void videoVisible(long thoughtId) {

    }

    @Override
    public void videoGoTo(long thoughtId) {
    }

    public void startVideo(long position){
        // The long position is boxed as the payload, and ChoiceViewHolder's payload bindView reads
        // it back.
        mRvTvVideos.getAdapter().notifyItemChanged(playIndex,position);// 通知记录的条目从该进度开始播放
    }

    /**
     * 精彩镜头的ViewHolder
     */
    private class ChoiceViewHolder extends BaseRecycleViewHolder<Race.RunnerThoughtModel> {

        ImageView ivChoice;
        TextView tvType;
        TextView tvFineTitle;
        TextView tvFineContent;
        /**
         * Receives a new thumbImageView the first time a row binds; later binds of the same holder
         * reuse it.
         */
        CustomJzvdStd videoPlayer;
        View itemView;

        public ChoiceViewHolder(View view) {
            super(view);
            itemView = view;
            ivChoice = view.findViewById(R.id.iv_choice);
            tvType = view.findViewById(R.id.tv_type);
            tvFineTitle = view.findViewById(R.id.tv_fine_title);
            tvFineContent = view.findViewById(R.id.tv_fine_content);
            videoPlayer = view.findViewById(R.id.videoPlayer);
        }

        @Override
        public void bindView(Race.RunnerThoughtModel runnerThoughtModel, int position) {
            // Every post must have at least one picture: get(0) throws on an empty list, and that
            // first picture gives the player size and the thumbnail.
            Race.PictureInfoModel pictureListListBean = runnerThoughtModel.getPictureListList().get(0);
            ivChoice.setVisibility(View.GONE);
            tvType.setText("重力\nTV");
            // Only the first content category sets the label. An empty list or a type not listed
            // below shows the fallback label.
            if (runnerThoughtModel.getContentCategoryList().size() == 0) {
                tvFineTitle.setText("其它");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                tvFineTitle.setText("跑步");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                tvFineTitle.setText("滑雪");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                tvFineTitle.setText("铁三");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                tvFineTitle.setText("健身");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                tvFineTitle.setText("攀登");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                tvFineTitle.setText("骑行");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                tvFineTitle.setText("水上");
            } else if (runnerThoughtModel.getContentCategoryList().get(0) == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                tvFineTitle.setText("球类");
            } else {
                tvFineTitle.setText("其它");
            }
            tvFineContent.setText(runnerThoughtModel.getDescription());

            // Created once per player; a recycled holder keeps its existing thumbnail view.
            if (videoPlayer.thumbImageView == null) {
                videoPlayer.thumbImageView = new ImageView(TVFragment.this.getContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            videoPlayer.setNeedCtrlBar(false);
            videoPlayer.setVideoSize(pictureListListBean.getWidth(), pictureListListBean.getHeight(), 0, 0, false);
            // The data source is built from the post's video name, and the player is set up with
            // it at index 0.
            videoPlayer.setUp(DataSourceUtil.getDataSource(TVFragment.this.getActivity(), DownloadUtil.getOrderIcon(runnerThoughtModel.getVideoName()), false), 0);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);
            // Registers this fragment as the start listener for this post's id, which is what
            // later triggers videoStart.
            videoPlayer.videoStart(runnerThoughtModel.getVideoName(), runnerThoughtModel.getRaceRunnerThought(), "tvFragment", TVFragment.this);
            videoPlayer.setBackgroundResource(R.color.dialog_line_color);
            videoPlayer.thumbImageView.setBackground(Objects.requireNonNull(TVFragment.this.getActivity()).getDrawable(R.color.dialog_line_color));
            GlideUtil.showCenterCrop(TVFragment.this.getActivity(), DownloadUtil.getOrderIcon(pictureListListBean.getPicName()), videoPlayer.thumbImageView);

            itemView.setOnClickListener(v -> {
                // isFastClick drops taps that come too close together, so one tap cannot open the
                // detail screen twice.
                if (CheckClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();// 跳转到详情
                // The detail screen reads the post id under the "runner_thought" key.
                bundle.putLong("runner_thought", runnerThoughtModel.getRaceRunnerThought());
                FragmentLoaderActivity.show(TVFragment.this.getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle );
            });

        }

        @Override
        public void bindView(Race.RunnerThoughtModel item, int position, @NotNull List<Object> payloads) {

            // With no payload the row gets a full bind. Otherwise the last payload is taken as the
            // start position, cast to long: startVideo(15000) leads to
            // notifyItemChanged(playIndex, 15000L), and this branch sets seekToInAdvance to 15000
            // and starts playback. A payload that is not a Long throws ClassCastException.
            if (payloads.size() == 0) {
                bindView(item, position);
            }else {// 带进度的局部刷新：从该进度开始播放
                videoPlayer.seekToInAdvance = (long) payloads.get(payloads.size() - 1);
                videoPlayer.startVideo();
            }
        }
    }

}
