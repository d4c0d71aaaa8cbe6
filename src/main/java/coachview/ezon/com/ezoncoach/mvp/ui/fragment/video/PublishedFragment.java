/*
 * Lists the videos returned by the presenter's history request in a three-column staggered grid
 * with pull-to-refresh. setupFragmentComponent injects the presenter. initData then sets up the
 * refresh header and the adapter and asks for the history, and each pull asks again. The presenter
 * answers through refreshGetHistoryVideoSuccess, which refills the shared dataList, or
 * refreshGetHistoryVideoFail, which shows the message; both first end the refresh animation. A tap
 * returns the video and cover details to the caller when userId is -1, and otherwise previews the
 * remote video, whose confirm button starts ConfirmConsultActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerPublishedComponent;
import coachview.ezon.com.ezoncoach.di.module.PublishedModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PublishedPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.VideoInfo;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.VideoDialog;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the coach id through the constructor, hence the lint suppression; the constructor keeps it
 * in the arguments too, so a fragment the system recreates gets it back. A userId of -1 makes a
 * tap return the chosen video to the caller.
 */
@SuppressLint("ValidFragment")
public class PublishedFragment extends NewBaseFragment<PublishedPresenter>
        implements PublishedContract.View
{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both result callbacks call refreshComplete on this layout, so it must stay bound while a
     * request is in flight.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    /**
     * The adapter reads this exact list, so results are copied into it in place rather than
     * replacing it.
     */
    private List<VideoInfo> dataList = new ArrayList<>();
    private long userId;
    /**
     * Holds the dialog built by the latest tap; clickConfirm dismisses the dialog through this
     * field.
     */
    private VideoDialog videoDialog;

    /**
     * Stores the id and also puts it in the arguments under "userId"; setArguments then reads it
     * back, with the same value as its default.
     */
    public PublishedFragment(long userId)
    {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; userId stays 0 until setArguments restores the
     * saved value.
     */
    public PublishedFragment()
    {
    }

    /**
     * A bundle without "userId" keeps the current value, and a null bundle leaves userId
     * untouched.
     */
    @Override
    public void setArguments(@Nullable Bundle args)
    {
        super.setArguments(args);
        if(args != null)
        {
            userId = args.getLong("userId", userId);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        // PtrLayoutUtils.createPtrLayout attaches this handler to mPtr; onComplete and onStart are
        // left empty.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // canScrollVertically(-1) is false only when the list cannot scroll further up,
                // that is, when it sits at its top. So a pull starts a refresh only there, and
                // elsewhere it just scrolls the list.
                return !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // requireNonNull throws if injection has not set mPresenter.
                Objects.requireNonNull(mPresenter).getHistoryVideo();
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onStart()
            {

            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager.setSpanCount(3);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_wonderful_divider)));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // There is one view type: layoutId ignores its argument, so every cell uses
        // layout_item_video_info and is a VideoViewHolder.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter(dataList, new BaseRecycleViewHolderFactory<VideoInfo>()
        {
            @NotNull
            @Override
            public BaseRecycleViewHolder<VideoInfo> createViewHolder(@NotNull View view, int i)
            {
                return new VideoViewHolder(view);
            }

            @Override
            public int layoutId(int i)
            {
                return R.layout.layout_item_video_info;
            }
        }));
        // The initial load, the same request a pull makes; without it the grid stays empty until
        // the user pulls.
        Objects.requireNonNull(mPresenter).getHistoryVideo();

    }


    /**
     * Gives the presenter the hosting activity as its context; this is null while the fragment is
     * detached.
     */
    @Override
    public Activity getViewContext()
    {
        return getActivity();
    }

    /**
     * Stops the refresh indicator, then replaces the list contents in place and redraws every
     * cell.
     */
    @Override
    public void refreshGetHistoryVideoSuccess(List<VideoInfo> videoInfoList)
    {
        mPtr.refreshComplete();
        dataList.clear();
        dataList.addAll(videoInfoList);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The previous list stays on screen and the error text is shown in a toast; requireNonNull
     * throws if the fragment is already detached when the answer arrives.
     */
    @Override
    public void refreshGetHistoryVideoFail(String errorMsg)
    {
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()),errorMsg).show();
    }

    /**
     * Builds the component from the app component and a module holding this view, then injects
     * mPresenter. This must run before initData, which requires a non-null mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        DaggerPublishedComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .publishedModule(new PublishedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data)
    {

    }

    @Override
    protected String countPaeName()
    {
        return "PublishedFragment";
    }

    @Override
    protected int getFragmentId()
    {
        return R.layout.fragment_published;
    }

    @Override
    protected void refreshTitleBar()
    {

    }

    /**
     * Binds one published video to a cell: its cover image and the tap behaviour. As an inner
     * class it reads userId, videoDialog and getActivity() from the fragment.
     */
    private class VideoViewHolder extends BaseRecycleViewHolder<VideoInfo>
    {
        ImageView ivImg;
        TextView tvTime;
        View itemView;

        public VideoViewHolder(View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindView(VideoInfo videoInfo, int i)
        {

            // The cover name goes through DownloadUtil.getOrderIcon before Glide loads it as a
            // bitmap; requireNonNull throws if the fragment is detached.
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(videoInfo.getCoverPic().getPicName())).into(ivImg);
            itemView.setOnClickListener(v ->
            {
                if(CheckClickUtils.isFastClick())
                {
                    return;
                }

                // In pick mode the result holds the raw video path, the cover name and the cover's
                // width and height, and the hosting activity finishes.
                if(userId == -1)
                {
                    // No coach given: hand the chosen video back to the caller
                    Intent intent = new Intent();
                    intent.putExtra("video_path", videoInfo.getVideoPath());
                    intent.putExtra("picture_path", videoInfo.getCoverPic().getPicName());
                    intent.putExtra("type","published_type");
                    intent.putExtra("picture_width", videoInfo.getCoverPic().getWidth());
                    intent.putExtra("picture_height", videoInfo.getCoverPic().getHeight());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                }

                // The dialog gets the video and cover names after DownloadUtil.getOrderIcon, plus
                // the cover size, while the intents below carry the raw names.
                videoDialog = new VideoDialog.Builder(getActivity()).setTitle("预览").setConfirmVisible(true).setConfirmText("确认咨询")
                        .setCancelText("退出预览").setVideoUrl(DownloadUtil.getOrderIcon(videoInfo.getVideoPath()),
                                DownloadUtil.getOrderIcon(videoInfo.getCoverPic().getPicName()), videoInfo.getCoverPic().getWidth(), videoInfo.getCoverPic().getHeight()).setClickListener(new VideoDialog.ClickListener()
                        {
                            @Override
                            public void clickConfirm()
                            {
                                // Closed through the field, which refers to the dialog built by
                                // the latest tap, before the screen is left.
                                videoDialog.dismiss();
                                Intent intent = new Intent(getActivity(), ConfirmConsultActivity.class);
                                intent.putExtra("video_path", videoInfo.getVideoPath());
                                intent.putExtra("extra_coach_id", userId);
                                intent.putExtra("picture_path", videoInfo.getCoverPic().getPicName());
                                intent.putExtra("type","published_type");
                                intent.putExtra("picture_width", videoInfo.getCoverPic().getWidth());
                                intent.putExtra("picture_height", videoInfo.getCoverPic().getHeight());
                                startActivity(intent);
                                getActivity().finish();
                            }

                            @Override
                            public void clickCancel()
                            {

                            }
                        }).build();
                videoDialog.show();
            });

        }

        /**
         * This payload overload does nothing, so any update routed through it leaves the cell
         * unchanged.
         */
        @Override
        public void bindView(VideoInfo videoInfo, int i, @NotNull List<Object> list)
        {

        }
    }
}
