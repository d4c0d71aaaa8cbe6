/*
 * Shows local files as rows with a thumbnail and a name. The adapter keeps the caller's CoachFile
 * list by reference, so that list's size drives getItemCount and each bind reads the entry at its
 * position. Changes to the list appear only after the caller notifies the adapter.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecentPicsListAdapter extends RecyclerView.Adapter<RecentPicsListAdapter.RecentViewHolder> {

    private Context mContext;
    private List<CoachFile> mDatas;

    public RecentPicsListAdapter(Context context,List<CoachFile> data){
        mContext=context;
        mDatas=data;
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_recent_pic,parent,false);
        return new RecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecentViewHolder holder, int position) {
        // Glide is bound to the application context, so the load is not tied to the hosting
        // screen's lifecycle. frame(1500000) asks for the video frame at 1,500,000 microseconds
        // (1.5 s), and the error drawable also serves as the placeholder while loading.
        Glide.with(mContext.getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1500000).centerCrop().error(R.drawable.shape_error_iv)
                        .placeholder(R.drawable.shape_error_iv)).load(mDatas.get(position).getMLocalFileUrl())
                .into(holder.mIvPic);
        // TextView runs a marquee only while selected, so this lets long names scroll when the
        // layout enables marquee ellipsizing.
        holder.mTvPicName.setSelected(true);
        holder.mTvPicName.setText(mDatas.get(position).getMFileName());

        holder.itemView.setOnClickListener(v -> {
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class RecentViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvPicName;

        public RecentViewHolder(View itemView) {
            super(itemView);
            mIvPic=itemView.findViewById(R.id.iv_recent_pic);
            mTvPicName=itemView.findViewById(R.id.tv_pic_name);
        }
    }

}
