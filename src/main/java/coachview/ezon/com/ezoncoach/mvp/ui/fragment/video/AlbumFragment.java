/*
 * Shows the device's local videos in a three-column staggered grid and lets the user pick one.
 * initData attaches the adapter and then checks storage read permission; once the permission is
 * held, whether already or after the request, queryVideos loads the videos through RxUtil.addWork
 * and refills the shared dataList in place. Each cell shows a thumbnail and duration, and a tap
 * either hands the path back to the calling activity when userId is -1, or opens a preview dialog
 * whose confirm button starts ConfirmConsultActivity with the coach id and path, then finishes the
 * current activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.Manifest;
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
import coachview.ezon.com.ezoncoach.bean.VideoInfo;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.ContentProviderUtils;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.widget.VideoDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the coach id through the constructor, hence the lint suppression; the constructor keeps it
 * in the arguments too, so a fragment the system recreates gets it back. A userId of -1 puts item
 * clicks into pick-and-return mode.
 */
@SuppressLint("ValidFragment")
public class AlbumFragment extends NewBaseFragment
{

    /**
     * Filled by ButterKnife from R.id.recyclerView, so it is usable only after the view is bound,
     * as it is in initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with three vertical spans; initData sets the span count to 3 again before attaching
     * it.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    private long userId;
    /**
     * The adapter is built on this same list object, so it must be refilled in place with clear
     * then addAll, never replaced, or the grid would keep showing the old list.
     */
    private List<VideoInfo> dataList = new ArrayList<>();
    /**
     * Holds the most recently built preview dialog; a new one is built on each tap outside pick
     * mode.
     */
    private VideoDialog videoDialog;

    /**
     * Stores the id and also puts it in the arguments under "userId"; the overridden setArguments
     * then reads it back, with the same value as its default.
     */
    public AlbumFragment(long userId)
    {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; userId stays 0 until setArguments supplies the
     * saved value.
     */
    public AlbumFragment()
    {
    }

    /**
     * Runs from the id constructor and whenever arguments are set later; a bundle without "userId"
     * keeps the current value, and a null bundle leaves userId untouched.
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

    /**
     * Injects nothing, so this fragment has no presenter and loads its data itself in queryVideos.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {

    }

    @Override
    public void setData(@Nullable Object data)
    {

    }

    /**
     * Order matters: the adapter is attached before the permission check, so the later refill from
     * queryVideos always finds an adapter to notify.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        mRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager.setSpanCount(3);
        // Both requireNonNull calls throw NullPointerException if the fragment is not attached to
        // an activity, and the second also throws if the divider drawable cannot be loaded.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                Objects.requireNonNull(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_wonderful_divider)));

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
                return new AlbumFragment.VideoViewHolder(view);
            }

            @Override
            public int layoutId(int i)
            {
                return R.layout.layout_item_video_info;
            }
        }));

        // If the permission is already held the videos load at once; otherwise a hint is shown,
        // the permission is requested, and the answer decides between loading and a second
        // message. A denial leaves the grid empty.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
        {
            queryVideos();
        }
        else
        {
            Toasty.info(getActivity(),"请开启读取权限").show();
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if(aBoolean)
                {
                    queryVideos();
                }
                else
                {
                    Toasty.info(getActivity(),getString(R.string.no_open_permission)).show();
                }
            });
        }

    }

    /**
     * doAction fetches the list through ContentProviderUtils.getVideos, and reponseAction swaps it
     * into dataList and redraws. reponseError is empty, so a failed query leaves the previous list
     * on screen.
     */
    private void queryVideos()
    {
        RxUtil.addWork(new RxUtil.RxActionListener<List<VideoInfo>>()
        {
            @Override
            public List<VideoInfo> doAction()
            {
                return ContentProviderUtils.getVideos(getActivity());
            }

            @Override
            public void reponseAction(List<VideoInfo> responseBodyEntity)
            {
                dataList.clear();
                dataList.addAll(responseBodyEntity);
                // Redraws every cell, because the new list may differ from the old one at any
                // position.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void reponseError(Throwable e)
            {
            }
        });
    }

    @Override
    protected String countPaeName()
    {
        return "AlbumFragment";
    }

    @Override
    protected int getFragmentId()
    {
        return R.layout.fragment_album;
    }

    @Override
    protected void refreshTitleBar()
    {

    }

    /**
     * Binds one local video to a cell: a thumbnail taken from the file, the duration text and the
     * tap behaviour. As an inner class it reads userId, videoDialog and getActivity() from the
     * fragment.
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
            tvTime = itemView.findViewById(R.id.tv_video_time);
        }

        @Override
        public void bindView(VideoInfo videoInfo, int i)
        {
            RequestOptions mOptions = new RequestOptions();
            // Glide's frame takes microseconds, so 1500000 takes the frame at 1.5 seconds; the
            // same shape is shown while loading and when the file cannot be decoded.
            mOptions.frame(1500000).centerCrop().error(R.drawable.shape_error_iv).placeholder(R.drawable.shape_error_iv);
            // Loading with the application context keeps the request independent of the activity's
            // lifecycle.
            Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(mOptions).load(new File(videoInfo.getPath())).
                    into(ivImg);
            // The format is chosen from the duration itself and then applied to that same
            // duration.
            String time = TimeUtil.getTime(TimeUtil.getFormat(videoInfo.getDuration()), videoInfo.getDuration());
            // Made visible on every bind, whatever the layout's initial state.
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(time);

            // A new listener is set on each bind and replaces the one from the cell's previous
            // item, so a tap always acts on the videoInfo currently bound.
            itemView.setOnClickListener(v ->
            {
                // Taps that CheckClickUtils judges too close together are dropped, so a quick
                // double tap does not repeat the action.
                if(CheckClickUtils.isFastClick())
                {
                    return;
                }


                if(userId == -1)
                {
                    // No coach given: hand the chosen video back to the caller
                    Intent intent = new Intent();
                    intent.putExtra("video_path", videoInfo.getPath());
                    intent.putExtra("type", "published_type");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                }
                // Outside pick mode a tap only previews; the consult screen opens only from the
                // confirm button, which passes the coach id and the local path and then finishes
                // the hosting activity.
                videoDialog = new VideoDialog.Builder(getActivity()).setTitle("预览").setConfirmVisible(true).setConfirmText("选择视频")
                        .setCancelText("退出预览").setVideoPath(videoInfo.getPath()).setClickListener(new VideoDialog.ClickListener()
                        {
                            @Override
                            public void clickConfirm()
                            {
                                Intent intent = new Intent(getActivity(), ConfirmConsultActivity.class);
                                intent.putExtra("extra_coach_id", userId);
                                intent.putExtra("video_path", videoInfo.getPath());
                                intent.putExtra("type", "published_type");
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
