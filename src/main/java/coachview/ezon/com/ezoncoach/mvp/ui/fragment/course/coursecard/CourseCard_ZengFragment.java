/*
 * Shows the gift part of a member card: a header picture, a gift course introduction that opens
 * the course detail when tapped, and a list of gift pictures. Card and id come through the
 * constructor and are kept in the arguments. initData fills the header and attaches an adapter
 * over dataList, then asks the injected presenter for choices by memberCartId.
 * refreshGetChoicesSuccess refills the list with picture addresses, and refreshGetChoicesFail
 * shows an error toast. The view fields are bound in onCreateView through the stored unbinder and
 * released in onDestroyView.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp.CourseCardZengContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp.CourseCardZengModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp.CourseCardZengPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp.DaggerCourseCardZengComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The member card and member cart id are passed through the constructor, which keeps them in the
 * arguments too, so a fragment the system recreates gets them back.
 */
@SuppressLint("ValidFragment")
public class CourseCard_ZengFragment extends NewBaseFragment<CourseCardZengPresenter> implements CourseCardZengContract.View {
    private static final int RACE_VIEW_TYPE = 1;
    private static final int ORDER_VIEW_TYPE = 2;

    /**
     * Holds one picture string per row. The adapter reads this same list, so it is changed in
     * place rather than replaced.
     */
    private List<String> dataList = new ArrayList<>();
    @BindView(R.id.rv_coursecardzeng)
    RecyclerView rv_coursecardzeng;
    @BindView(R.id.iv_coursecard_fen)
    ImageView iv_coursecard_fen;
    private CoursePackage.member_cart mMemberCart;
    /**
     * Stays 0 without arguments, and 0 is then the id requested.
     */
    private long memberCartId;
    @BindView(R.id.tv_courseitem_jieshao)
    TextView tv_courseitem_jieshao;
    @BindView(R.id.tv_coursepackage_zengsong)
    TextView mTvCoursepackageZengsong;
    @BindView(R.id.rl_coursepackage_zengsong)
    RelativeLayout mRlCoursepackageZengsong;
    /**
     * Set in onCreateView and used in onDestroyView. onDestroyView needs onCreateView to have run
     * first.
     */
    Unbinder unbinder;


    @SuppressLint("ValidFragment")
    public CourseCard_ZengFragment(CoursePackage.member_cart memberCart, long memberCartId) {
        mMemberCart = memberCart;
        this.memberCartId = memberCartId;
        Bundle args = new Bundle();
        args.putSerializable("memberCart", memberCart);
        args.putLong("memberCartId", memberCartId);
        setArguments(args);
    }

    public CourseCard_ZengFragment() {
    }

    /**
     * Both the constructor and a framework restore go through here, so the two fields are rebuilt
     * from the bundle each time. A missing card key yields null, and a missing id key keeps the
     * current value.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mMemberCart = (CoursePackage.member_cart) args.getSerializable("memberCart");
            memberCartId = args.getLong("memberCartId", memberCartId);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // With no card, the header picture, introduction and click handler are all skipped, and
        // the list rows stay blank too.
        if (mMemberCart != null) {
            String iconUrl = mMemberCart.getGiftIntroducePic();
            // The picture string goes through DownloadUtil.getOrderIcon before loading, as the
            // rows' pictures do. This throws if the fragment is detached.
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(iconUrl)).into(iv_coursecard_fen);
            String giftCourse = mMemberCart.getGiftCourseIntroduce();
            tv_courseitem_jieshao.setText(giftCourse);
            mRlCoursepackageZengsong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    // The gift course id is read from mMemberCart at tap time and passed under the
                    // key msgId to the course detail screen.
                    args.putLong("msgId", mMemberCart.getGiftCourseId());
                    FragmentLoaderActivity.show(getContext(), "FRAGMENT_COURSEDETAILCLASS", args);
                }
            });

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_coursecardzeng.setLayoutManager(linearLayoutManager);
        // A fixed size lets the list skip resizing itself when its items change. With nested
        // scrolling off, the list does not scroll on its own inside a scrolling parent.
        rv_coursecardzeng.setHasFixedSize(true);
        rv_coursecardzeng.setNestedScrollingEnabled(false);
        rv_coursecardzeng.setAdapter(new SimpleRecycleViewAdapter<>(dataList,
                new BaseRecycleViewHolderFactory<String>() {
                    @Override
                    public BaseRecycleViewHolder<String> createViewHolder(View itemView, int viewType) {
                        // Every row uses the same holder and layout, whatever viewType is.
                        return new CourseCardZengViewHolderr(itemView);
                    }

                    @Override
                    public int layoutId(int viewType) {
                        return R.layout.layout_coursecard_itemm;
                    }
                }));
        // This throws if injection has not run. The request goes out after the adapter is set, so
        // the success callback can use getAdapter.
        Objects.requireNonNull(mPresenter).getChoices(memberCartId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * An inner class, so it can read mMemberCart and getActivity from the fragment.
     */
    public class CourseCardZengViewHolderr extends BaseRecycleViewHolder<String> {
        View itemView;
        ImageView iv_coursecard_fenmian;

        public CourseCardZengViewHolderr(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_coursecard_fenmian = itemView.findViewById(R.id.iv_coursecard_fenmian);
        }

        @Override
        public void bindView(String data, int position) {

            // The image is the row's own gift picture from the response. Without a member card
            // the row stays blank, as the header does.
            if (mMemberCart != null) {
                String rotationpic = data;
                // Each row loads its own string from dataList. For example, the row at position 2
                // shows the third entry of the gift rotation picture list.
                Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(rotationpic)).into(iv_coursecard_fenmian);
            }

        }

        @Override
        public void bindView(String data, int position, List<Object> payloads) {

        }


    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }


    @Override
    public void refreshGetChoicesSuccess(CoursePackage.member_cart response) {
        // Replaces the rows, so a repeated response does not add them again.
        dataList.clear();
        // The rows come from the response's gift rotation picture list, not from mMemberCart. If
        // that list is empty, the list shows nothing.
        dataList.addAll(response.getGiftRotationPicList());
        rv_coursecardzeng.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String errMs) {
        // This throws if the fragment is detached when the failure arrives.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errMs).show();
    }

    @Override
    protected void refreshTitleBar() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the view. Binding happens on that result, so the binding sees
        // the same view tree.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife注册
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind is called after super. A second call on the same binding throws
        // IllegalStateException, and a null unbinder throws NullPointerException.
        unbinder.unbind();
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_card__zeng;
    }

    @Override
    protected String countPaeName() {
        return "CourseCard_ZengFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract view. inject sets mPresenter through
        // CourseCard_ZengFragment_MembersInjector.
        DaggerCourseCardZengComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .courseCardZengModule(new CourseCardZengModule(this))
                .build()
                .inject(this);
    }

}
