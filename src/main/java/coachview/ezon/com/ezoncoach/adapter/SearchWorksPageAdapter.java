/*
 * Shows search results as a feed of video cards, each with an inline player, thumbnail,
 * description, author avatar and name, and a like count. Card height follows the first picture's
 * aspect ratio, clamped between a square and 1.78 times the width. A full bind sets everything up.
 * Later changes arrive as payloads: an Integer refreshes only the like views, and a Long restarts
 * the video at a stored position. Like taps go out through ClickLikeListener, and setDataLike
 * writes the result back and posts the Integer payload. Every item must be a
 * Race.RunnerThoughtModel, and context must be an Activity, because both are cast.
 */
package coachview.ezon.com.ezoncoach.adapter;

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

public class SearchWorksPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomJzvdStd.RecordPlayPositionListener {

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    public static final int TYPE_NORMAL = 2;

    private EnumerationFile.ZLDSportsType category;

    private List<GeneratedMessageV3> items;
    private Context context;

    /**
     * Card width and height bounds in pixels, fixed in the constructor; itemCalHeight is scratch
     * space rewritten on each full bind.
     */
    private int itemMaxWidth;
    private int itemCalMaxHeight;
    private int itemCalMinHeight;
    private int itemCalHeight;

    private CustomJzvdStd.VideoStartListener listener;

    public SearchWorksPageAdapter(Context context, List<GeneratedMessageV3> items, CustomJzvdStd.VideoStartListener listener) {
        this.context = context;
        this.items = items;
        // Two columns share the screen width minus a dp4 gap. With a 1080 px screen and dp4 at 12
        // px, each card is (1080 − 12) / 2 = 534 px wide, so heights run from 534 (square) to
        // (int)(534 × 1.78) = 950.
        itemMaxWidth = (DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
        itemCalMinHeight = itemMaxWidth;
        itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_mara_post_list_video, parent, false);
        return new RecommendVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The full bind runs only when there are no payloads. Only the last payload is examined.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else if (payloads.get(payloads.size() - 1) instanceof Integer) {
            Race.RunnerThoughtModel model = (Race.RunnerThoughtModel) items.get(position);
            RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
            videoHolder.tvPariseCount.setText(String.valueOf(model.getThumbCount()));
            if (model.getIsThumbed()) {
                videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
                videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
            } else {
                videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
                videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.login_other_login_gray));
            }
        } else if (payloads.get(payloads.size() - 1) instanceof Long) {
            // A Long payload is treated as a playback position: the player is started and
            // seekToInAdvance is set to that value.
            long recordPosition = (long) payloads.get(payloads.size() - 1);
            RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
            videoHolder.videoPlayer.startVideo();
            videoHolder.videoPlayer.seekToInAdvance = recordPosition;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendVideoHolder videoHolder = (RecommendVideoHolder) holder;
        Timber.i("position = " + position);
        Race.RunnerThoughtModel model = (Race.RunnerThoughtModel) items.get(position);
        // Sizing uses only the first picture, so every model needs at least one picture or get(0)
        // throws.
        Race.PictureInfoModel pictureInfo = model.getPictureListList().get(0);
        // Height is width ÷ (picture width ÷ picture height), in double arithmetic. At width 534:
        // 720 × 1280 gives 949 (kept), 1920 × 1080 gives 300 (raised to 534), 720 × 1600 gives
        // 1186 (capped at 950). A zero picture width gives Infinity, which the int cast turns into
        // Integer.MAX_VALUE and so hits the cap. A zero height gives 0 and so the minimum.
        itemCalHeight = (int) (itemMaxWidth * 1.0 / ((pictureInfo.getWidth() * 1.0) / (pictureInfo.getHeight())));
        // The same three-way clamp is repeated for the card, the player's video size and the
        // thumbnail request, so all three must change together if the bounds change.
        if (itemCalHeight >= itemCalMaxHeight) {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
        } else if (itemCalHeight >= itemCalMinHeight) {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
        } else {
            videoHolder.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
        }

        String videoPath = DownloadUtil.getOrderIcon(model.getVideoName());
        // The thumbnail view is created once per player and kept across rebinds, sized to fill the
        // player.
        if (videoHolder.videoPlayer.thumbImageView == null) {
            videoHolder.videoPlayer.thumbImageView = new ImageView(videoHolder.itemView.getContext());
            videoHolder.videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (itemCalHeight >= itemCalMaxHeight) {
            videoHolder.videoPlayer.setVideoSize(pictureInfo.getWidth(), pictureInfo.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
        } else if (itemCalHeight >= itemCalMinHeight) {
            videoHolder.videoPlayer.setVideoSize(pictureInfo.getWidth(), pictureInfo.getHeight(), itemMaxWidth, itemCalHeight, true);
        } else {
            // The height here is itemMaxWidth, which equals itemCalMinHeight, so it matches the
            // card's minimum.
            videoHolder.videoPlayer.setVideoSize(pictureInfo.getWidth(), pictureInfo.getHeight(), itemMaxWidth, itemMaxWidth, true);
        }

        videoHolder.videoPlayer.setNeedCtrlBar(false);
        // The player gets a data source built from videoPath, this adapter as its position
        // listener, and the post id, a "searchWorksFragment" tag and the caller's
        // VideoStartListener through videoStart.
        videoHolder.videoPlayer.setUp(DataSourceUtil.getDataSource(context, videoPath, false), 0, JZMediaIjk.class);
        videoHolder.videoPlayer.setRecordPlayPositionListener(this);
        videoHolder.videoPlayer.videoStart(videoPath, model.getRaceRunnerThought(), "searchWorksFragment", this.listener);
        videoHolder.videoPlayer.titleTextView.setVisibility(View.GONE);
        videoHolder.videoPlayer.backButton.setVisibility(View.GONE);
        videoHolder.videoPlayer.startButton.setVisibility(View.GONE);

        if (itemCalHeight >= itemCalMaxHeight) {
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(pictureInfo.getPicName()), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
        } else if (itemCalHeight >= itemCalMinHeight) {
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(pictureInfo.getPicName()), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
        } else {
            GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(pictureInfo.getPicName()), videoHolder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
        }
        videoHolder.tvContent.setText(model.getDescription());
        Glide.with(context)
                .load(DownloadUtil.getUserIcon(model.getUserIconPath()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(videoHolder.ivAvator);
        videoHolder.tvName.setText(model.getUserName());
        videoHolder.tvPariseCount.setText(String.valueOf(model.getThumbCount()));
        // Liked posts get icon a and the main colour, others icon b and grey. The Integer-payload
        // branch repeats this, so partial and full binds look the same.
        if (model.getIsThumbed()) {
            videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
            videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
        } else {
            videoHolder.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
            videoHolder.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.login_other_login_gray));
        }
        // One listener serves four views and tells them apart by identity.
        View.OnClickListener onClickListener = view -> {

            // A click that CheckClickUtils reports as too fast is dropped before any action.
            if (CheckClickUtils.isFastClick()) return;

            if (view == videoHolder.tvContent) {
                // 查看详情

                showDetail(model);

            } else if (view == videoHolder.ivAvator || view == videoHolder.tvName) {
                // 查看个人主页
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("keyUserId", model.getUserId());
                context.startActivity(intent);
            } else if (view == videoHolder.llParentLike) {
                // The like target is looked up by the current adapter position, not the captured
                // model. setDataLike replaces the item, but the payload bind does not rebuild this
                // listener, so the captured model would still hold the old like state. NO_POSITION
                // is ignored. Detail and profile can use the captured model because setDataLike
                // changes neither the post id nor the user id.
                int current = videoHolder.getAdapterPosition();
                if (clickLikeListener != null && current != RecyclerView.NO_POSITION) {
                    clickLikeListener.clickLike((Race.RunnerThoughtModel) items.get(current));
                }
            }
        };

        videoHolder.tvContent.setOnClickListener(onClickListener);
        videoHolder.ivAvator.setOnClickListener(onClickListener);
        videoHolder.tvName.setOnClickListener(onClickListener);
        videoHolder.llParentLike.setOnClickListener(onClickListener);

    }

    /**
     * Opens the detail fragment for a result with request code 4, passing the post id under
     * "runner_thought".
     */
    public void showDetail(Race.RunnerThoughtModel thoughtModel) {
        Bundle bundle = new Bundle();
        bundle.putLong("runner_thought", thoughtModel.getRaceRunnerThought());
        FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL",
                bundle, 4);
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
     * Replaces the list reference with the caller's list and redraws every row; later addData
     * calls change that same list, so it must support addAll.
     */
    public void setData(List<GeneratedMessageV3> mdatas) {
        items = mdatas;
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and the current size. Only the inserted range is announced, so
     * existing rows keep their bound state.
     */
    public void addData(int position, List<GeneratedMessageV3> mdatas) {
        items.addAll(position, mdatas);
        notifyItemRangeInserted(position, mdatas.size());
    }

    /**
     * A userThumbUpId of 0 means un-liked: a post with 5 likes becomes 4, not liked, with its
     * thumb-up id cleared. Any other value marks it liked with that id and raises the count to 6.
     * The loop does not stop at the first hit, so every item with a matching post id is updated.
     */
    public void setDataLike(long post_id, long userThumbUpId) {
        for (int index = 0; index < items.size(); index++) {
            Race.RunnerThoughtModel thoughtModel = (Race.RunnerThoughtModel) items.get(index);
            if (thoughtModel.getRaceRunnerThought() == post_id) {
                boolean isLike = userThumbUpId != 0;
                // Protobuf messages are immutable, so the item is rebuilt through toBuilder and
                // stored back at the same index.
                Race.RunnerThoughtModel.Builder builder = thoughtModel.toBuilder().setIsThumbed(isLike);
                if (!isLike) {
                    builder.setUserThumbUpId(0);
                    builder.setThumbCount(builder.getThumbCount() - 1);
                } else {
                    builder.setUserThumbUpId(userThumbUpId);
                    builder.setThumbCount(builder.getThumbCount() + 1);
                }
                items.set(index, builder.build());
                // R.id.iv_parise is an int and is boxed to Integer, which sends the rebind to the
                // like-only payload branch.
                notifyItemChanged(index, R.id.iv_parise);
            }
        }

    }

    public void setListener(ClickLikeListener listener) {
        this.clickLikeListener = listener;
    }

    public interface ClickLikeListener {
        void clickLike(Race.RunnerThoughtModel thoughtModel);
    }

    /**
     * Optional; like taps do nothing while it is unset.
     */
    private ClickLikeListener clickLikeListener;

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs for every recycled card and is a static call, so it is not limited to the recycled
        // holder's own player.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void recordPosition(int position) {
    }

    /**
     * Adds the video player to the shared card views; it is the only holder type this adapter
     * creates.
     */
    static class RecommendVideoHolder extends RecommendAllHolder {
        CustomJzvdStd videoPlayer;

        public RecommendVideoHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.video_player);
        }
    }

    static class RecommendAllHolder extends RecyclerView.ViewHolder {
        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        ImageView ivParise;
        TextView tvPariseCount;
        LinearLayout llParentLike;
        CardView cardview;

        public RecommendAllHolder(View itemView) {
            super(itemView);
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
        }
    }
}
