/*
 * Fills one card per exercise good with an avatar, name, intro, video player and cover thumbnail.
 * Displayed text and media come from mList, while the picture size, user id and detail id come
 * from the matching post model. Cover height follows the aspect ratio of the post's first picture
 * and is clamped between the column width and 1.78 times it. Taps on the avatar or name open the
 * user's home page, taps on the intro open a post detail screen for a result, and taps on the like
 * area go to the listener from setListener. The context must be an Activity, because cover loading
 * and detail launching cast it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.lue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.MainPageAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ViewHolder> {
    private Context mContext;
    private List<GeneratedMessageV3> thoughtList;
    private MainPageAdapter.ClickLikeListener likeListener;
    /**
     * Overwritten on every bind, so it only holds the most recently bound post; click handling
     * uses a per-row local copy instead.
     */
    private Race.RunnerThoughtModel mThoughtModel;
    private List<EzonZld.ExerciseGood> mList;
    private int itemMaxWidth;
    private int itemCalMinHeight;
    private int itemCalMaxHeight;
    /**
     * Scratch value recomputed on each bind and used only to pick the cover height branch.
     */
    private int itemCalHeight;

    /**
     * The lists are held by reference, not copied, so later changes to them show up here after a
     * notify call. thoughtList holds the post of each row of mList, at the same position.
     */
    public ExerciseAdapter(Context context,ArrayList<EzonZld.ExerciseGood>mList,List<GeneratedMessageV3>thoughtList) {
        this.mContext = context;
        this.mList=mList;
        this.thoughtList=thoughtList;
        // Half the screen width after subtracting the dp4 gap. For example, a 1080 px screen with
        // a 12 px gap gives (1080 - 12) / 2 = 534.
        itemMaxWidth = (DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
        itemCalMinHeight = itemMaxWidth;
        // With a 534 px column the cover is never shorter than 534 px (square) and never taller
        // than (int) (534 * 1.78) = 950 px.
        itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = View.inflate(mContext, R.layout.layout_item_mara_post_list_video, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Precondition: thoughtList must hold a Race.RunnerThoughtModel at every position below
        // mList.size(), since getItemCount follows mList. Any other message type at that position
        // throws ClassCastException.
        mThoughtModel = (Race.RunnerThoughtModel) thoughtList.get(position);
        final Race.RunnerThoughtModel thoughtModel = mThoughtModel;
        // Each post needs at least one picture; an empty picture list makes get(0) throw.
        Race.PictureInfoModel picModel = mThoughtModel.getPictureListList().get(0);
        // Column width divided by the picture's width/height ratio, in double arithmetic. A
        // 1080x1920 picture gives 534 / 0.5625 = 949, and a 1920x1080 one gives about 300. A zero
        // height yields 0, and a zero width yields Integer.MAX_VALUE from the infinite quotient.
        itemCalHeight = (int) (itemMaxWidth * 1.0 / (picModel.getWidth() * 1.0 / picModel.getHeight()));
        Glide.with(Objects.requireNonNull(mContext).getApplicationContext())
                .load(DownloadUtil.getUserIcon(mList.get(position).getUserIcon()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivAvator);
        holder.tvName.setText(mList.get(position).getUserName());
        holder.tvContent.setText(mList.get(position).getIntr());
        // Holders are recycled, so the thumbnail view is created only on a holder's first bind and
        // reused after that.
        if (holder.videoPlayer.thumbImageView == null) {
            holder.videoPlayer.thumbImageView = new ImageView(holder.itemView.getContext());
            holder.videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        String cover = mList.get(position).getCover();

        // Worked cases: 949 falls in the middle branch and is used as is, 300 is raised to the 534
        // minimum, and MAX_VALUE is cut to 950.
        if (itemCalHeight >= itemCalMaxHeight) {
            GlideUtil.showCenterCrop((Activity) mContext, DownloadUtil.getOrderIcon(cover), holder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
        } else if (itemCalHeight >= itemCalMinHeight) {
            GlideUtil.showCenterCrop((Activity) mContext, DownloadUtil.getOrderIcon(cover), holder.videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
        } else {
            GlideUtil.showCenterCrop((Activity) mContext, DownloadUtil.getOrderIcon(cover), holder.videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
        }

        // One listener serves every tappable view and tells them apart by identity. It captures
        // the final local thoughtModel, so each row acts on its own post rather than on whatever
        // mThoughtModel holds at tap time.
        View.OnClickListener clickListener = view -> {
            // Taps that isFastClick reports are dropped before any navigation.
            if (CheckClickUtils.isFastClick()) {
                return;
            }

            if (view == holder.ivAvator || view == holder.tvName) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The user id comes from the post in thoughtList while the shown name and avatar
                // come from mList, so the two lists must stay aligned.
                intent.putExtra("keyUserId", thoughtModel.getUserId());
                mContext.startActivity(intent);
            } else if (view == holder.tvContent || view == holder.itemView) {
                showDetail(thoughtModel);
            } else if (view == holder.llParentLike) {
                // Like taps do nothing until setListener has supplied a listener.
                if (likeListener != null) {
                    likeListener.clickLike(thoughtModel);
                }
            }
        };
        holder.ivAvator.setOnClickListener(clickListener);
        holder.tvName.setOnClickListener(clickListener);
        holder.tvContent.setOnClickListener(clickListener);
        holder.llParentLike.setOnClickListener(clickListener);
        String videoUrl = DownloadUtil.getOrderIcon(mList.get(position).getVideo());
        // The player is configured again on every bind because a recycled holder still carries the
        // previous row's data source.
        holder.videoPlayer.setNeedCtrlBar(false);
        holder.videoPlayer.setUp(DataSourceUtil.getDataSource(mContext, videoUrl,false), 0, JZMediaIjk.class);
        holder.videoPlayer.titleTextView.setVisibility(View.GONE);
        holder.videoPlayer.backButton.setVisibility(View.GONE);
    }

    /**
     * Opens the detail fragment through FragmentLoaderActivity with request code 4, passing the
     * post's runner thought id under "runner_thought". The result returns to the Activity cast
     * from mContext.
     */
    public void showDetail(Race.RunnerThoughtModel model) {
        Bundle bundle = new Bundle();
        bundle.putLong("runner_thought", model.getRaceRunnerThought());
        FragmentLoaderActivity.showForResult((Activity) mContext, "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(MainPageAdapter.ClickLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Views are looked up once per holder, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivAvator;
        CustomJzvdStd videoPlayer;
        TextView tvName;
        TextView tvContent;
        ImageView ivParise;
        TextView tvPariseCount;
        LinearLayout llParentLike;
        CardView cardview;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);

            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
            videoPlayer = itemView.findViewById(R.id.video_player);
        }
    }

}
