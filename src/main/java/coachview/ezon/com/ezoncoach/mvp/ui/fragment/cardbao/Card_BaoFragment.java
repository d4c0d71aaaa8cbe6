/*
 * Lists CoursePackage.my_cart entries in a vertical RecyclerView, or shows an empty-state label
 * when there are none. initData reads a "msgId" long argument, attaches an adapter over the
 * cardbao list and asks the presenter for the entries. The presenter answers through
 * refreshGetChoicesSuccess, which appends to cardbao and refreshes the adapter, or through
 * refreshGetChoicesFail, which shows a toast. Each row shows name, end time and a month or year
 * picture and text chosen by its cart type. A tap opens FragmentLoaderActivity with the
 * "FRAGMENT_COURSEDETAILCARD" tag and the row's member cart id.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp.CardBaoContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp.CardBaoModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp.CardBaoPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp.DaggerCardBaoComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class Card_BaoFragment extends NewBaseFragment<CardBaoPresenter> implements CardBaoContract.View{
    @BindView(R.id.rv_cardbao)
    RecyclerView rv_cardbao;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing list for the adapter; it starts empty and only refreshGetChoicesSuccess adds to it.
     */
    private List<CoursePackage.my_cart> cardbao = new ArrayList<>();
    private long userId;


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_card__bao;
    }
    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(getActivity()).finish();
            }
        }).setTitle("我的卡包").setTitleColor(ContextCompat.getColor(getActivity(), R.color.white)).setRightL(null);
        refreshTitleBarOptions();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // requireNonNull throws if the fragment was shown without arguments; a missing "msgId" key
        // reads as 0, the Bundle.getLong default.
        userId = Objects.requireNonNull(getArguments()).getLong("msgId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_cardbao.setLayoutManager(linearLayoutManager);
        // The adapter is set before the request so it exists when the success callback calls
        // getAdapter().notifyDataSetChanged(); every row uses the one layout whatever viewType is.
        rv_cardbao.setAdapter(new SimpleRecycleViewAdapter<>(cardbao, new BaseRecycleViewHolderFactory<CoursePackage.my_cart>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<CoursePackage.my_cart> createViewHolder(@NotNull View convertView, int viewType) {
                return new CardBaoViewHolder(convertView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_cardbao_item;
            }
        }));
        //获取卡包列表
        Objects.requireNonNull(mPresenter).getChoices();

    }


    /**
     * Looks up one row's views once in the constructor and refills them in bindView for each
     * entry.
     */
    public class CardBaoViewHolder extends BaseRecycleViewHolder<CoursePackage.my_cart> {
        TextView tv_cardbao_name;
        TextView tv_cardbao_shijian;
        TextView tv_cardbao_jieshao;

        ImageView ivImg;
        View itemView;
        public CardBaoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_cardbao_name = itemView.findViewById(R.id.tv_cardbao_name);
            tv_cardbao_shijian = itemView.findViewById(R.id.tv_cardbao_shijian);
            tv_cardbao_jieshao = itemView.findViewById(R.id.tv_cardbao_jieshao);
            ivImg = itemView.findViewById(R.id.iv_img);
        }

        @Override
        public void bindView(CoursePackage.my_cart cardBaoBean, int position) {
            String name = cardBaoBean.getName();
            tv_cardbao_name.setText(name);

            String endTime = cardBaoBean.getEndTime();
            tv_cardbao_shijian.setText(endTime);
            // cartType is compared as text: 1 gives the month picture and text, and any other
            // value, e.g. 0 or 2, gives the year ones.
            String cartType = Long.toString(cardBaoBean.getCartType());
            if(cartType.equals("1")){
                ivImg.setImageResource(R.mipmap.img_month_cart);

                tv_cardbao_jieshao.setText("一月内可以任意次数请教专家！");
            }else {
                ivImg.setImageResource(R.mipmap.img_year_cart);
                tv_cardbao_jieshao.setText("一年内可以任意次数请教专家");
            }

            // The listener is replaced on every bind so a recycled row opens the entry now bound
            // to it, not the one it showed before; the member cart id goes under "msgId".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgId",cardBaoBean.getMemberCartId());
                    FragmentLoaderActivity.show(Card_BaoFragment.this.getContext(),"FRAGMENT_COURSEDETAILCARD",bundle);
                }
            });

        }

        /**
         * This payload overload leaves the row's views as they are.
         */
        @Override
        public void bindView(CoursePackage.my_cart myCart, int position, List<Object> payloads) {

        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCardBaoComponent.builder().appComponent(appComponent).cardBaoModule(new CardBaoModule(this)).build().inject(this);

    }
    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.my_member_cart_response choicesBean) {

        // A null or empty list shows tvEmpty and hides the list; otherwise entries are appended to
        // cardbao, and nothing clears it first, so a repeated success adds them again.
        List<CoursePackage.my_cart> memberCartList = choicesBean.getMemberCartList();
        if (memberCartList != null) {
            if (memberCartList.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
                rv_cardbao.setVisibility(View.VISIBLE);
                cardbao.addAll(choicesBean.getMemberCartList());
                rv_cardbao.getAdapter().notifyDataSetChanged();
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rv_cardbao.setVisibility(View.GONE);
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rv_cardbao.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // Shows the presenter's message using the application context.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();

    }

    @Override
    protected String countPaeName() {
        return "Card_BaoFragment";
    }
}
