/*
 * Adapts one mixed list to a staggered feed: index 0 holds a GetModulesResponse that becomes a
 * header, and every later index holds a RunnerThoughtModel shown as a video card. The header bind
 * rebuilds its module sections from the server's module config. Each section inflates its own
 * layout and fills a nested SimpleRecycleViewAdapter through one of the inner holder classes, and
 * the course and navigation sections start their own network requests. State is shared across
 * binds: the caller's list is held by reference and edited in place, the card-size fields are
 * computed once and overwritten per bind, and the sport chosen through the header chips is kept in
 * category and reported to SelectSportListener. A like tap is handed to ClickLikeListener; the
 * caller is then expected to call setDataLike, which rewrites that model and triggers a payload
 * bind that only restyles the like views.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.bean.CourseBannerBean;
import coachview.ezon.com.ezoncoach.bean.NavigantionModelBean;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;
import coachview.ezon.com.ezoncoach.net.IBaseView;
import coachview.ezon.com.ezoncoach.net.RequestDataPresenter;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.EzonZLDExpertInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.ExerciseGood;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.GetModulesResponse;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.ModulesConfigInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.ZldChoice;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race.PictureInfoModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race.RunnerThoughtModel;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.protobuf.GeneratedMessageV3;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements RecordPlayPositionListener so that each bound card player can register the adapter
 * through setRecordPlayPositionListener(this); the callback body below is empty, so reported
 * positions are not kept anywhere.
 */
public class MainPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomJzvdStd.RecordPlayPositionListener {

    //头布局
    public static final int TYPE_HEADER = 0;
    //尾布局
    public static final int TYPE_FOOTER = 1;
    //正常布局
    public static final int TYPE_NORMAL = 2;

    /**
     * Card geometry in pixels. itemMaxWidth is the column width and is fixed in the constructor,
     * and the min and max fields bound a card's height. itemCalHeight is overwritten on every
     * video-row bind and is also read by ExerciseGoodsViewHolder, so exercise thumbnails take the
     * height of whichever video row was bound last.
     */
    private int itemMaxWidth, itemCalMinHeight, itemCalMaxHeight, itemCalHeight;
    /**
     * Held by reference, not copied: setDataLike and addData write into this same list, so the
     * caller sees those changes, and addData needs the list to be mutable. Index 0 must be the
     * GetModulesResponse and every later index a RunnerThoughtModel, because the binds and
     * setDataLike cast by position.
     */
    private List<GeneratedMessageV3> items;
    private Context context;

    /**
     * Handed unchanged to every video card's videoStart call; the adapter itself never calls it.
     */
    private CustomJzvdStd.VideoStartListener listener;
    /**
     * Set through setListener. The like tap calls it with no null check, so it must be set before
     * any card can be tapped.
     */
    private ClickLikeListener clickLikeListener;

    /**
     * Overwritten with the row's model on every video bind, so it holds whichever row was bound
     * most recently, not the visible or playing one.
     */
    private RunnerThoughtModel mThoughtModel;

    /**
     * Starts at UNKNOW_SPORT and changes only in setSortUi; getCateGory returns it.
     */
    private EnumerationFile.ZLDSportsType category;
    private SelectSportListener selectSportListener;

    /**
     * Request code passed to showForResult when a choice whose source is 2 opens its detail; the
     * other detail screens opened here use 4.
     */
    public static final int REQUEST_DELETE_CODE = 100;
    /**
     * Filled asynchronously by the navigation request in setHelpVideoModel. It stays null until a
     * response with code 0 arrives, and every header rebind issues a new request whose result
     * replaces the previous one.
     */
    private List<NavigantionModelBean.ResultBean> mNavigantionModelResult;

    /**
     * context is cast to Activity for image loading and for showForResult, so it must be an Activity
     * context. The list is kept by reference and must have the GetModulesResponse header at index
     * 0.
     */
    public MainPageAdapter(Context context, List<GeneratedMessageV3> data, CustomJzvdStd.VideoStartListener listener,SelectSportListener selectSportListener) {
        this.context = context;
        this.items = data;
        //动态设置RecyclerView中item的高度,计算第一个item的实际高度
        itemMaxWidth = (DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp15)) / 2;
        // Worked example: on a 1080 px wide screen where dp15 resolves to 45 px, itemMaxWidth =
        // (1080 - 45) / 2 = 517. Cards are then at least 517 px tall (square) and at most
        // (int)(517 * 1.78) = 920 px.
        itemCalMinHeight = itemMaxWidth;
        itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        this.listener = listener;

        category= EnumerationFile.ZLDSportsType.UNKNOW_SPORT;
        this.selectSportListener = selectSportListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_HEADER gets a video card; getItemViewType only ever
        // returns header or normal.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_header, parent, false);
            // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. Setting full
            // span makes the header cover every column instead of one cell.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new HeaderHolder(v);
            return holder;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_mara_post_list_video, parent, false);
            holder = new RecommendVideoHolder(v);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The full bind runs only when there are no payloads.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            // Only the last payload is acted on; earlier payloads merged into the same change
            // notification are ignored.
            Object object = payloads.get(payloads.size() - 1);

            // An Integer payload comes from setDataLike, which passes R.id.iv_parise. This branch
            // only sets the like count and restyles the like icon and the count color.
            if (object instanceof Integer) {
                // The row is read from items at bind time, so it reflects the model that
                // setDataLike just stored.
                RunnerThoughtModel model = (RunnerThoughtModel) items.get(position);
                RecommendVideoHolder holderVideo = (RecommendVideoHolder) holder;
                holderVideo.tvPariseCount.setText(String.valueOf(model.getThumbCount()));
                if (model.getIsThumbed()) {
                    holderVideo.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
                    holderVideo.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
                } else {
                    holderVideo.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
                    holderVideo.tvPariseCount.setTextColor(ContextCompat.getColor(context,R.color.login_other_login_gray));
                }
            } else if (object instanceof Long) {
                // A Long payload is read again as a primitive long and used as the resume position
                // for this card's player.
                long  currentPosition = (long) payloads.get(payloads.size() - 1);
                RecommendVideoHolder holderVideo = (RecommendVideoHolder) holder;
                holderVideo.videoPlayer.startVideo();
                // 开始播放上一次离开的位置
                holderVideo.videoPlayer.seekToInAdvance = currentPosition;
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only video rows use RecommendVideoHolder; any other holder is taken to be the header at
        // position 0.
        if (holder instanceof RecommendVideoHolder) {


            final RecommendVideoHolder holderVideo = (RecommendVideoHolder) holder;
            // Both this field and the local below point at the same model; the lambdas use the
            // final local.
            mThoughtModel = (RunnerThoughtModel) items.get(position);

            final RunnerThoughtModel model = (RunnerThoughtModel) items.get(position);

            // Sizing uses the first picture, so every thought row needs at least one picture entry
            // or this index lookup throws.
            PictureInfoModel picModel = model.getPictureListList().get(0);

            // The height keeps the picture's aspect ratio at column width and is then clamped to
            // [itemCalMinHeight, itemCalMaxHeight]. With width 517: a 720x1280 picture gives 517 /
            // 0.5625 = 919, which is kept; 1920x1080 gives 290, which is raised to 517; 1080x2400
            // gives 1148, which is cut to 920. A zero height makes the ratio infinite and the
            // result 0, so the minimum applies. A zero width makes the result infinite, and the
            // int cast turns that into Integer.MAX_VALUE, so the maximum applies.
            double equalWidthScaleHeight = 1.0 * itemMaxWidth / (1.0 * picModel.getWidth() / picModel.getHeight());
            itemCalHeight = (int) equalWidthScaleHeight;
            if (itemCalHeight >= itemCalMaxHeight) {
                // The card takes the clamped height, while the text block below it shares the
                // column width and sizes its own height.
                holderVideo.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                holderVideo.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (itemCalHeight >= itemCalMinHeight) {
                holderVideo.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                holderVideo.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                holderVideo.cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                holderVideo.llLayout.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The same built URL feeds both the data source in setUp and the videoStart call
            // below.
            String videoUrl = DownloadUtil.getOrderIcon(model.getVideoName());

            // The thumbnail view is created once per player and reused on later rebinds. It is
            // sized to fill the player.
            if (holderVideo.videoPlayer.thumbImageView == null) {
                holderVideo.videoPlayer.thumbImageView = new ImageView(holderVideo.itemView.getContext());
                holderVideo.videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The player's target size matches the card size chosen above. The last branch passes
            // itemMaxWidth as the height, which equals itemCalMinHeight.
            if (itemCalHeight >= itemCalMaxHeight) {
                holderVideo.videoPlayer.setVideoSize(picModel.getWidth(), picModel.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
            } else if (itemCalHeight >= itemCalMinHeight) {
                holderVideo.videoPlayer.setVideoSize(picModel.getWidth(), picModel.getHeight(), itemMaxWidth, itemCalHeight, true);
            } else {
                holderVideo.videoPlayer.setVideoSize(picModel.getWidth(), picModel.getHeight(), itemMaxWidth, itemMaxWidth, true);
            }

            holderVideo.videoPlayer.setNeedCtrlBar(false);
            // The player is set up with a data source for the video URL and the JZMediaIjk engine
            // class.
            holderVideo.videoPlayer.setUp(DataSourceUtil.getDataSource(context, videoUrl, false), 0, JZMediaIjk.class);
            // The adapter registers itself for position reports, which recordPosition below
            // discards.
            holderVideo.videoPlayer.setRecordPlayPositionListener(this);
            // The thought id and the fixed tag fineFragment travel with the URL to the start
            // listener the caller supplied.
            holderVideo.videoPlayer.videoStart(videoUrl, model.getRaceRunnerThought(), "fineFragment", listener);

            // After setUp, the title, back and start buttons are hidden so the card shows none of
            // the player's own controls.
            holderVideo.videoPlayer.titleTextView.setVisibility(View.GONE);
            holderVideo.videoPlayer.backButton.setVisibility(View.GONE);
            holderVideo.videoPlayer.startButton.setVisibility(View.GONE);

            // The thumbnail is center-cropped to exactly the card size chosen above, so it fills
            // the card without bars.
            if (itemCalHeight >= itemCalMaxHeight) {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(picModel.getPicName()), holderVideo.videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(picModel.getPicName()), holderVideo.videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(picModel.getPicName()), holderVideo.videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }


            holderVideo.tvContent.setText(model.getDescription());
            // Glide.with(context) ties this request to the activity's lifecycle, unlike the application
            // context used in the nested holders.
            Glide.with(context).load(DownloadUtil.getUserIcon(model.getUserIconPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holderVideo.ivAvator);
            holderVideo.tvName.setText(model.getUserName());

            // The like count and icon are styled the same way as in the payload branch, so a full
            // bind and a like-only bind agree.
            holderVideo.tvPariseCount.setText(String.valueOf(model.getThumbCount()));
            if (model.getIsThumbed()) {
                holderVideo.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_a));
                holderVideo.tvPariseCount.setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
            } else {
                holderVideo.ivParise.setBackground(context.getDrawable(R.mipmap.icon_dianz_b));
                holderVideo.tvPariseCount.setTextColor(ContextCompat.getColor(context,R.color.login_other_login_gray));
            }

            // One listener serves the avatar, name, content and like views and tells them apart by
            // identity. A tap that CheckClickUtils reports as too fast is dropped before any
            // branch runs.
            View.OnClickListener click = (view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                if (view == holderVideo.ivAvator || view == holderVideo.tvName) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The user id travels under keyUserId, the same key the other profile links in
                    // this adapter use.
                    intent.putExtra("keyUserId", model.getUserId());
                    context.startActivity(intent);
                } else if (view == holderVideo.tvContent) {
                    showDetail(model);
                } else if (view == holderVideo.llParentLike) {
                    // The row as it is now: a like updates it without a full bind.
                    clickLikeListener.clickLike((RunnerThoughtModel) items.get(holderVideo.getLayoutPosition()));
                }
            };

            holderVideo.ivAvator.setOnClickListener(click);
            holderVideo.tvName.setOnClickListener(click);
            holderVideo.tvContent.setOnClickListener(click);

            holderVideo.llParentLike.setOnClickListener(click);

        } else {
            // Header branch: every module view is rebuilt from scratch on each bind.
            HeaderHolder holderHead = (HeaderHolder) holder;
            // Clearing first stops a rebind from stacking a second copy of every module under the
            // old ones.
            holderHead.ll_fine.removeAllViews();

            GetModulesResponse modulesResponse = (GetModulesResponse) items.get(position);
            List<ModulesConfigInfo> modulesConfigInfoList = modulesResponse.getModulesList();
            List<ZldChoice> choicesList = modulesResponse.getChoicesList();
            List<RunnerThoughtModel> thoughtsList = modulesResponse.getThoughtsList();
            modulesResponse.getExerciseGoodList();
            List<EzonZLDExpertInfo> exportsList = modulesResponse.getExportsList();

            // Modules appear in the order the server lists them. Only ids 1, 2 and 4 with display
            // set produce views; any other id is skipped, and a repeated id adds its section
            // again.
            for (ModulesConfigInfo configInfo : modulesConfigInfoList) {

                // Module 1 yields up to three views: the help-entry row and the course banner
                // always, and the choice list only when there are choices.
                if (configInfo.getModuleId() == 1 &&
                        configInfo.getDisplay()) {
                   holderHead.ll_fine.addView(setHelpVideoModel());
                   holderHead.ll_fine.addView(setCourseBanner());
                    if (choicesList != null && choicesList.size() > 0) {
                        holderHead.ll_fine.addView(setWonderfuleModel(configInfo, choicesList));
                    }
                }

                if (configInfo.getModuleId() == 2 &&
                        configInfo.getDisplay()) {
                    // Module 2 always adds the expert grid, even when the expert list is empty.
                    holderHead.ll_fine.addView(setCoachModel(configInfo, exportsList));
                }

                if (configInfo.getModuleId() == 4 &&
                        configInfo.getDisplay()) {
                    holderHead.ll_fine.addView(setCommModel(configInfo, thoughtsList));
                }
            }

            // When all three extra chip rows are visible, they collapse together and the arrow
            // points down. Any other mix, including only some rows visible, expands all three and
            // points the arrow up.
            holderHead.rl_sort.setOnClickListener((view) -> {
                if (holderHead.ll_sort2.getVisibility() == View.VISIBLE &&
                        holderHead.ll_sort3.getVisibility() == View.VISIBLE
                        && holderHead.ll_sort4.getVisibility() == View.VISIBLE) {
                    holderHead.iv_sort.setImageResource(R.mipmap.icon_down_24);
                    holderHead.ll_sort2.setVisibility(View.GONE);
                    holderHead.ll_sort3.setVisibility(View.GONE);
                    holderHead.ll_sort4.setVisibility(View.GONE);
                } else {
                    holderHead.iv_sort.setImageResource(R.mipmap.icon_up_24);
                    holderHead.ll_sort2.setVisibility(View.VISIBLE);
                    holderHead.ll_sort3.setVisibility(View.VISIBLE);
                    holderHead.ll_sort4.setVisibility(View.VISIBLE);
                }
            });

            // Listeners are reattached on every header bind. Each chip tap passes the whole chip
            // list so setSortUi can restyle all of them at once.
            for(int i=0;i<holderHead.sortList.size();i++){
                holderHead.sortList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSortUi(holderHead.sortList,(TextView) v);
                    }
                });
            }
        }
    }

    /**
     * Builds the course section and starts its own cover request. The view is returned at once and
     * the banner is filled only when a response arrives; an error leaves it without images.
     */
    private View setCourseBanner(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_model_course, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvLookMore = view.findViewById(R.id.tv_look_more);
        ImageView ivIcon  = view.findViewById(R.id.iv_right_icon);

        new RequestDataPresenter().fetchCoursePackageCover(new IBaseView() {
            @Override
            public void onRequestSuccess(@Nullable String tag, @Nullable String result) {
                // The response body is parsed with Gson into CourseBannerBean before its code is
                // checked.
                CourseBannerBean bean = new Gson().fromJson(result, CourseBannerBean.class);
                Banner banner = view.findViewById(R.id.banner);
                //设置banner样式
                banner.setIndicatorGravity(7);
                // Page i shows the name of result entry i, so the image list must stay aligned one
                // to one with the result list; the loop below keeps that alignment.
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvTitle.setText(bean.getResult().get(position).getName());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                //设置图片集合
                List<String> mImageList = new ArrayList<>();
                // Images are set and the banner is started only for code 0 with a non-empty
                // result; otherwise the banner keeps no images.
                if (bean.getCode() == 0 && bean.getResult() != null && bean.getResult().size() > 0) {
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        mImageList.add(DownloadUtil.getOrderIcon(bean.getResult().get(i).getCover()));
                    }
                    banner.setImages(mImageList)
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The context here is the one the banner passes to its loader,
                                    // which shadows the adapter's field.
                                    Glide.with(context).load(path).into(imageView);
                                }
                            })
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Type 1 opens FRAGMENT_COURSEDETAILCLASS and type 2 opens
                                    // FRAGMENT_COURSEDETAILCARD, both with the entry id as msgId;
                                    // other types ignore the tap.
                                    List<CourseBannerBean.ResultBean> resultBean = bean.getResult();
                                    int type = resultBean.get(position).getType();
                                    if (type == 1) {
                                        Bundle args = new Bundle();
                                        args.putLong("msgId", resultBean.get(position).getId());
                                        FragmentLoaderActivity.show(context, "FRAGMENT_COURSEDETAILCLASS", args);
                                    } else if (type == 2) {
                                        Bundle args = new Bundle();
                                        args.putLong("msgId", resultBean.get(position).getId());
                                        FragmentLoaderActivity.show(context, "FRAGMENT_COURSEDETAILCARD", args);
                                    }
                                }
                            }).start();
                }
            }

            @Override
            public void onRequestError(@Nullable String msg) {

            }
        });

        // The arrow icon is shown and tinted gray but gets no listener here; only tvLookMore opens
        // the course pack list.
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(context).getApplicationContext(), R.color.color_808080));


        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckClickUtils.isFastClick()){
                    return;
                }
                FragmentLoaderActivity.show(context, "FRAGMENT_COURSE_PACK",new Bundle());
            }
        });

        return view;
    }

    /**
     * Builds the four entry links and requests the navigation list at the same time. Each link
     * resolves its target at tap time from mNavigantionModelResult, so the click handler depends
     * on that response.
     */
    private View setHelpVideoModel(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fine_way, null);
        TextView tvWayConsult = view.findViewById(R.id.tv_way_consult);
        TextView tvWayFeedback = view.findViewById(R.id.tv_way_feedback);
        TextView tvWayJoin = view.findViewById(R.id.tv_way_join);
        TextView tvWayDiscount = view.findViewById(R.id.tv_way_discount);

        new RequestDataPresenter().getNavigantionBar(new IBaseView() {
            @Override
            public void onRequestSuccess(@Nullable String tag, @Nullable String result) {
                NavigantionModelBean bean = new Gson().fromJson(result, NavigantionModelBean.class);
                if (bean.getCode() == 0) {
                    mNavigantionModelResult = bean.getResult();
                }
            }


            @Override
            public void onRequestError(@Nullable String msg) {

            }
        });

        // A tap before the navigation response arrives, or after an empty one, does nothing.
        // Otherwise the first entry whose type pairs with the tapped view (1 consult, 2 feedback,
        // 3 join, 4 discount) supplies runner_thought. For example, with entries of types [2, 1],
        // a consult tap skips index 0 and takes the id at index 1. If no entry pairs with the
        // view, the detail screen still opens, with an empty bundle.
        View.OnClickListener click = (view1) -> {
            if (mNavigantionModelResult != null && mNavigantionModelResult.size() > 0) {
                Bundle args = new Bundle();
                for (int i = 0; i < mNavigantionModelResult.size(); i++) {
                    if (mNavigantionModelResult.get(i).getType() == 1 && view1.getId()==R.id.tv_way_consult) {
                        args.putLong("runner_thought", mNavigantionModelResult.get(i).getRace_runner_thought());
                        break;
                    } else if(mNavigantionModelResult.get(i).getType() == 2 && view1.getId()==R.id.tv_way_feedback){
                        args.putLong("runner_thought", mNavigantionModelResult.get(i).getRace_runner_thought());
                        break;
                    }else if(mNavigantionModelResult.get(i).getType() == 3 && view1.getId()==R.id.tv_way_join){
                        args.putLong("runner_thought", mNavigantionModelResult.get(i).getRace_runner_thought());
                        break;
                    }else if(mNavigantionModelResult.get(i).getType() == 4 && view1.getId()==R.id.tv_way_discount) {
                        args.putLong("runner_thought", mNavigantionModelResult.get(i).getRace_runner_thought());
                        break;
                    }
                }
                FragmentLoaderActivity.show(context, "FRAGMENT_RECOMMEND_DETAIL", args);
            }
        };

        tvWayConsult.setOnClickListener(click);
        tvWayFeedback.setOnClickListener(click);
        tvWayJoin.setOnClickListener(click);
        tvWayDiscount.setOnClickListener(click);

        return view;
    }

    /**
     * Builds a horizontal list of exercise items titled from the module config, with dividers from
     * bg_wonderful_divider. The arrow and the more link both open FRAGMENT_EXERCISE.
     */
    private View setexerciseModel(ModulesConfigInfo modulesConfigInfo, List<ExerciseGood> exerciseGoodList) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_model_wonderful, null);
        TextView tvModelName = view.findViewById(R.id.tv_model_name);
        TextView tvLookMore = view.findViewById(R.id.tv_look_more);
        ImageView ivIcon = view.findViewById(R.id.iv_right_icon);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        tvModelName.setText(modulesConfigInfo.getTitle());
        ivIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(context).getApplicationContext(), R.color.main_login_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(context), LinearLayout.HORIZONTAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(context.getDrawable(R.drawable.bg_wonderful_divider)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        SimpleRecycleViewAdapter<ExerciseGood> wonderfulModuleSimpleRecycleViewAdapter = new SimpleRecycleViewAdapter<>(exerciseGoodList, new BaseRecycleViewHolderFactory<ExerciseGood>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_exercise_list_video;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<ExerciseGood> createViewHolder(@NotNull View view, int viewType) {
                return new ExerciseGoodsViewHolder(view);
            }
        });
        recyclerView.setAdapter(wonderfulModuleSimpleRecycleViewAdapter);

        // The inner block drops fast taps, then checks which of the two views was tapped.
        View.OnClickListener onClickListener = (view1) -> {
            {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (view1 == ivIcon || view1 == tvLookMore) {
                    Bundle args = new Bundle();
                    FragmentLoaderActivity.show(context, "FRAGMENT_EXERCISE", args);
                }
            }
        };
        ivIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);

        return view;
    }

    /**
     * Binds one exercise item: the avatar, name and intro text, a cover thumbnail inside a player
     * whose controls are hidden, and the like count and icon state.
     */
    private class ExerciseGoodsViewHolder extends BaseRecycleViewHolder<ExerciseGood> {

        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        CustomJzvdStd videoPlayer;
        RecommendVideoHolder mExerciseGoodsViewHolder;
        View itemView;

        public ExerciseGoodsViewHolder(View view) {
            super(view);
            itemView = view;
            ivAvator = view.findViewById(R.id.iv_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvPariseCount = view.findViewById(R.id.tv_parise_count);
            cardview = view.findViewById(R.id.cardview);
            ivParise = view.findViewById(R.id.iv_parise);
            llParentLike = view.findViewById(R.id.ll_parent_like);
            videoPlayer = view.findViewById(R.id.video_player);
        }

        @Override
        public void bindView(ExerciseGood model, int position) {
            Glide.with(Objects.requireNonNull(context).getApplicationContext()).
                    load(DownloadUtil.getUserIcon(model.getUserIcon())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvator);


            tvName.setText(model.getUserName());
            tvContent.setText(model.getIntr());

            if (videoPlayer.thumbImageView == null) {
                videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }

            String path = model.getCover();

            // The thumbnail size reads the adapter's shared itemCal fields, so it follows the
            // clamp result of the video row bound most recently. Before any video row is bound,
            // itemCalHeight is still 0, so the minimum-height branch applies.
            if (itemCalHeight >= itemCalMaxHeight) {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(path), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(path), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(path), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }
            // The avatar and name open the profile using getOptUserId. The content text opens the
            // detail for getTopMediaId with request code 4. The like layout shares this listener
            // but matches none of its branches.
            View.OnClickListener click = (view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                if (view == ivAvator || view == tvName) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("keyUserId", model.getOptUserId());
                    context.startActivity(intent);
                } else if (view == tvContent) {
                    Bundle args = new Bundle();
                    args.putLong("runner_thought", model.getTopMediaId());
                    FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL", args, 4);
                }
            };

            ivAvator.setOnClickListener(click);
            tvName.setOnClickListener(click);
            tvContent.setOnClickListener(click);

            llParentLike.setOnClickListener(click);

            // Tapping the thumbnail opens the same detail, with the same request code, as the
            // content text.
            videoPlayer.thumbImageView.setOnClickListener((view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                Bundle args = new Bundle();
                args.putLong("runner_thought", model.getTopMediaId());
                FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL", args, 4);
            });

            String videoUrl = DownloadUtil.getOrderIcon(model.getVideo());
            videoPlayer.setNeedCtrlBar(false);
            // The player is set up here but not started; this holder never calls videoStart.
            videoPlayer.setUp(DataSourceUtil.getDataSource(context, videoUrl, false), 0, JZMediaIjk.class);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);
            videoPlayer.startButton.setVisibility(View.GONE);

            // The like styling mirrors the feed card, using the same icons and colors.
            tvPariseCount.setText(String.valueOf(model.getThumbCount()));
            if (model.getIsThumbed()) {
                ivParise.setBackground(Objects.requireNonNull(context).getDrawable(R.mipmap.icon_dianz_a));
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(context), R.color.main_login_color));
            } else {
                ivParise.setBackground(Objects.requireNonNull(context).getDrawable(R.mipmap.icon_dianz_b));
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(context), R.color.login_other_login_gray));
            }

        }

        /**
         * Partial binds do nothing for this row type; the payloads are ignored.
         */
        @Override
        public void bindView(ExerciseGood model, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Exactly one chip ends up highlighted: the chip whose id matches the tapped view gets the
     * selected background, main color and bold text, and every other chip is reset to the plain
     * background, white text and normal weight.
     */
    private void setSortUi(List<TextView> sortList,TextView selectView) {
        for(int i=0;i<sortList.size();i++){
            if(selectView.getId()== sortList.get(i).getId()){
                sortList.get(i).setBackground(ContextCompat.getDrawable(context,R.drawable.bg_shape_sport_type_select2));
                sortList.get(i).setTextColor(ContextCompat.getColor(context, R.color.main_login_color));
                sortList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                sortList.get(i).setBackground(ContextCompat.getDrawable(context,R.drawable.bg_shape_sport_type));
                sortList.get(i).setTextColor(ContextCompat.getColor(context, R.color.white));
                sortList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Each of the 13 chips in sortList has a case, and tv_all resets to UNKNOW_SPORT. An id
        // with no case would leave category unchanged while the listener still fires.
        switch (selectView.getId()){
            case R.id.tv_ball:
                category=EnumerationFile.ZLDSportsType.SPORT_BALL;
                break;
            case R.id.tv_clib:
                category=EnumerationFile.ZLDSportsType.SPORT_CLIMB;
                break;
            case R.id.tv_cycling:
                category=EnumerationFile.ZLDSportsType.SPORT_RIDE;
                break;
            case R.id.tv_other:
                category=EnumerationFile.ZLDSportsType.SPORT_OTHER;
                break;
            case R.id.tv_physical:
                category=EnumerationFile.ZLDSportsType.SPORT_PHYSICAL;
                break;
            case R.id.tv_running:
                category=EnumerationFile.ZLDSportsType.SPORT_RUNNING;
                break;
            case R.id.tv_skiing:
                category=EnumerationFile.ZLDSportsType.SPORT_SKIING;
                break;
            case R.id.tv_tijiao:
                category=EnumerationFile.ZLDSportsType.SPORT_EDU;
                break;
            case R.id.tv_triathlon:
                category=EnumerationFile.ZLDSportsType.SPORT_TRIATHLON;
                break;
            case R.id.tv_water:
                category=EnumerationFile.ZLDSportsType.SPORT_OVERWATER;
                break;
            case R.id.tv_xiaoxuetice:
                category=EnumerationFile.ZLDSportsType.SPORT_PRIMARY;
                break;
            case R.id.tv_zhongkaotiyu:
                category=EnumerationFile.ZLDSportsType.SPORT_MIDDLE;
                break;
            case R.id.tv_all:
                category=EnumerationFile.ZLDSportsType.UNKNOW_SPORT;
                break;
        }

        // With no listener, the choice is only kept for getCateGory.
        if(selectSportListener!=null){
            selectSportListener.selectSport(category);
        }
    }

    /**
     * Builds the choices section as a vertical list of ChoiceViewHolder rows with dividers. The
     * title is a fixed string rather than one taken from the config, and the arrow and more link
     * open FRAGMENT_WONDERFULE.
     */
    private View setWonderfuleModel(ModulesConfigInfo modulesConfigInfo, List<ZldChoice> zldChoiceList) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_model_wonderful, null);
        TextView tvModelName = view.findViewById(R.id.tv_model_name);
        TextView tvLookMore = view.findViewById(R.id.tv_look_more);
        ImageView ivIcon = view.findViewById(R.id.iv_right_icon);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        tvModelName.setText("動精选");
        ivIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(context).getApplicationContext(), R.color.color_808080));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(context), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(context.getDrawable(R.drawable.bg_wonderful_divider)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        SimpleRecycleViewAdapter<ZldChoice> wonderfulModuleSimpleRecycleViewAdapter =
                new SimpleRecycleViewAdapter<>(zldChoiceList,
                        new BaseRecycleViewHolderFactory<ZldChoice>() {
                            @Override
                            public int layoutId(int viewType) {
                                return R.layout.item_wonderful_module;
                            }

                            @NotNull
                            @Override
                            public BaseRecycleViewHolder<ZldChoice> createViewHolder(@NotNull View view, int viewType) {
                                return new ChoiceViewHolder(view);
                            }
                        });
        recyclerView.setAdapter(wonderfulModuleSimpleRecycleViewAdapter);

        View.OnClickListener onClickListener = (view1) -> {
            {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (view1 == ivIcon || view1 == tvLookMore) {
                    Bundle args = new Bundle();
                    FragmentLoaderActivity.show(context, "FRAGMENT_WONDERFULE", args);
                }
            }
        };
        ivIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);

        return view;
    }

    /**
     * Builds the expert section as a four-column grid of ExpertInfoViewHolder cells. The arrow and
     * more link are both made visible and open SearchExpertActivity.
     */
    private View setCoachModel(ModulesConfigInfo modulesConfigInfo, List<EzonZLDExpertInfo> expertInfoList) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_other_model, null);
        TextView tvModelName = view.findViewById(R.id.tv_model_name);
        TextView tvLookMore2 = view.findViewById(R.id.tv_look_more2);
        ImageView ivIcon2 = view.findViewById(R.id.iv_right_icon2);
        RecyclerView recyclerView = view.findViewById(R.id.rv_fine_expert);
        tvModelName.setText("推荐专家");

        ivIcon2.setVisibility(View.VISIBLE);
        ivIcon2.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(context).getApplicationContext(),
                R.color.color_808080));

        // With nested scrolling off, the grid does not scroll on its own, so scroll gestures go to
        // the outer feed.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(context), LinearLayout.HORIZONTAL);
        itemDecoration.setDrawable(Objects.requireNonNull(context.getDrawable(R.drawable.bg_expert_divider)));
        recyclerView.addItemDecoration(itemDecoration);

        SimpleRecycleViewAdapter<EzonZLDExpertInfo> mSimpleRecycleViewAdapter = new SimpleRecycleViewAdapter<>(expertInfoList, new BaseRecycleViewHolderFactory<EzonZLDExpertInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_coach_module;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZLDExpertInfo> createViewHolder(@NotNull View view, int viewType) {
                return new ExpertInfoViewHolder(view);
            }
        });

        recyclerView.setAdapter(mSimpleRecycleViewAdapter);

        tvLookMore2.setVisibility(View.VISIBLE);

        View.OnClickListener click = (view1) -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }

            Intent intent = new Intent(context, SearchExpertActivity.class);
            context.startActivity(intent);

        };

        ivIcon2.setOnClickListener(click);
        tvLookMore2.setOnClickListener(click);


        return view;
    }

    /**
     * Builds a three-column grid of thought videos titled from the config. Its arrow and more link
     * only filter fast taps and start nothing.
     */
    private View setCommModel(ModulesConfigInfo modulesConfigInfo, List<RunnerThoughtModel> thoughtModelList) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_other_model, null);
        TextView tvModelName = view.findViewById(R.id.tv_model_name);
        TextView tvLookMore2 = view.findViewById(R.id.tv_look_more2);
        ImageView ivIcon2 = view.findViewById(R.id.iv_right_icon2);
        RecyclerView recyclerView = view.findViewById(R.id.rv_fine_expert);
        tvModelName.setText(modulesConfigInfo.getTitle());

        ivIcon2.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(context).getApplicationContext(),
                R.color.main_login_color));

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(context), LinearLayout.HORIZONTAL);
        itemDecoration.setDrawable(Objects.requireNonNull(context.getDrawable(R.drawable.bg_expert_divider)));
        recyclerView.addItemDecoration(itemDecoration);

        SimpleRecycleViewAdapter<RunnerThoughtModel> mThoughtModelSimpleRecycleViewAdapter
                = new SimpleRecycleViewAdapter<>(thoughtModelList,
                new BaseRecycleViewHolderFactory<RunnerThoughtModel>() {
                    @Override
                    public int layoutId(int viewType) {
                        return R.layout.item_comm_model;
                    }

                    @NotNull
                    @Override
                    public BaseRecycleViewHolder<RunnerThoughtModel> createViewHolder(@NotNull View view, int viewType) {
                        return new CommViewHolder(view);
                    }
                });

        recyclerView.setAdapter(mThoughtModelSimpleRecycleViewAdapter);

        View.OnClickListener click = (view1) -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }

        };

        ivIcon2.setOnClickListener(click);
        tvLookMore2.setOnClickListener(click);


        return view;
    }

    /**
     * Binds one thought cell in the three-column grid. Player setup waits for layout, while the
     * avatar, description and name are set at once.
     */
    private class CommViewHolder extends BaseRecycleViewHolder<RunnerThoughtModel> {
        ImageView ivAvator;
        TextView tvName;
        TextView tvVideoContent;
        CustomJzvdStd videoPlayer;
        LinearLayout llUserInfo;
        CardView cardView;

        public CommViewHolder(View view) {
            super(view);
            videoPlayer = view.findViewById(R.id.videoPlayer);
            tvVideoContent = view.findViewById(R.id.tv_video_content);
            ivAvator = view.findViewById(R.id.iv_avator);
            tvName = view.findViewById(R.id.tv_name);
            llUserInfo = view.findViewById(R.id.ll_user_info);
        }

        @Override
        public void bindView(RunnerThoughtModel model, int position) {
            PictureInfoModel picModel = model.getPictureListList().get(0);
            String videoUrl = model.getVideoName();

            // Posted so that it runs after the player has been laid out. It configures the player
            // at the picture's own size and loads the thumbnail.
            videoPlayer.post(() -> {
                int width = videoPlayer.getWidth();
                int picWidth = picModel.getWidth();
                int picHeight = picModel.getHeight();

                if (videoPlayer.thumbImageView == null) {
                    videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                    videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }


                videoPlayer.setNeedCtrlBar(false);
                // The source and target sizes are both the picture's dimensions, and the last flag
                // is false where feed cards pass true.
                videoPlayer.setVideoSize(picModel.getWidth(), picModel.getHeight(), picModel.getWidth(), picModel.getHeight(),false);
                videoPlayer.setUp(DataSourceUtil.getDataSource(context, DownloadUtil.getOrderIcon(videoUrl), false), 0, JZMediaIjk.class);
                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);

                // This overload takes no target size, unlike the sized center-crop used for feed
                // cards.
                GlideUtil.showCenterCrop((Activity) context, DownloadUtil.getOrderIcon(picModel.getPicName()), videoPlayer.thumbImageView);
            });


            Glide.with(Objects.requireNonNull(context).getApplicationContext()).
                    load(DownloadUtil.getUserIcon(model.getUserIconPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvator);
            tvVideoContent.setText(model.getDescription());
            tvName.setText(model.getUserName());

            // The description and the user info both open the detail with show, not showForResult,
            // so no result comes back to the activity from this cell.
            View.OnClickListener click = (view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                Bundle args = new Bundle();
                args.putLong("runner_thought", model.getRaceRunnerThought());
                FragmentLoaderActivity.show(context, "FRAGMENT_RECOMMEND_DETAIL", args);
            };
            tvVideoContent.setOnClickListener(click);
            llUserInfo.setOnClickListener(click);
        }

        @Override
        public void bindView(RunnerThoughtModel model, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Binds one expert cell: a round avatar, the real name and the award text. A tap opens that
     * expert's profile.
     */
    private class ExpertInfoViewHolder extends BaseRecycleViewHolder<EzonZLDExpertInfo> {
        ImageView ivCoach;
        TextView tvCoachName;
        TextView tvCoachHonor;
        View itemView;

        public ExpertInfoViewHolder(View view) {
            super(view);
            itemView = view;
            ivCoach = view.findViewById(R.id.iv_coach);
            tvCoachName = view.findViewById(R.id.tv_coach_name);
            tvCoachHonor = view.findViewById(R.id.tv_coach_honor);
        }

        @Override
        public void bindView(EzonZLDExpertInfo model, int position) {
            // The circle-cropped icon falls back to img_xiazaibg if it fails to load.
            Glide.with(Objects.requireNonNull(context).getApplicationContext()).
                    load(DownloadUtil.getUserIcon(model.getExpertIcon())).
                    apply(RequestOptions.bitmapTransform(new
                            CircleCrop())
                            .error(R.mipmap.img_xiazaibg)).
                    into(ivCoach);
            tvCoachName.setText(model.getRealName());
            tvCoachHonor.setText(model.getAward());

            itemView.setOnClickListener((view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("keyUserId", model.getUserId());
                context.startActivity(intent);
            });
        }

        @Override
        public void bindView(EzonZLDExpertInfo model, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Binds one choice row: the cover, a two-line type label, the title and the intro. A tap
     * routes by the choice's source.
     */
    private class ChoiceViewHolder extends BaseRecycleViewHolder<ZldChoice> {
        View itemView;
        ImageView ivCover;
        ImageView ivChoice;
        TextView tvType;
        TextView tvFineTitle;
        TextView tvFineContent;

        public ChoiceViewHolder(View view) {
            super(view);
            itemView = view;
            ivCover = view.findViewById(R.id.iv_cover);
            ivChoice = view.findViewById(R.id.iv_choice);
            tvType = view.findViewById(R.id.tv_type);
            tvFineTitle = view.findViewById(R.id.tv_fine_title);
            tvFineContent = view.findViewById(R.id.tv_fine_content);
        }

        @Override
        public void bindView(ZldChoice model, int position) {
            // Memory and disk caching are both off, so the cover is fetched again on every bind.
            Glide.with(Objects.requireNonNull(context))
                    .asBitmap()
                    .load(DownloadUtil.getOrderIcon(model.getCoverInfo().getPicName()))
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(ivCover);

            // Only three type strings get their own label; every other value, including an empty
            // string, gets the fallback label.
            if (model.getType().equals("SPORT_RUNNING")) {
                tvType.setText("重力\n跑步");
            } else if (model.getType().equals("SPORT_SKIING")) {
                tvType.setText("重力\n滑雪");
            } else if (model.getType().equals("SPORT_SWIMMING")) {
                tvType.setText("重力\n游泳");
            } else {
                tvType.setText("重力\n其它");
            }

            tvFineTitle.setText(model.getTitle());
            tvFineContent.setText(model.getIntr());

            itemView.setOnClickListener((view) -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }

                // Source 1 opens the choice detail keyed by choiceId. Source 2 opens the thought
                // detail for a result under REQUEST_DELETE_CODE. Any other source ignores the tap.
                if (model.getSource() == 1) {
                    Bundle args = new Bundle();
                    args.putLong("choice", model.getChoiceId());
                    FragmentLoaderActivity.show(context, "FRAGMENT_CHOICE_DETAIL", args);

                } else if (model.getSource() == 2) {
                    Bundle args = new Bundle();
                    args.putLong("runner_thought", model.getTopMediaId());
                    FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL",args, REQUEST_DELETE_CODE);
                }


            });
        }

        @Override
        public void bindView(ZldChoice model, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Opens the thought detail for a result with request code 4, keyed by the thought id. The cast
     * requires context to be an Activity.
     */
    public void showDetail(RunnerThoughtModel thoughtModel) {
        Bundle args = new Bundle();
        args.putLong("runner_thought", thoughtModel.getRaceRunnerThought());
        FragmentLoaderActivity.showForResult((Activity) context, "FRAGMENT_RECOMMEND_DETAIL", args,4);
    }


    @Override
    public int getItemCount() {
        // The header counts as an item, so a list holding only the header gives 1.
        return items.size();
    }

    /**
     * 返回对应的布局类型 0表示头布局  2表示item布局
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * 设置新的数据List
     */
    public void setData(List<GeneratedMessageV3> data) {
        // Replaces the reference without copying, so later setDataLike and addData calls write
        // into this list. The same rule applies: a header at index 0, thoughts after it.
        this.items= data;
        notifyDataSetChanged();
    }

    /**
     * 添加新的数据List
     *
     * @param position    开始插入的位置
     * @param data 需要插入的数据集合
     */
    public void addData(int position, List<GeneratedMessageV3> data) {
        // Inserts into the current list and notifies only that range, so later rows shift by
        // data.size(). Position must be at least 1 to keep the header at index 0.
        this.items.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * Called by the card players this adapter registered with; nothing is stored.
     */
    @Override
    public void recordPosition(int position) {

    }

    /**
     * Holds the module container, the expand toggle with its three extra chip rows, and the 13
     * sport chips.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        View itemView;
        LinearLayout ll_fine;
        RelativeLayout rl_sort;
        ImageView iv_sort;
        LinearLayout ll_sort2;
        LinearLayout ll_sort3;
        LinearLayout ll_sort4;
        TextView tv_all;
        TextView tv_running;
        TextView tv_tijiao;
        TextView tv_zhongkaotiyu;
        TextView tv_xiaoxuetice;
        TextView tv_physical;
        TextView tv_skiing;
        TextView tv_triathlon;
        TextView tv_cycling;
        TextView tv_clib;
        TextView tv_water;
        TextView tv_ball;
        TextView tv_other;

        /**
         * The order here is the order setSortUi walks, and membership decides which chips get the
         * tap listener.
         */
        List<TextView> sortList = new ArrayList<>();

        public HeaderHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ll_fine = itemView.findViewById(R.id.ll_fine);
            rl_sort = itemView.findViewById(R.id.rl_sort);
            iv_sort = itemView.findViewById(R.id.iv_sort);
            ll_sort2 = itemView.findViewById(R.id.ll_sort2);
            ll_sort3 = itemView.findViewById(R.id.ll_sort3);
            ll_sort4 = itemView.findViewById(R.id.ll_sort4);
            tv_all = itemView.findViewById(R.id.tv_all);
            tv_running = itemView.findViewById(R.id.tv_running);
            tv_tijiao = itemView.findViewById(R.id.tv_tijiao);
            tv_zhongkaotiyu = itemView.findViewById(R.id.tv_zhongkaotiyu);
            tv_xiaoxuetice = itemView.findViewById(R.id.tv_xiaoxuetice);
            tv_physical = itemView.findViewById(R.id.tv_physical);
            tv_skiing = itemView.findViewById(R.id.tv_skiing);
            tv_triathlon = itemView.findViewById(R.id.tv_triathlon);
            tv_cycling = itemView.findViewById(R.id.tv_cycling);
            tv_clib = itemView.findViewById(R.id.tv_clib);
            tv_water = itemView.findViewById(R.id.tv_water);
            tv_ball = itemView.findViewById(R.id.tv_ball);
            tv_other = itemView.findViewById(R.id.tv_other);

            sortList.add(tv_all);
            sortList.add(tv_running);
            sortList.add(tv_tijiao);
            sortList.add(tv_zhongkaotiyu);
            sortList.add(tv_xiaoxuetice);
            sortList.add(tv_physical);
            sortList.add(tv_skiing);
            sortList.add(tv_triathlon);
            sortList.add(tv_cycling);
            sortList.add(tv_clib);
            sortList.add(tv_water);
            sortList.add(tv_ball);
            sortList.add(tv_other);
        }
    }

    /**
     * Feed card holder, which adds the video player to the shared card views.
     */
    static class RecommendVideoHolder extends RecommendAllHolder {
        CustomJzvdStd videoPlayer;

        public RecommendVideoHolder(View view) {
            super(view);
            videoPlayer = view.findViewById(R.id.video_player);
        }
    }

    /**
     * Holds the text, card, like and layout views that a feed card's bind sizes and fills.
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

        public RecommendAllHolder(View view) {
            super(view);
            ivAvator = view.findViewById(R.id.iv_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvPariseCount = view.findViewById(R.id.tv_parise_count);

            cardview = view.findViewById(R.id.cardview);
            ivParise = view.findViewById(R.id.iv_parise);
            llParentLike = view.findViewById(R.id.ll_parent_like);
            llLayout = view.findViewById(R.id.ll_layout);
        }
    }

    /**
     * 将该条记录的模型的islike属性进行取反，并直接局部刷新需要刷新的点赞数量，不用全局刷新
     * @param thoughtId 点赞对应的那条id
     * @param actionId 点赞的动作值 点赞actionId不为0 否则为取消点赞
     */
    public void setDataLike(long thoughtId, long actionId) {
        // 第0项为头布局，从1开始遍历
        for(int i=1;i<items.size();i++){

                // The cast assumes every row after the header is a RunnerThoughtModel.
                RunnerThoughtModel model = (RunnerThoughtModel) items.get(i);

                // "thoughtId" is compared with the thought id, not with the adapter index. Every
                // item carrying that id is updated, since the loop does not stop at the first
                // match.
                if(model.getRaceRunnerThought()==thoughtId){
                    // Protobuf messages are immutable, so the row is rebuilt through toBuilder and
                    // stored back at the same index. Example: a count of 5 with actionId 37
                    // becomes liked, with thumb-up id 37 and count 6; actionId 0 instead gives
                    // unliked, id 0 and count 4.
                    boolean isLike = false;
                    if (actionId != 0)
                        isLike = true;
                    RunnerThoughtModel.Builder builder = model.toBuilder().setIsThumbed(isLike);
                    if(isLike){
                        builder.setUserThumbUpId(actionId);
                        builder.setThumbCount(builder.getThumbCount()+1);
                    }else{
                        builder.setUserThumbUpId(0L);
                        builder.setThumbCount(builder.getThumbCount()-1);
                    }
                    items.set(i,builder.build());
                    // The payload routes this change to the partial bind, which restyles only the
                    // like views instead of setting the video up again.
                    notifyItemChanged(i, R.id.iv_parise);
                }
        }
    }


    /**
     * Must be called before any card's like view can be tapped.
     */
    public void setListener(ClickLikeListener clickLikeListener) {
        this.clickLikeListener = clickLikeListener;
    }

    /**
     * Receives the model read at the card's current layout position when its like view is tapped.
     */
    public interface ClickLikeListener {
        void clickLike(RunnerThoughtModel model);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Jzvd.CURRENT_JZVD is the library's single current player, so comparing it with the row's
        // player tells whether this row owns active playback.
        super.onViewRecycled(holder);
        // Playback is released only when the recycled row holds the player that is currently
        // playing.
        if (holder instanceof RecommendVideoHolder
                && Jzvd.CURRENT_JZVD == ((RecommendVideoHolder) holder).videoPlayer) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Returns UNKNOW_SPORT until a chip other than tv_all is tapped.
     */
    public EnumerationFile.ZLDSportsType getCateGory(){
        return category;
    }

    /**
     * Called from setSortUi after the chips are restyled, with the sport type mapped from the
     * tapped chip.
     */
    public interface SelectSportListener{
        void selectSport(EnumerationFile.ZLDSportsType type);
    }
}
