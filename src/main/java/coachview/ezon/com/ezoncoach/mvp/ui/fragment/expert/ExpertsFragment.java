/*
 * Shows the recommended experts in a vertical RecyclerView with pull-to-refresh. initData sets up
 * the pull handler and the adapter, then asks the presenter for the list once; each later pull
 * asks again. Results arrive through refreshGetExpertListSuccess, which refills dataList and
 * redraws, or through refreshGetExpertListFail, which shows the error; both end the pull
 * animation. ExpertViewHolder renders one expert per row and, on tap, opens the expert detail
 * screen with the expert id and whether that expert is the logged-in user.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerExpertsComponent;
import coachview.ezon.com.ezoncoach.di.module.ExpertsModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertsPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ExportType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ZLDSportsType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.EzonZLDExpertInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.GetEzonZLDExpertListResponse;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger fills mPresenter in setupFragmentComponent. The presenter calls below are wrapped in
 * requireNonNull, so they throw NullPointerException if that injection has not run.
 */
public class ExpertsFragment extends NewBaseFragment<ExpertsPresenter> implements ExpertsContract.View {

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_expert)
    RecyclerView mRvExperts;

    private LastTimeUpdateView header;
    /**
     * Rows shown by the adapter. Each successful load clears and refills this list in place; the
     * list is never reassigned. A failed load leaves the previous rows untouched.
     */
    private List<EzonZLDExpertInfo> dataList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // PtrLayoutUtils applies the common pull-to-refresh setup to mPtr with this handler.
        // onComplete and onStart are empty, so only onRefreshBegin acts.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mRvExperts instead of the content view, so a pull starts a refresh only
                // when the list is scrolled to its top; otherwise the gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvExperts, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull reloads the whole list. The header keeps spinning until one of the two
                // result callbacks calls refreshComplete.
                Objects.requireNonNull(mPresenter).getExpertList();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvExperts.setLayoutManager(manager);
        // Every row uses the same layout, so both factory methods ignore itemType.
        mRvExperts.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZLDExpertInfo>() {
            @Override
            public int layoutId(int itemType) {
                return R.layout.layout_item_expert;
            }

            @Override
            @NotNull
            public BaseRecycleViewHolder<EzonZLDExpertInfo> createViewHolder(@NotNull View view, int itemType) {
                return new ExpertViewHolder(view);
            }
        }));

        // Initial load when the screen opens, with no pull gesture; its result goes through the
        // same callbacks as a pull refresh.
        Objects.requireNonNull(mPresenter).getExpertList();
    }

    @Override
    protected String countPaeName() {
        return "ExpertsFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_experts;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the hosting activity.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("推荐专家")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and an ExpertsModule that holds this
        // fragment as the view; inject then sets mPresenter.
        DaggerExpertsComponent.builder()
                .appComponent(appComponent)
                .expertsModule(new ExpertsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetExpertListSuccess(GetEzonZLDExpertListResponse response) {
        // Ends the pull first, which is also harmless on the initial load when no pull is running.
        // Rows are then replaced wholesale: with 10 old experts and 7 new ones, the list holds
        // exactly the 7 new ones before the full redraw.
        mPtr.refreshComplete();
        dataList.clear();
        dataList.addAll(response.getListList());
        mRvExperts.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetExpertListFail(String text) {
        // Only ends the pull and shows the text as an error toast. The rows from the last
        // successful load stay on screen.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), text).show();
    }

    /**
     * Non-static inner class, so it can call the fragment's getActivity() for image loading,
     * drawables and navigation.
     */
    public class ExpertViewHolder extends BaseRecycleViewHolder<EzonZLDExpertInfo> {

        View mItemView;

        RelativeLayout rl_photo;
        ImageView iv_photo;
        ImageView iv_recon;
        TextView tv_expert_name;
        RatingBar rb;
        TextView tv_expert_label;
        TextView tv_honor;

        /**
         * Looks up every row view once per holder, so bindView only sets values.
         */
        public ExpertViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            rl_photo = itemView.findViewById(R.id.rl_photo);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_recon = itemView.findViewById(R.id.iv_recon);
            tv_expert_name = itemView.findViewById(R.id.tv_expert_name);
            rb = itemView.findViewById(R.id.rb);
            tv_expert_label = itemView.findViewById(R.id.tv_expert_label);
            tv_honor = itemView.findViewById(R.id.tv_honor);
        }

        @Override
        public void bindView(EzonZLDExpertInfo data, int layoutPosition) {
            // Loads the icon path from DownloadUtil.getUserIcon, cropped to a circle, with
            // img_xiazaibg as the placeholder.
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getExpertIcon()),
                    R.mipmap.img_xiazaibg, iv_photo);
            tv_expert_name.setText(data.getRealName());
            // Organisation experts (ORGAN_EXPORT) get their own badge and an orange round
            // background behind the photo. Every other export type gets the plain badge and
            // background.
            if (data.getExportType() == ExportType.ORGAN_EXPORT) {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjiajg_32);
                rl_photo.setBackground(getActivity().getDrawable(R.drawable.bg_ll_round_orange));
            } else {
                iv_recon.setImageResource(R.mipmap.icon_zhuanjia_32);
                rl_photo.setBackground(getActivity().getDrawable(R.drawable.bg_ll_round));
            }
            // The badge is made visible on every bind, whichever branch chose its image.
            iv_recon.setVisibility(View.VISIBLE);
            // Maps the expert's main sport to a coloured background and a short label. Any value
            // not listed falls to the last branch and its other style.
            if (data.getGoodAtSport() == ZLDSportsType.SPORT_RUNNING) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_red));
                tv_expert_label.setText("跑步");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_SKIING) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_skiing));
                tv_expert_label.setText("滑雪");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_PHYSICAL) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_physical));
                tv_expert_label.setText("健身");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_TRIATHLON) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_trian));
                tv_expert_label.setText("铁三");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_CLIMB) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_climb));
                tv_expert_label.setText("攀登");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_RIDE) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ride));
                tv_expert_label.setText("骑行");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_OVERWATER) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_water));
                tv_expert_label.setText("水上");
            } else if (data.getGoodAtSport() == ZLDSportsType.SPORT_BALL) {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ball));
                tv_expert_label.setText("球类");
            } else {
                tv_expert_label.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_other));
                tv_expert_label.setText("其它");
            }
            tv_honor.setText(data.getAward());
            // An unrated expert is shown with full stars
            if (data.getStarLevel() == 0) {
                rb.setRating(5);
            } else {
                // A non-zero level is passed through unchanged; for example, 3 shows three stars.
                rb.setRating(data.getStarLevel());
            }
            // A fresh listener is set on each bind, so a recycled row opens the expert it
            // currently shows.
            mItemView.setOnClickListener(v -> {
                // Returns without navigating whenever isFastClick reports true.
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("expertId", data.getExpertId());
                // isUser is true only when the expert's user id equals the id of the user held by
                // UserSaver.
                bundle.putBoolean("isUser", data.getUserId() == UserSaver.getInstance().getUserInfo().getId());
                // Opens the screen chosen by the FRAGMENT_EXPERT_DETAIL key and passes this bundle
                // to it.
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_EXPERT_DETAIL", bundle);
            });
        }

        @Override
        public void bindView(EzonZLDExpertInfo data, int layoutPosition, @NotNull List<Object> payloads) {

        }
    }
}
