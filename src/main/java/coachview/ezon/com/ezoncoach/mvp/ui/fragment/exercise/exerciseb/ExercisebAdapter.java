/*
 * Feeds a two-column list of runner posts, each drawn as a card with a video player, a cover
 * image, a description, the author's avatar and name, and a like counter. The constructor derives
 * a column width from the screen width. Each full bind sizes the card, player and cover from the
 * first picture's aspect ratio, kept between a square and 1.78 times the width. Partial binds
 * carry a payload: an Integer refreshes only the like icon and colour, and a Long restarts the
 * player with a seek position. Like changes arrive through setDataLike, which rebuilds the model
 * and posts the Integer payload, while clicks leave through ClickLikeListener, the
 * VideoStartListener and activity launches.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.protobuf.GeneratedMessageV3;

import java.util.List;

import timber.log.Timber;

public class ExercisebAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomJzvdStd.RecordPlayPositionListener {

    /**
     * The constructor stores the caller's list reference rather than a copy, and every element is
     * cast to Race.RunnerThoughtModel when bound, so only that message type may be stored here.
     */
    private List<GeneratedMessageV3> items;
    private Context context;
    private EnumerationFile.ZLDSportsType category;
    /**
     * Recomputed on every full bind and kept as a field, so it only ever holds the height of the
     * item bound last.
     */
    private int itemCalHeight;//itemView的实际高度
    private int itemCalMaxHeight;//itemView的最大高度
    private int itemMaxWidth;//itemView的宽度
    private int itemCalMinHeight;//itemView的宽度，也是itemView的最小高度
    /**
     * Passed to each player in videoStart so the host fragment hears when a video begins.
     */
    private CustomJzvdStd.VideoStartListener listener;

    /**
     * getItemViewType returns this for every position, so onCreateViewHolder only ever inflates
     * the video layout.
     */
    public static final int TYPE_NORMAL = 2;//视频

    public ExercisebAdapter(Context context, List<GeneratedMessageV3> items, CustomJzvdStd.VideoStartListener listener) {
        this.context = context;
        this.items = items;
        // Example: if the screen is 1080 px wide and dp15 resolves to 45 px, (1080 - 45) / 2 gives
        // a 517 px column, a 517 px minimum height and a maximum of (int)(517 * 1.78) = 920 px.
        itemMaxWidth = (DeviceUtils.getScreenWidth(context)) - context.getResources().getDimensionPixelSize(R.dimen.dp15);
        itemMaxWidth = itemMaxWidth / 2;
        itemCalMinHeight = itemMaxWidth;
        itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflated with attachToRoot false because RecyclerView attaches the item view
                // itself.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_mara_post_list_video, parent, false);
                return new RecommendVideoHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind; otherwise only the last payload is
        // inspected, so when several notifications merge before a bind, the latest one decides.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            // Integer payloads come from setDataLike (R.id.iv_parise) and touch only the like
            // views, so a video already playing in this card is not reset.
            if (payloads.get(payloads.size() - 1) instanceof Integer) {
                Race.RunnerThoughtModel item = (Race.RunnerThoughtModel) items.get(position);
                RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
                if (item.getIsThumbed()){
                    videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
                    videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
                }else{
                    videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
                    videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.login_other_login_gray));
                }

            } else if (payloads.get(payloads.size() - 1) instanceof Long) {
                //代表需要刷新视频播放器
                long seekTo = (long) payloads.get(payloads.size() - 1);
                // Long payloads are posted by ExercisebFragment.startVideo for the item at its
                // recorded play index; the seek value goes into seekToInAdvance after startVideo
                // is called.
                RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
                videoHolder.videoPlayer.startVideo();
                videoHolder.videoPlayer.seekToInAdvance = seekTo;
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//这个是没有payload的更新
        final RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
        Timber.i("position = " + position);
        final Race.RunnerThoughtModel item = (Race.RunnerThoughtModel) items.get(position);
        // The first picture supplies both the size ratio and the cover name, so every post must
        // carry at least one picture.
        Race.PictureInfoModel md = item.getPictureListList().get(0);
        // Height is the column width divided by the picture's width-to-height ratio. With a 517 px
        // column: 720x1280 gives 919, within bounds; 720x1440 gives 1034, clamped to 920;
        // 1920x1080 gives 290, raised to 517.
        itemCalHeight = (int) (itemMaxWidth * (1.0) / (md.getWidth() * 1.0 / md.getHeight()));
        // The same three-way clamp is repeated for the player size and the cover load below;
        // change all three together so card, video and cover stay the same size.
        if (itemCalHeight >= itemCalMaxHeight) {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
            videoHolder.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (itemCalHeight >= itemCalMinHeight) {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
            videoHolder.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
            videoHolder.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        Race.RunnerThoughtModel followVideo = item;
        String url = DownloadUtil.getOrderIcon(followVideo.getVideoName());
        String cover = md.getPicName();
        // The thumbnail view is created only when the player has none, so a recycled holder keeps
        // and reuses its existing one.
        if (videoHolder.videoPlayer.thumbImageView == null) {
            videoHolder.videoPlayer.thumbImageView = new ImageView(videoHolder.itemView.getContext());
            videoHolder.videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (itemCalHeight >= itemCalMaxHeight) {
            // The player receives the source picture size and the clamped box; in the last branch
            // itemMaxWidth is used, which equals itemCalMinHeight.
            videoHolder.videoPlayer.setVideoSize(md.getWidth(), md.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
        } else if (itemCalHeight >= itemCalMinHeight) {
            videoHolder.videoPlayer.setVideoSize(md.getWidth(), md.getHeight(), itemMaxWidth, itemCalHeight, true);
        } else {
            videoHolder.videoPlayer.setVideoSize(md.getWidth(), md.getHeight(), itemMaxWidth, itemMaxWidth, true);
        }
        videoHolder.videoPlayer.setNeedCtrlBar(false);
        // setUp gives the player a fresh data source for this item on every bind, using the
        // JZMediaIjk engine.
        videoHolder.videoPlayer.setUp(DataSourceUtil.getDataSource(context, url, false),
                0, JZMediaIjk.class);
        // The adapter registers itself as position listener, but its recordPosition body is empty.
        videoHolder.videoPlayer.setRecordPlayPositionListener(this);
        // The player gets the video URL, the post id and this page's tag, along with the host's
        // start listener.
        videoHolder.videoPlayer.videoStart(url, item.getRaceRunnerThought(), "ExercisebFragment", listener);
        videoHolder.videoPlayer.titleTextView.setVisibility(View.GONE);
        videoHolder.videoPlayer.backButton.setVisibility(View.GONE);


        if (itemCalHeight >= itemCalMaxHeight) {
            // The cast requires the adapter's context to be an Activity, which the fragment
            // supplies with getActivity().
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(cover), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
        } else if (itemCalHeight >= itemCalMinHeight) {
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(cover), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
        } else {
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(cover), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
        }

        videoHolder.tvContent.setText(followVideo.getDescription());
        // The avatar is loaded with a circle crop transform.
        Glide.with(context).load(DownloadUtil.getUserIcon(followVideo.getUserIconPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(videoHolder.ivAvator);
        videoHolder.tvName.setText(followVideo.getUserName());
        videoHolder.tvPariseCount.setText(String.valueOf(followVideo.getThumbCount()));
        if (followVideo.getIsThumbed()){
            videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
            videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
        }else{
            videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
            videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.login_other_login_gray));
        }
        // One handler serves four views and chooses its action by view identity; isFastClick drops
        // rapid repeat taps. This local listener hides the VideoStartListener field within this
        // method.
        View.OnClickListener listener = v -> {
            if (CheckClickUtils.isFastClick()) return;
            if (v == videoHolder.tvContent) {//进入详情页面
                showDetail(item);
            } else if (v == videoHolder.ivAvator || v == videoHolder.tvName) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The author's id is passed under the key "keyUserId".
                intent.putExtra("keyUserId", item.getUserId());
                context.startActivity(intent);
            } else if (v == videoHolder.llParentLike){
                // A like tap is only forwarded; the list changes later, when the result reaches
                // setDataLike.
                if (likeListener != null) {
                    likeListener.clickLike(item);
                }
            }

        };
        videoHolder.tvContent.setOnClickListener(listener);
        videoHolder.ivAvator.setOnClickListener(listener);
        videoHolder.tvName.setOnClickListener(listener);
        videoHolder.llParentLike.setOnClickListener(listener);

    }

    //跳转帖子详情页
    public void showDetail(Race.RunnerThoughtModel item) {
            // Opens the detail page for result with request code 4, carrying the post id under
            // "runner_thought"; the fragment's videoGoTo also calls this.
            Bundle bundle = new Bundle();
            bundle.putLong("runner_thought", item.getRaceRunnerThought());
            FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL", bundle,4);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    /**
     * Looks up the views shared by the card layout; every id must exist in the inflated layout.
     */
    static class RecommendAllHolder extends RecyclerView.ViewHolder {
        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        LinearLayout llLayout;

        public RecommendAllHolder(View itemView) {
            super(itemView);
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
            llLayout = itemView.findViewById(R.id.ll_layout);
        }
    }

    /**
     * Adds the video player on top of the shared card views.
     */
    static class RecommendVideoHolder extends RecommendAllHolder {
        CustomJzvdStd videoPlayer; //视频

        public RecommendVideoHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.video_player);
        }
    }

    public void setData(List<GeneratedMessageV3> mList) {
        // Swaps the list reference and redraws every item; the fragment passes the same list it
        // has just changed.
        this.items = mList;
        notifyDataSetChanged();
    }

    public void addData(int positionStart, List<GeneratedMessageV3> mList) {
        // Inserts into the current list, which must therefore be mutable, and announces only the
        // inserted range.
        this.items.addAll(positionStart, mList);
        notifyItemRangeInserted(positionStart, mList.size());

    }

    /**
     * A nonzero userThumbUpId marks the post liked: it stores the id and adds 1 to the count. Zero
     * marks it unliked: it clears the id and subtracts 1. Example: count 5 with id 77 becomes
     * liked with 6, and a later call with 0 brings it back to 5. Every matching post is updated,
     * not only the first.
     */
    public void setDataLike(long raceRunnerThought, long userThumbUpId) {
        for (int i = 0; i < items.size(); i++) {
            Race.RunnerThoughtModel model = (Race.RunnerThoughtModel) items.get(i);
            if (model.getRaceRunnerThought() == raceRunnerThought) {
                boolean isLike = false;
                if (userThumbUpId != 0){
                    isLike = true;
                }else{
                    isLike = false;
                }
                // The model is immutable, so it is rebuilt through a builder and written back into
                // the list at the same index.
                Race.RunnerThoughtModel.Builder thought = model.toBuilder().setIsThumbed(isLike);
                if (isLike) {
                    thought.setUserThumbUpId(userThumbUpId);
                    thought.setThumbCount(thought.getThumbCount() + 1);
                }else{
                    thought.setUserThumbUpId(0);
                    thought.setThumbCount(thought.getThumbCount() - 1);
                }

                items.set(i, thought.build());
                // R.id.iv_parise is an Integer payload, so the partial bind takes its like-only
                // branch.
                notifyItemChanged(i, R.id.iv_parise);
            }
        }
    }

    public void setListener(ClickLikeListener listener) {
        this.likeListener = listener;
    }

    /**
     * Null until setListener is called; the click handler checks for null before using it.
     */
    private ClickLikeListener likeListener;

    public interface ClickLikeListener {
        void clickLike(Race.RunnerThoughtModel item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // releaseAllVideos is static and stops every Jzvd player, not just this holder's, so
        // scrolling any card out of view halts whatever is playing.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void recordPosition(int position) {

    }
}
