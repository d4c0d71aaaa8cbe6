package coachview.ezon.com.ezoncoach.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {

    private List<Bitmap> bitmapList = new ArrayList<>();
    private int cellWidth;
    private int cellHeight;

    public ThumbnailAdapter(Context context, int thumbnailCount, int cellWidth, int cellHeight) {

        // Every slot starts with this one scaled placeholder, so all positions share a single
        // Bitmap instance until setThumbnail replaces them.
        Bitmap xiazaiBitmap = BitmapUtils.zoomBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_xiazaibg), cellWidth, cellHeight);

        // thumbnailCount is the number of thumbnail slots, and the item count stays fixed at this value.
        for (int i = 0; i < thumbnailCount; i++) {
            bitmapList.add(xiazaiBitmap);
        }
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The cast requires iv_thumbnail's parent in item_thumbnail to be a RelativeLayout. Each
        // cell is forced to cellWidth x cellHeight.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_thumbnail.getLayoutParams();
        layoutParams.width = cellWidth;
        layoutParams.height = cellHeight;
        holder.iv_thumbnail.setLayoutParams(layoutParams);
        holder.iv_thumbnail.setImageBitmap(bitmapList.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }

    /**
     * 设置缩略图
     *
     * @param position 第几条
     * @param bitmap   缩略图
     */
    public void setThumbnail(int position, Bitmap bitmap) {
        // position must be within 0..thumbnailCount-1, or List.set throws IndexOutOfBoundsException. Only
        // that cell is rebound.
        bitmapList.set(position, bitmap);
        notifyItemChanged(position);
    }

    /**
     * 释放缩略图
     */
    public void recycleAllBitmaps() {

        for (int i = 0; i < bitmapList.size(); i++) {
            if (bitmapList.get(i) != null)
                bitmapList.get(i).recycle();
        }
        bitmapList.clear();
        // Call this only when the adapter is finished: afterwards getItemCount and setThumbnail
        // throw NullPointerException.
        bitmapList = null;
    }

    static class Holder extends RecyclerView.ViewHolder {

        ImageView iv_thumbnail;

        public Holder(View itemView) {
            super(itemView);
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        }
    }
}
