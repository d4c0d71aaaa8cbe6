/*
 * Shows recent local videos as thumbnails with a name and a play button, plus one "all" tile that
 * opens the full video list. getItemViewType picks the tile by position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder tells the two apart by holder class. Tapping
 * play measures the video and opens one of two editing screens. The file's path, user name and
 * creation time go along as extras.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoListActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.vincent.videocompressor.VideoCompress;

import java.util.List;

public class RecentVideoListAdapter extends RecyclerView.Adapter{


    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final class RecentVideoViewType{
        public static final int VIDEO_VIEW=1;
        public static final int ALL_CONTENT=2;
    }

    private Context mContext;
    private List<CoachFile> mDatas;

    public RecentVideoListAdapter(Context context,List<CoachFile> data){
        mContext=context;
        this.mDatas=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIDEO_VIEW, not only ALL_CONTENT, gets the blank "all" tile layout.
        if (viewType==RecentVideoViewType.VIDEO_VIEW){
            View thumbnailView= LayoutInflater.from(mContext).inflate(R.layout.item_recent_thumbnail,parent,false);
            return new RecentViewHolder(thumbnailView);
        }else {
            View allPicsView= LayoutInflater.from(mContext).inflate(R.layout.item_all_pics,parent,false);
            return new RecentBlankViewHolder(allPicsView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecentViewHolder){
            // The thumbnail is the frame at 1,500,000 microseconds (1.5 s) of the local file,
            // center-cropped. The error drawable shows both while loading and on failure, and the
            // request uses the application context.
            RequestBuilder<Drawable> builder = Glide.with(mContext.getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1500000)
                            .centerCrop()
                            .error(R.drawable.shape_error_iv)
                            .placeholder(R.drawable.shape_error_iv))
                    .load(mDatas.get(position).getMLocalFileUrl());
            builder.into(((RecentViewHolder) holder).mIvThumbnail);

            ((RecentViewHolder) holder).mIvPlay.setOnClickListener(view -> {

                // The measurement runs on each tap, not at bind time. When the first value is
                // larger than the second, e.g. (1920, 1080), the landscape editor opens. When it
                // is equal or smaller, e.g. (1080, 1080) or (720, 1280), VideoEditActivity opens.
                Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(mDatas.get(position).getMLocalFileUrl());
                Intent intent;
                if (videoWHSize.first>videoWHSize.second){
                    intent= new Intent(mContext, VideoEditLandActivity.class);
                }else {
                    intent = new Intent(mContext, VideoEditActivity.class);
                }
                // Both editors get the same three extras, read from the item at the position
                // captured when the row was bound.
                intent.putExtra("item_path", mDatas.get(position).getMLocalFileUrl());
                intent.putExtra("item_user_name", mDatas.get(position).getMUserName());
                intent.putExtra("item_create_time", mDatas.get(position).getMCreateTime());

                mContext.startActivity(intent);
            });

            ((RecentViewHolder) holder).mTvVideoName.setText(TextUtils.isEmpty(mDatas.get(position).getMFileName())?"":mDatas.get(position).getMFileName());
        }else if (holder instanceof RecentBlankViewHolder){
            ((RecentBlankViewHolder) holder).itemView.setOnClickListener(view -> {
//                准备进入 video list activity
                Intent intent = new Intent(mContext, VideoListActivity.class);
                mContext.startActivity(intent);
            });
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 11, the twelfth row, becomes the "all" tile, and its CoachFile entry is never
        // shown as a video. The tile appears only when the list holds at least 12 entries; every
        // other index is a video row.
        return position==11?RecentVideoViewType.ALL_CONTENT:RecentVideoViewType.VIDEO_VIEW;
    }

    class RecentViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvThumbnail;
        ImageView mIvPlay;

        TextView mTvVideoName;
        public RecentViewHolder(View itemView) {
            super(itemView);
            mIvPlay=itemView.findViewById(R.id.iv_play);
            mIvThumbnail=itemView.findViewById(R.id.iv_recent_thumbnail);
            mTvVideoName=itemView.findViewById(R.id.tv_video_name);
        }
    }

    /**
     * Holder with no bound child views; its whole item view is the click target that opens
     * VideoListActivity.
     */
    class RecentBlankViewHolder extends RecyclerView.ViewHolder{

        public RecentBlankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
