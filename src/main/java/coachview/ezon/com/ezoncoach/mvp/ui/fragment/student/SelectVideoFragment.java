/*
 * Shows locally stored coach video files in a three-column grid and returns the local path of the
 * one the user picks to the calling activity. initData sets up pull-to-refresh, attaches a grid
 * adapter over dataList and starts a first load. Both the first load and each refresh query
 * DaoHandle for coach files and rebuild dataList with nothing selected. Tapping a cell toggles
 * that item and clears all others, so at most one item is selected. The title bar's confirm button
 * reads that selection, sets RESULT_OK with the path under VIDEO_FILE_URL and finishes the
 * activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.bean.EditVideoItem;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SelectVideoFragment extends NewBaseFragment {
    /**
     * Extra key under which the selected file's local path is put into the result intent.
     */
    public static String VIDEO_FILE_URL = "video_file_url";
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    private LastTimeUpdateView header;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    /**
     * Backing list shared by the adapter, both load callbacks, the cell click handler and the
     * confirm button. It is cleared and refilled in place, so the reference the adapter holds
     * stays valid.
     */
    private List<EditVideoItem> dataList = new ArrayList<>();
    @Override
    protected String countPaeName() {
        return "SelectVideoFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_select_video;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reruns the same query as the first load. The result of doAction is
                // passed to reponseAction, and a failure is passed to reponseError.
                RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>(){
                    @Override
                    public List<CoachFile> doAction() {
                        return DaoHandle.queryCoachFilesNoSource();
                    }

                    @Override
                    public void reponseAction(List<CoachFile> coachFiles) {
                        // The refresh indicator is stopped on both success and failure, so it
                        // stops however the query ends.
                        mPtr.refreshComplete();
                        dataList.clear();
                        for (CoachFile coachFile : coachFiles) {
                            // Every reload starts with no item selected, so a selection made
                            // before a refresh is lost. The file's local path is stored as the
                            // item's bitmap URL, which serves both as the thumbnail source and as
                            // the returned result.
                            dataList.add(new EditVideoItem(coachFile.getMFileName(), coachFile.getMLocalFileUrl(), false));
                        }
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void reponseError(Throwable throwable) {
                        mPtr.refreshComplete();
                    }
                });
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // The scroll view that wraps the grid is checked instead of the content passed in,
                // so a pull starts a refresh only when that scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
        // The three columns match the screen width divided by 3 in bindView.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EditVideoItem>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_select_grid_view;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EditVideoItem> createViewHolder(@NotNull View objectView, int viewType) {
                return new VideoViewHolder(objectView);
            }
        } ));
        //初始化控件数据
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>(){
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryCoachFilesNoSource();
            }

            @Override
            public void reponseAction(List<CoachFile> coachFiles) {
                // The first load fills the grid without any pull. Unlike the refresh path, it has
                // no indicator to stop and ignores errors, which leaves the grid empty.
                dataList.clear();
                for (CoachFile coachFile : coachFiles) {
                    dataList.add(new EditVideoItem(coachFile.getMFileName(), coachFile.getMLocalFileUrl(), false));
                }
                mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void reponseError(Throwable throwable) {

            }
        });
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setTitle(getString(R.string.select_video))
                .setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_phone_number_black))
                .setRightText(getString(R.string.str_confirm))
                .setRightColor(ContextCompat.getColor(getActivity(), R.color.main_login_color))
                .setRightL(v -> {
                    // The loop keeps the path of the last selected item, and the cell click
                    // handler's single-select rule leaves at most one. When nothing is selected,
                    // including when the list is empty, an error toast is shown and the screen
                    // stays open.
                    boolean isSelect = false;
                    String url = null;
                    for (EditVideoItem editVideoItem : dataList) {
                        if (editVideoItem.isSelect()) {
                            isSelect = true;
                            url = editVideoItem.getVideoBitmapUrl();
                        }
                    }
                    if (!isSelect) {
                        Toasty.error(getActivity().getApplicationContext(), "至少选择一个视频").show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(VIDEO_FILE_URL, url);
                        // The result is set before finishing so that the activity that started
                        // this one receives RESULT_OK and the path extra.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
        refreshTitleBarOptions();
    }

    /**
     * Holder for one grid cell. Its child views are looked up by id once in the constructor and
     * reused on every bind.
     */
    public class VideoViewHolder extends BaseRecycleViewHolder<EditVideoItem> {

        View mItem;
        RelativeLayout mRlRootGrid;
        ImageView mAlbum;
        ImageView mIvOk;
        TextView mTvVideoName;
        public VideoViewHolder(@NotNull View itemView) {
            super(itemView);
            mItem = itemView;
            mRlRootGrid = (RelativeLayout) itemView.findViewById(R.id.rl_root_grid);
            mAlbum = (ImageView) itemView.findViewById(R.id.iv_album);
            mIvOk = (ImageView) itemView.findViewById(R.id.iv_ok);
            mTvVideoName = (TextView) itemView.findViewById(R.id.tv_video_name);
        }

        @Override
        public void bindView(final EditVideoItem data, final int position) {
            // Each cell is a third of the screen wide. Its height is that width for the thumbnail
            // plus 30 dp converted by dip2px for the name. For example, on a 1080-pixel-wide
            // screen a cell is 360 pixels wide and 360 plus the converted amount tall.
            float itemWidth = DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())) / 3;
            int itemHeight = (int) (itemWidth + DeviceUtils.dip2px(getActivity(), 30.0F));
            mRlRootGrid.setLayoutParams(new RelativeLayout.LayoutParams((int) itemWidth, itemHeight));
            // The thumbnail is the video frame at 1,500,000 microseconds, which is 1.5 seconds in,
            // centre-cropped. The app logo is shown while loading and on failure.
            Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions()
                    .frame(1500000)
                    .centerCrop()
                    .error(R.mipmap.logo1_zld_512)
                    .placeholder(R.mipmap.logo1_zld_512))
                    .load(data.getVideoBitmapUrl())
                    .into(mAlbum);
            mTvVideoName.setText(data.getVideoName());
            // The listener is set again on every bind and captures this bind's item and position.
            // A tap flips this item, unselects all others and then rebinds the whole grid so every
            // tick mark matches. Taps that CheckClickUtils.isFastClick reports as too quick are
            // ignored.
            mItem.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) return;
                data.setSelect(!data.isSelect());
                for (int i = 0;i<dataList.size();i++) {
                    if (position != i) {
                        dataList.get(i).setSelect(false);
                    }
                }
                mRv.getAdapter().notifyDataSetChanged();
            });
            // The tick icon is set both ways on every bind; otherwise a recycled cell would keep
            // the previous item's state.
            if (data.isSelect()) {
                mIvOk.setVisibility(View.VISIBLE);
            } else {
                mIvOk.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindView(EditVideoItem data, int position, @NotNull List<Object> payloads) {

        }
    }
}
