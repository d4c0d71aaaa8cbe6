/*
 * Shows a grid of videos and pictures and tracks which rows are checked in edit mode. Each row's
 * checked flag lives in sparseArray under its position. The flags are rebuilt all false whenever
 * the list is replaced or rows are removed, and preSparseArray keeps a copy taken after each
 * edit-mode tap. Outside edit mode a tap opens an editor activity for result; inside it a tap
 * toggles the row's flag and reports the new checked count through OnCheckedChangeListener, which
 * also receives the indices to delete.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.bean.VideoItemInfo;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PictureEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.player.bean.VideoBean;
import coachview.ezon.com.ezoncoach.widget.NoTouchCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.vincent.videocompressor.VideoCompress;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private Context context;
    private List<VideoItemInfo> datas;
    /**
     * Keys are always 0..size-1, so an entry's index equals its key; that lets
     * setValueAt(position) and get(i) address the same row. A missing key would make the Boolean
     * unboxing throw.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();
    private SparseArray<Boolean> preSparseArray = new SparseArray<>(); //记录上一次的选中状态，用于重置
    /**
     * Decides between opening editors and toggling selection. Change it through setEdit so every
     * row is rebound.
     */
    private boolean isEdit = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private List<Integer> checkLists = new ArrayList<>(); // 所有选中的条目
    /**
     * Set true only while an edit-mode click handler runs; setSelects does nothing while it is
     * false.
     */
    private boolean isPress = false;                     //是否正在点击条目

    public VideoListAdapter(Context context, List<VideoItemInfo> lists, OnCheckedChangeListener onCheckedChangeListener) {
        this.context = context;
        this.datas = lists;
        for (int i = 0; i < lists.size(); i++) {
            sparseArray.append(i, false);
        }

        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.video_grid_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoItemInfo videoItemInfo = datas.get(position);
        VideoBean videoBean = videoItemInfo.getVideoBean();
        // Rows without a VideoBean return before any view is touched, so a recycled holder keeps
        // whatever it last displayed.
        if (videoBean == null) {
            return;
        }
        // Glide's frame option takes microseconds, so the thumbnail is the frame at 1,500,000 µs
        // (1.5 s), center-cropped. The same shape serves as placeholder and error image.
        Glide.with(AppStudio.getInstance())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1500000)
                                .centerCrop()
                                .error(R.drawable.shape_error_iv)
                                .placeholder(R.drawable.shape_error_iv)
                )
                .load(videoBean.getPath())
                .into(holder.mIvAlbum);
        holder.mTvVideoName.setText(videoBean.getDisplayName());
        holder.mIvShare.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        // Holders are recycled, so listeners from an earlier binding are cleared first.
        // setOnClickListener marks the album clickable even for null; setClickable(false) undoes
        // that, so taps on the album reach itemView.
        holder.itemView.setOnClickListener(null);
        holder.mIvAlbum.setOnClickListener(null);
        holder.mIvAlbum.setClickable(false);

        // File type 1 is a video; any other value is handled as a picture.
        if (videoItemInfo.getFileType() == 1) {// 视频
            String total = TimeUtil.getTime(TimeUtil.getFormat(videoBean.getDuration()), videoBean.getDuration());
            holder.mTvTotalTime.setVisibility(View.VISIBLE);
            holder.mTvTotalTime.setText(total);
            holder.mIvPlay.setVisibility(View.VISIBLE);
            if (!isEdit) {
                holder.mIvPlay.setOnClickListener(v -> {

                    Intent intent;
                    // The editor is picked by pixel size: wider than tall opens the landscape
                    // editor. So 1920x1080 goes to VideoEditLandActivity, while 1080x1920 or a
                    // square video goes to VideoEditActivity.
                    Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(videoBean.getPath());
                    if (videoWHSize.first > videoWHSize.second) {
                        intent = new Intent(context, VideoEditLandActivity.class);
                    } else {
                        intent = new Intent(context, VideoEditActivity.class);
                    }
                    // context must be an Activity for the cast below; the result returns with
                    // request code 100.
                    intent.putExtra("item_path", videoBean.getPath());
                    intent.putExtra("item_user_name", videoItemInfo.getUserName());
                    intent.putExtra("item_create_time", videoItemInfo.getCreateTime());
                    ((Activity) context).startActivityForResult(intent, 100);

                });

                holder.mIvShare.setOnClickListener(v -> {
                });
            } else {
                holder.mIvPlay.setOnClickListener(null);
                // position is captured at bind time, and every data change rebinds through
                // notifyDataSetChanged. No notify follows the tap, so the checkbox is set
                // directly. Then the flag is flipped, for example false to true for row 3, and the
                // whole map is copied into preSparseArray before the count is reported.
                holder.itemView.setOnClickListener(v -> {
                    isPress = true;

                    holder.mCbCheckBox.setChecked(!sparseArray.get(position));
                    sparseArray.setValueAt(position, !sparseArray.get(position));
                    for (int i = 0; i < sparseArray.size(); i++) {
                        preSparseArray.append(i, sparseArray.get(i));
                    }
                    onCheckedChangeListener.onItemChecked(getCheckCount());

                    isPress = false;
                });
            }
        } else {
            holder.mIvPlay.setVisibility(View.INVISIBLE);
            holder.mTvTotalTime.setVisibility(View.GONE);
            if (!isEdit) {
                holder.mIvAlbum.setOnClickListener(v -> {
                    Intent intent = new Intent(context, PictureEditActivity.class);
                    intent.putExtra("imgPath", videoBean.getPath());
                    intent.putExtra("userName", videoItemInfo.getUserName());
                    intent.putExtra("group_id", videoItemInfo.getGroupNum());
                    intent.putExtra("create_time", videoItemInfo.getCreateTime());
                    ((Activity) context).startActivityForResult(intent, 100);
                });
                holder.mIvShare.setOnClickListener(v -> {
                });
            } else {
                holder.itemView.setOnClickListener(v -> {

                    isPress = true;
                    holder.mCbCheckBox.setChecked(!sparseArray.get(position));
                    sparseArray.setValueAt(position, !sparseArray.get(position));
                    for (int i = 0; i < sparseArray.size(); i++) {
                        preSparseArray.append(i, sparseArray.get(i));
                    }
                    onCheckedChangeListener.onItemChecked(getCheckCount());
                    isPress = false;
                });
            }
        }

        // Runs after both branches, so every binding, fresh or recycled, shows the flag stored for
        // this position.
        if (isEdit) {
            holder.mCbCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCbCheckBox.setVisibility(View.GONE);
        }
        holder.mCbCheckBox.setChecked(sparseArray.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvAlbum;
        TextView mTvVideoName;
        ImageView mIvShare;
        TextView mTvTotalTime;
        NoTouchCheckBox mCbCheckBox;
        ImageView mIvPlay;

        public VideoViewHolder(View view) {
            super(view);
            mIvAlbum = view.findViewById(R.id.iv_album);
            mTvVideoName = view.findViewById(R.id.tv_video_name);
            mIvShare = view.findViewById(R.id.iv_share);
            mTvTotalTime = view.findViewById(R.id.tv_total_time);
            mCbCheckBox = view.findViewById(R.id.cb_check_box);
            mIvPlay = view.findViewById(R.id.iv_play);
        }
    }

    /**
     * Resets every flag to false for the new list, so no selection survives a reload;
     * preSparseArray is left unchanged.
     */
    public void setDatas(List<VideoItemInfo> lists) {
        this.datas = lists;
        sparseArray.clear();
        //清除上次编辑
        for (int i = 0; i < lists.size(); i++) {
            sparseArray.append(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because checkbox visibility, share icon visibility and which click
     * listeners are installed all depend on isEdit.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    // 获取选中的item 数量
    private int getCheckCount() {
        int count = 0;
        for (int i = 0; i < sparseArray.size(); i++) {
            if (sparseArray.get(i)) {
                count++;
            }
        }
        return count;
    }

    public interface OnCheckedChangeListener {
        /**
         * 获取选中的条目
         *
         * @param count
         */
        void onItemChecked(int count);

        /**
         * 删除选中的条目
         *
         * @param lists
         */
        void deleteLists(List<Integer> lists);
    }

    // 删除选中条目
    public void deleteSelectItem() {
        // Indices are gathered from highest to lowest; checked rows 1 and 4 give [4, 1]. A
        // receiver that removes them in that order never shifts an index it has yet to remove. The
        // same list object is reused on every call.
        checkLists.clear();
        for (int i = sparseArray.size() - 1; i >= 0; i--) {
            if (sparseArray.get(i)) {
                checkLists.add(i);
            }
        }
        onCheckedChangeListener.deleteLists(checkLists);
    }

    // 删除全部
    public void deleteAll() {
        // Removes checked items walking backward so lower indices stay valid, then rebuilds the
        // flags as false for the shorter list. The listener is not told.
        for (int i = sparseArray.size() - 1; i >= 0; i--) {
            if (sparseArray.get(i)) {
                datas.remove(i);
            }
        }
        sparseArray.clear();
        //清除上次编辑
        for (int i = 0; i < datas.size(); i++) {
            sparseArray.append(i, false);
        }
        notifyDataSetChanged();
    }

    //退出编辑状态重置选中
    public void setSelects(OnCheckedChangeListener onCheckedChangeListener) {

        // Otherwise each snapshot flag is written back. SparseArray.append falls back to put when
        // the key is not past the last one, so existing keys are replaced.
        if (!isPress) {
            return;
        }

        for (int i = 0; i < preSparseArray.size(); i++) {
            sparseArray.append(i, preSparseArray.get(i));
        }
        // Uses the listener passed in, not the one given to the constructor.
        onCheckedChangeListener.onItemChecked(getCheckCount());
        notifyDataSetChanged();
    }

    // 全选
    public void setAllSelect(OnCheckedChangeListener onCheckedChangeListener) {
        for (int i = 0; i < sparseArray.size(); i++) {
            if (sparseArray.get(i) == false) {
                sparseArray.setValueAt(i, true);
            }
        }
        // Every flag is now true, so the reported count is just the map size.
        onCheckedChangeListener.onItemChecked(sparseArray.size());
        notifyDataSetChanged();
    }

    // 否选
    public void setNoSelect(OnCheckedChangeListener onCheckedChangeListener) {
        // Reports zero without counting, since every flag was just cleared.
        for (int i = 0; i < sparseArray.size(); i++) {
            if (sparseArray.get(i)) {
                sparseArray.setValueAt(i, false);
            }
        }
        onCheckedChangeListener.onItemChecked(0);
        notifyDataSetChanged();
    }
}
