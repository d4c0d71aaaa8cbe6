/*
 * Shows two lists of experts, a recent list and a main list, inside a pull-to-refresh scroll view,
 * and opens an expert's home page when a row is tapped. Arguments set by newInstance choose a
 * sport filter and carry media paths and an image size. initData reads those arguments, wires the
 * refresh handler and both adapters, and then asks the injected presenter for data through
 * getExpertInfo. The presenter answers through the refresh...Success and refresh...Fail callbacks,
 * which stop the refresh indicator and refill the backing lists in place. A tap on a row forwards
 * the user and expert ids, plus the media arguments unchanged, to PersonHomeActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerExpertConfuseComponent;
import coachview.ezon.com.ezoncoach.di.module.ExpertConfuseModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertConfusePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ListUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ExpertConfuseFragment extends NewBaseFragment<ExpertConfusePresenter>
        implements ExpertConfuseContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for the main adapter; the adapter is built over this same list instance, and
     * the success callback clears and refills it rather than assigning a new list.
     */
    private List<EzonZld.EzonZLDExpertInfo> dataList = new ArrayList<>();
    /**
     * Backing list for the recent adapter, refilled in place by refreshGetRecentExpertListSuccess
     * in the same way as dataList.
     */
    private List<EzonZld.EzonZLDExpertInfo> recentDataList = new ArrayList<>();
    /**
     * The media fields below are read from the arguments in initData and used only when a row is
     * clicked, where they are copied into the Intent under the same keys.
     */
    private String mVideoPath;
    private String mVideoType;
    private String mImgPath;
    private int mImgWidth;
    private int mImgHeight;
    /**
     * Sport filter chosen by the caller; it keeps ALL_TYPE when the argument is absent, and it
     * decides in getExpertInfo which requests are made.
     */
    private int mInfoType = ALL_TYPE;
    /**
     * Filter codes accepted by newInstance; getExpertInfo maps each code from 1 to 12 to one sport
     * enum, while 0 loads both lists without a sport filter.
     */
    public static final int ALL_TYPE = 0;
    public static final int TJM_TYPE = 1;
    public static final int RUN_TYPE = 2;
    public static final int PHY_TYPE = 3;
    public static final int SKI_TYPE = 4;
    public static final int TRI_TYPE = 5;
    public static final int RID_TYPE = 6;
    public static final int CLI_TYPE = 7;
    public static final int WAT_TYPE = 8;
    public static final int BAL_TYPE = 9;
    public static final int ZKM_TYPE = 10;
    public static final int XXM_TYPE = 11;
    public static final int OTH_TYPE = 12;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.rv_recent_expert)
    RecyclerView mRvRecentExpert;

    @BindView(R.id.rv_expert)
    RecyclerView mRvExpert;

    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;

    @BindView(R.id.tv_recent_consult)
    TextView mTvRecentConsult;

    @BindView(R.id.tv_all_expert)
    TextView mTvAllExpert;

    /**
     * Builds the component with a module that holds this fragment as the view, then injects it,
     * which is how mPresenter gets set before getExpertInfo uses it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerExpertConfuseComponent
                .builder()
                .appComponent(appComponent)
                .expertConfuseModule(new ExpertConfuseModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_expert_confuse;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The arguments must exist, so the fragment has to be created through newInstance or
        // something equivalent, or requireNonNull throws; a missing key falls back to "" for
        // strings, 0 for the image size and ALL_TYPE for the filter.
        mVideoPath = Objects.requireNonNull(getArguments()).getString("pic_path", "");
        mVideoType = Objects.requireNonNull(getArguments()).getString("pic_type", "");
        mImgPath = Objects.requireNonNull(getArguments()).getString("video_pic_path", "");
        mImgWidth = Objects.requireNonNull(getArguments()).getInt("video_pic_width");
        mImgHeight = Objects.requireNonNull(getArguments()).getInt("video_pic_height");
        mInfoType = Objects.requireNonNull(getArguments()).getInt("infoType", ALL_TYPE);

        // Pull-to-refresh is driven by this handler; the SwipeRefreshLayout listener does not take
        // part in refreshing.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check runs against the scroll view rather than the content argument, so a
                // pull starts only once mSvRotate is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats the same requests as the first load; the success and fail
                // callbacks call refreshComplete to end it.
                getExpertInfo();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Both lists sit inside the NestedScrollView with nested scrolling turned off, so the
        // outer view scrolls as one page and the inner lists do not scroll on their own.
        mRvExpert.setHasFixedSize(true);
        mRvExpert.setItemViewCacheSize(20);
        mRvExpert.setLayoutManager(linearLayoutManager);
        mRvExpert.getLayoutManager().setAutoMeasureEnabled(false);
        mRvExpert.setNestedScrollingEnabled(false);

        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvRecentExpert.setLayoutManager(recentLayoutManager);
        mRvRecentExpert.setNestedScrollingEnabled(false);

        // Both adapters use the same row layout and ExpertViewHolder and differ only in the list
        // they display.
        SimpleRecycleViewAdapter<EzonZld.EzonZLDExpertInfo> recentAdapter = new SimpleRecycleViewAdapter<>(recentDataList,
                new BaseRecycleViewHolderFactory<EzonZld.EzonZLDExpertInfo>() {
                    @NotNull
                    @Override
                    public BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> createViewHolder(@NotNull View itemView, int viewType) {
                        return new ExpertViewHolder(itemView);
                    }

                    @Override
                    public int layoutId(int viewType) {
                        return R.layout.layout_item_expert;
                    }
                });
        mRvRecentExpert.setAdapter(recentAdapter);

        SimpleRecycleViewAdapter<EzonZld.EzonZLDExpertInfo> allAdapter = new SimpleRecycleViewAdapter<>(dataList,
                new BaseRecycleViewHolderFactory<EzonZld.EzonZLDExpertInfo>() {
                    @NotNull
                    @Override
                    public BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> createViewHolder(@NotNull View itemView, int viewType) {
                        return new ExpertViewHolder(itemView);
                    }

                    @Override
                    public int layoutId(int viewType) {
                        return R.layout.layout_item_expert;
                    }
                });
        mRvExpert.setAdapter(allAdapter);

        // The first fetch runs after both adapters are attached, so the success callbacks can call
        // getAdapter().notifyDataSetChanged() without meeting a null adapter.
        getExpertInfo();
    }

    /**
     * Part of the view contract; nothing is done with the data passed in.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "ExpertConfuseFragment";
    }

    /**
     * Does nothing; refreshing is handled by the PtrHandler set up in initData.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * An inner, non-static class, so that binding can reach getActivity() and the fragment's media
     * fields used by the click handler.
     */
    public class ExpertViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> {
        ImageView iv_photo;
        ImageView iv_recon;
        TextView tv_expert_label;
        TextView tv_honor;
        RatingBar rb;
        TextView tv_expert_name;
        RelativeLayout rl_photo;
        View mItemView;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_recon = itemView.findViewById(R.id.iv_recon);
            tv_expert_label = itemView.findViewById(R.id.tv_expert_label);
            tv_honor = itemView.findViewById(R.id.tv_honor);
            tv_expert_name = itemView.findViewById(R.id.tv_expert_name);
            rb = itemView.findViewById(R.id.rb);
            rl_photo = itemView.findViewById(R.id.rl_photo);
        }

        /**
         * The payload overload does nothing, so all binding goes through bindView(info, position).
         */
        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo data, int i, @NotNull List<Object> list) {

        }

        /**
         * Fills one row from an expert record: the icon loaded through Glide with a placeholder,
         * the name, a badge and background that depend on whether the expert is an organisation, a
         * sport label, the award text and the star rating.
         */
        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo info, int postion) {
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(info.getExpertIcon()), R.mipmap.img_xiazaibg, iv_photo);
            tv_expert_name.setText(info.getExpertName());
            // ORGAN_EXPORT rows get the orange round background and the organisation badge; every
            // other export type gets the plain round background and the individual badge.
            if (info.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjiajg_32);
                rl_photo.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_ll_round_orange));
            } else {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjia_32);
                rl_photo.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_ll_round));
            }
            iv_recon.setVisibility(View.VISIBLE);
            // Each listed sport enum sets its own label drawable and text; any value that is not
            // listed, SPORT_OTHER included, falls through to the final else and gets the "other"
            // style.
            if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_EDU){
                //体教
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_tijiao));
                tv_expert_label.setText("\u4f53\u6559");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING){
                //跑步
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_red));
                tv_expert_label.setText("\u8dd1\u6b65");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING){
                //滑雪
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_skiing));
                tv_expert_label.setText("\u6ed1\u96ea");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL){
                //健身
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_physical));
                tv_expert_label.setText("\u5065\u8eab");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON){
                //铁三
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_trian));
                tv_expert_label.setText("\u94c1\u4e09");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB){
                //攀登
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_climb));
                tv_expert_label.setText("\u6500\u767b");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE){
                //骑行
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ride));
                tv_expert_label.setText("\u9a91\u884c");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER){
                //水上
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_water));
                tv_expert_label.setText("\u6c34\u4e0a");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL){
                //球类
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ball));
                tv_expert_label.setText("\u7403\u7c7b");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_MIDDLE){
                //中考体育
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_zhongkao));
                tv_expert_label.setText("\u4e2d\u8003\u4f53\u80b2");
            }else if(info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PRIMARY){
                //小学体育
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_xiaoxue));
                tv_expert_label.setText("\u5c0f\u5b66\u4f53\u80b2");
            }else{
                //其他
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_other));
                tv_expert_label.setText("\u5176\u5b83");
            }
            tv_honor.setText(info.getAward());
            // A star level of 0 is shown as a full 5-star rating; any other value is passed
            // through unchanged, so a level of 3 shows 3 stars.
            if(info.getStarLevel() == 0){
                rb.setRating((float) 5);
            }else{
                rb.setRating(info.getStarLevel());
            }

            // The listener is set again on every bind, so a recycled row always opens the expert
            // it currently shows; isFastClick drops repeated taps.
            mItemView.setOnClickListener(v->{
                if (!CheckClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                    // The media extras use the same keys that newInstance and initData use, so the
                    // next screen receives them exactly as this fragment received them.
                    intent.putExtra("keyUserId", info.getUserId());
                    intent.putExtra("expertId", info.getExpertId());
                    intent.putExtra("pic_path", mVideoPath);
                    intent.putExtra("pic_type", mVideoType);
                    intent.putExtra("video_pic_path", mImgPath);
                    intent.putExtra("video_pic_width", mImgWidth);
                    intent.putExtra("video_pic_height", mImgHeight);

                    getActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Gives the presenter the host activity as its context; it is also used as the owner of the
     * wait dialog.
     */
    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Success callback for the recent list; the mPtr check skips all work once the view bindings
     * have been cleared, for example when a response arrives after the view is destroyed.
     */
    @Override
    public void refreshGetRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse reponse) {
        if (mPtr != null) {
            mPtr.refreshComplete();
            // An empty response only hides the header; recentDataList keeps its earlier rows, so
            // any rows shown before stay on screen.
            if(reponse.getListList().size() == 0){
                mTvRecentConsult.setVisibility(View.GONE);
            }else{
                mTvRecentConsult.setVisibility(View.VISIBLE);
                // The list is replaced only when its contents differ, avoiding a needless redraw.
                // The swap and the adapter's notify both run on the UI thread.
                if (!ListUtil.compareList(recentDataList, reponse.getListList())) {
                    recentDataList.clear();
                    recentDataList.addAll(reponse.getListList());
                    mRvRecentExpert.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Success callback for the main list; unlike the recent list there is no empty-response
     * branch, so an empty response that differs from the current list empties the view.
     */
    @Override
    public void refreshGetExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse reponse) {
        if (mPtr != null) {
            mPtr.refreshComplete();

            // Same unchanged-list check as the recent list. Here a wait dialog is shown only when
            // a swap actually happens, and it is closed once the adapter is notified.
            if (!ListUtil.compareList(dataList, reponse.getListList())) {
                // The dialog is shown and then dismissed within the same UI-thread call,
                // immediately after the adapter is notified.
                WaitDialog.show(getViewContext(), "\u8bf7\u7a0d\u7b49\uff0c\u6b63\u5728\u52a0\u8f7d\u6570\u636e\u3002");
                dataList.clear();
                dataList.addAll(reponse.getListList());
                mRvExpert.getAdapter().notifyDataSetChanged();
                WaitDialog.dismiss();
            }
        }
    }

    /**
     * Stops the refresh indicator and shows the presenter's message as an error toast; the lists
     * keep whatever they held before.
     */
    @Override
    public void refreshGetExpertListFail(String msg) {
        if (mPtr != null) {
            mPtr.refreshComplete();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
        }
    }

    /**
     * Creates the fragment with its arguments; the keys here must match the ones read in initData,
     * and note that videoPath is stored under "pic_path" and videoType under "pic_type".
     */
    public static ExpertConfuseFragment newInstance(int infoType, String videoPath, String videoType, String imgPath, int imgWidth, int imgHeight) {
        ExpertConfuseFragment fragment = new ExpertConfuseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("infoType", infoType);
        bundle.putString("pic_path", videoPath);
        bundle.putString("pic_type", videoType);
        bundle.putString("video_pic_path", imgPath);
        bundle.putInt("video_pic_width", imgWidth);
        bundle.putInt("video_pic_height", imgHeight);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Turns mInfoType into presenter requests; the first boolean argument is what separates the
     * two calls made for ALL_TYPE.
     */
    private void getExpertInfo() {
        // Any filter other than ALL_TYPE hides the main-list header; this method never shows it
        // again.
        if(mInfoType != ExpertConfuseFragment.ALL_TYPE){
            mTvAllExpert.setVisibility(View.GONE);
        }
        switch (mInfoType) {
            case ExpertConfuseFragment.ALL_TYPE:
                // ALL_TYPE makes two requests, one with true and one with false, and neither
                // carries a sport filter.
                Objects.requireNonNull(mPresenter).getExpertList(true);
                Objects.requireNonNull(mPresenter).getExpertList(false);
                break;
            case ExpertConfuseFragment.TJM_TYPE:
                //体教
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_EDU);
                break;
            case ExpertConfuseFragment.RUN_TYPE:
                //跑步
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_RUNNING);
                break;
            case ExpertConfuseFragment.PHY_TYPE:
                //健身
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_PHYSICAL);
                break;
            case ExpertConfuseFragment.SKI_TYPE:
                //滑雪
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_SKIING);
                break;
            case ExpertConfuseFragment.TRI_TYPE:
                //铁三
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_TRIATHLON);
                break;
            case ExpertConfuseFragment.RID_TYPE:
                //自行车
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_RIDE);
                break;
            case ExpertConfuseFragment.CLI_TYPE:
                //攀登
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_CLIMB);
                break;
            case ExpertConfuseFragment.WAT_TYPE:
                //水上
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_OVERWATER);
                break;
            case ExpertConfuseFragment.BAL_TYPE:
                //球类
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_BALL);
                break;
            case ExpertConfuseFragment.ZKM_TYPE:
                //中考体育
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_MIDDLE);
                break;
            case ExpertConfuseFragment.XXM_TYPE:
                //小学体育
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_PRIMARY);
                break;
            case ExpertConfuseFragment.OTH_TYPE:
                //其他
                Objects.requireNonNull(mPresenter).getExpertList(false, EnumerationFile.ZLDSportsType.SPORT_OTHER);
                break;
        }
    }
}
