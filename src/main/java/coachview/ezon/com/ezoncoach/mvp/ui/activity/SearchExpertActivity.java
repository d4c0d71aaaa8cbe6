/*
 * Shows a screen of experts grouped by sport category, with a keyword search that lists matching
 * experts over the tabs. initData reads media extras from the launching intent, builds one
 * fragment per category in a ViewPager with a sliding tab strip, and wires the search box and
 * result list. Pressing Enter asks the presenter for experts, and refreshGetExpertListSuccess
 * refills dataList for the RecyclerView adapter. The title bar switches between normal and search
 * modes on click. Tapping a result opens PersonHomeActivity and passes on the same media extras
 * this screen received.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.TitlePageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchExpertComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchExpertModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchExpertPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertConfuseFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ListUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * @describe : 搜索专家界面
 */
public class SearchExpertActivity extends NewBaseActivity<SearchExpertPresenter> implements ExpertConfuseContract.View {

    /**
     * Built once in initData from mFragments and mTitles; it backs mViewPager.
     */
    private TitlePageAdapter mAdapter;
    /**
     * Holds thirteen category fragments, in the same index order as mTitles, so tab i shows title
     * i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_search_label)
    TextView mTvSearchLabel;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_experts_keys)
    RecyclerView mRvExpertsKeys;
    /**
     * Tab titles paired by index with the fragments added in initData; changing the order or count
     * here needs the same change there.
     */
    private final String[] mTitles = {
        "全部",
        "体教",
        "跑步",
        "健身",
        "滑雪",
        "铁三",
        "骑行",
        "攀登",
        "水上",
        "球类",
        "中考体育",
        "小学体育",
        "其它"
    };
    /**
     * The one list instance the result adapter reads; refreshGetExpertListSuccess changes it in
     * place, so reassigning the field would leave the adapter on a stale list.
     */
    private List<EzonZld.EzonZLDExpertInfo> dataList = new ArrayList<>();
    /**
     * The five media fields are read from intent extras in initData, handed to every category
     * fragment, and sent on again when a result is tapped.
     */
    private int mImgWidth;
    private int mImgHeight;
    private String mVideoPath = "";
    private String mImgPath = "";
    private String mVideoType = "";
    /**
     * Fetched in initData and used by the search key listener to close the soft keyboard.
     */
    private InputMethodManager mInputManager;

    /**
     * Builds the Dagger component with this activity in the module and injects into it, which
     * fills mPresenter before the search listener uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchExpertComponent
            .builder()
            .appComponent(appComponent)
            .searchExpertModule(new SearchExpertModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_expert;
    }

    /**
     * The string extras are null when absent, and width and height default to 0.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mVideoPath = getIntent().getStringExtra("pic_path");
        mVideoType = getIntent().getStringExtra("pic_type");
        mImgPath = getIntent().getStringExtra("video_pic_path");
        mImgWidth = getIntent().getIntExtra("video_pic_width", 0);
        mImgHeight = getIntent().getIntExtra("video_pic_height", 0);
        // mutate() gives this icon its own state, so the white tint does not spread to other uses
        // of the same resource.
        Drawable drawable = getResources().getDrawable(R.mipmap.left_icon).mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        mIvLeft.setImageDrawable(drawable);
        // Every fragment gets a different category constant but the same five media values.
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.ALL_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.TJM_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.RUN_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.PHY_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.SKI_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.TRI_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.RID_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.CLI_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.WAT_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.BAL_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.ZKM_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.XXM_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mFragments.add(ExpertConfuseFragment.newInstance(ExpertConfuseFragment.OTH_TYPE, mVideoPath, mVideoType, mImgPath, mImgWidth, mImgHeight));
        mAdapter = new TitlePageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // The tab strip takes its tabs from the pager's adapter, so the adapter is set on the line
        // before.
        mStl.setViewPager(mViewPager);
        // Runs a search when the user presses Enter in the search box.
        mEtSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Enter sends both a down and an up event; checking ACTION_DOWN makes one key press
            // start one request, not two.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //完成动作执行代码
                if (mInputManager.isActive()) {
                    mInputManager.hideSoftInputFromWindow(mEtSearch.getApplicationWindowToken(), 0);
                }
                // Shows the result container before results arrive; titleUiToNormal hides it
                // again.
                mFlContent.setVisibility(View.VISIBLE);
                // Throws NullPointerException if no presenter was injected, instead of failing
                // later inside the call.
                Objects.requireNonNull(mPresenter).getExpertList(false, mEtSearch.getText().toString());
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // it normally would.
            return false;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExpertsKeys.setLayoutManager(linearLayoutManager);
        mRvExpertsKeys.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExpertsKeys.setLayoutManager(linearLayoutManager1);
        mRvExpertsKeys.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to dataList, and every row is built from
        // layout_item_expert through ExpertViewHolder whatever the view type.
        mRvExpertsKeys.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDExpertInfo>() {
            @Override
            public int layoutId(int type) {
                return R.layout.layout_item_expert;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> createViewHolder(@NotNull View itemView, int type) {
                return new ExpertViewHolder(itemView);
            }
        }));
    }

    @Override
    public Activity getViewContext() {
        return this;
    }

    /**
     * Clicks reach this method through the binding class's listeners and are routed by view id; a
     * click on any other id does nothing.
     */
    @OnClick({R.id.ll_left, R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_cancel:
                titleUiToNormal();
                break;
            case R.id.tv_search:
                titleUiToSearch();
                break;
        }
    }

    /**
     * 显示搜索的标题
     */
    private void titleUiToSearch() {
        // INVISIBLE, unlike GONE, keeps a view's space in the layout, so the search text and label
        // leave no gap while the search icon shows.
        mTvCancel.setVisibility(View.VISIBLE);
        mLlLeft.setVisibility(View.GONE);
        mTvSearch.setVisibility(View.INVISIBLE);
        mIvSearch.setVisibility(View.VISIBLE);
        mTvSearchLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示普通标题
     */
    private void titleUiToNormal() {
        // Undoes titleUiToSearch and also hides the results; the typed text and dataList are left
        // as they are.
        mTvCancel.setVisibility(View.GONE);
        mLlLeft.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.VISIBLE);
        mIvSearch.setVisibility(View.INVISIBLE);
        mTvSearchLabel.setVisibility(View.VISIBLE);
        mFlContent.setVisibility(View.GONE);
    }

    @Override
    public void refreshGetExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse getEzonZLDExpertListResponse) {
        // When compareList returns false the list is replaced and the adapter notified; otherwise
        // the rows are not redrawn. For example, an empty result replaces a three-item list and
        // leaves no rows.
        if (!ListUtil.compareList(dataList, getEzonZLDExpertListResponse.getListList())) {
            dataList.clear();
            dataList.addAll(getEzonZLDExpertListResponse.getListList());
            mRvExpertsKeys.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshGetExpertListFail(String msg) {
        // On failure only the wait dialog is dismissed; the earlier results stay shown.
        WaitDialog.dismiss();
    }

    @Override
    public void refreshGetRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse getEzonZLDExpertListResponse) {

    }

    /**
     * An inner class rather than a static one, so bind code can read the activity's media fields
     * and use it as a Context for Glide, drawables and the Intent.
     */
    public class ExpertViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> {
        ImageView iv_photo;
        ImageView iv_recon;
        TextView tv_expert_label;
        RelativeLayout rl_expert_label;
        TextView tv_honor;
        TextView tv_expert_name;
        RatingBar rb;
        RelativeLayout rl_photo;
        View mItemView;

        /**
         * Looks up each child view once here, so bindView does no lookups when rows are recycled.
         */
        public ExpertViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_recon = itemView.findViewById(R.id.iv_recon);
            tv_expert_label = itemView.findViewById(R.id.tv_expert_label);
            rl_expert_label = itemView.findViewById(R.id.rl_expert_label);
            tv_honor = itemView.findViewById(R.id.tv_honor);
            tv_expert_name = itemView.findViewById(R.id.tv_expert_name);
            rb = itemView.findViewById(R.id.rb);
            rl_photo = itemView.findViewById(R.id.rl_photo);
        }

        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo expertInfo, int position) {
            // Loads the icon into a circle and shows the img_xiazaibg placeholder while the image
            // loads.
            GlideUtil.showCenterCircleCrop(SearchExpertActivity.this, DownloadUtil.getUserIcon(expertInfo.getExpertIcon()),
                R.mipmap.img_xiazaibg, iv_photo);
            tv_expert_name.setText(expertInfo.getExpertName());
            // ORGAN_EXPORT experts get the orange badge and background; every other type gets the
            // plain ones.
            if (expertInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjiajg_32);
                rl_photo.setBackground(getDrawable(R.drawable.bg_ll_round_orange));
            } else {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjia_32);
                rl_photo.setBackground(getDrawable(R.drawable.bg_ll_round));
            }
            iv_recon.setVisibility(View.VISIBLE);
            // Maps the expert's main sport to a label and colour; any value not matched below,
            // including new ones, shows the last option.
            if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_EDU) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_tijiao));
                tv_expert_label.setText("体教");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_red));
                tv_expert_label.setText("跑步");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_skiing));
                tv_expert_label.setText("滑雪");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_physical));
                tv_expert_label.setText("健身");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_trian));
                tv_expert_label.setText("铁三");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_climb));
                tv_expert_label.setText("攀登");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_ride));
                tv_expert_label.setText("骑行");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_water));
                tv_expert_label.setText("水上");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_ball));
                tv_expert_label.setText("球类");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_MIDDLE) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_zhongkao));
                tv_expert_label.setText("中考体育");
            } else if (expertInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PRIMARY) {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_xiaoxue));
                tv_expert_label.setText("小学体育");
            } else {
                rl_expert_label.setBackground(ContextCompat.getDrawable(SearchExpertActivity.this, R.drawable.bg_sport_other));
                tv_expert_label.setText("其它");
            }
            tv_honor.setText(expertInfo.getAward());
            // A star level of 0f is shown as full marks: 0f gives 5 stars, while 3.5f gives 3.5.
            if (expertInfo.getStarLevel() == 0f) {
                rb.setRating(5);
            } else {
                rb.setRating(expertInfo.getStarLevel());
            }
            // The listener is set again on every bind, so a recycled row always opens the expert
            // it currently shows.
            mItemView.setOnClickListener(view -> {
                // Returns early when CheckClickUtils.isFastClick() reports a fast click, so rapid
                // taps do not start the next screen twice.
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                // Passes on the five media extras under the same keys this screen read them from,
                // plus the expert's user id and expert id.
                Intent intent = new Intent(SearchExpertActivity.this, PersonHomeActivity.class);
                intent.putExtra("keyUserId", expertInfo.getUserId());
                intent.putExtra("expertId", expertInfo.getExpertId());
                intent.putExtra("pic_path", mVideoPath);
                intent.putExtra("pic_type", mVideoType);
                intent.putExtra("video_pic_path", mImgPath);
                intent.putExtra("video_pic_width", mImgWidth);
                intent.putExtra("video_pic_height", mImgHeight);
                startActivity(intent);
            });
        }

        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo t, int position, @NotNull List<Object> payloads) {

        }
    }
}
