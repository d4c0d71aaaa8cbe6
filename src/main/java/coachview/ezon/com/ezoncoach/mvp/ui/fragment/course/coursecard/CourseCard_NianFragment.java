/*
 * Shows one member card: an introduction text and a numbered list of rotation introductions. The
 * card and its id arrive through the constructor and are kept in the arguments. initData fills the
 * introduction, attaches an adapter over dataList and asks the injected presenter for choices by
 * memberCartId. The presenter answers through refreshGetChoicesSuccess, which refills dataList and
 * redraws, or through refreshGetChoicesFail, which shows an error toast. Because dataList is
 * shared with the adapter, the adapter must be set before the request goes out.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp.CourseCardNianContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp.CourseCardNianModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp.CourseCardNianPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp.DaggerCourseCardNianComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * The member card and member cart id are passed through the constructor, which keeps them in the
 * arguments too, so a fragment the system recreates gets them back.
 */
@SuppressLint("ValidFragment")
public class CourseCard_NianFragment extends NewBaseFragment<CourseCardNianPresenter> implements CourseCardNianContract.View {


    /**
     * This is the adapter's backing list, handed over by reference. Changes made here only appear
     * after notifyDataSetChanged.
     */
    private List<String> dataList = new ArrayList<>();
    private CoursePackage.member_cart mMemberCart;
    @BindView(R.id.rv_coursecardnian)
    RecyclerView rv_coursecardnian;
    @BindView(R.id.tv_coursecard_jieshao)
    TextView tv_coursecard_jieshao;
    /**
     * Stays 0 when the fragment is built with no arguments, and 0 is then the id passed to
     * getChoices.
     */
    private long memberCartId;


    @SuppressLint("ValidFragment")
    public CourseCard_NianFragment(CoursePackage.member_cart memberCart, long memberCartId) {
        mMemberCart = memberCart;
        this.memberCartId = memberCartId;
        Bundle args = new Bundle();
        args.putSerializable("memberCart", memberCart);
        args.putLong("memberCartId", memberCartId);
        setArguments(args);
    }

    public CourseCard_NianFragment() {
    }

    /**
     * The constructor sets the arguments and so does the framework when it restores a fragment, so
     * both paths refill the two fields here.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // getSerializable returns null when the key is absent, so mMemberCart becomes null and
            // initData skips the introduction.
            mMemberCart = (CoursePackage.member_cart) args.getSerializable("memberCart");
            // The current value is the default, so a bundle without the key leaves memberCartId
            // unchanged.
            memberCartId = args.getLong("memberCartId", memberCartId);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a member card the introduction keeps its layout text.
        if (mMemberCart != null) {
            String rotationIntroduction = mMemberCart.getIntroduce();
            tv_coursecard_jieshao.setText(rotationIntroduction);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_coursecardnian.setLayoutManager(linearLayoutManager);
        // The factory gives every row the same layout and holder type, whatever viewType is.
        rv_coursecardnian.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View view, int viewType) {
                return new CourseCardNianViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_coursecardnian_item;
            }
        }));
        // This throws a NullPointerException if setupFragmentComponent has not injected mPresenter
        // yet. The request is sent last so that a success callback finds the adapter already set.
        Objects.requireNonNull(mPresenter).getChoices(memberCartId);


    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The module wraps this fragment as the contract view. inject then stores the presenter in
     * mPresenter through CourseCard_NianFragment_MembersInjector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseCardNianComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .courseCardNianModule(new CourseCardNianModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * An inner class, so each holder keeps a reference to the fragment.
     */
    public class CourseCardNianViewHolder extends BaseRecycleViewHolder<String> {
        View itemView;
        TextView tv_coursecard_fulia;
        TextView tv_id;


        public CourseCardNianViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_coursecard_fulia = itemView.findViewById(R.id.tv_coursecard_fulia);
            tv_id = itemView.findViewById(R.id.tv_id);
        }

        /**
         * Row text comes from data, the response's rotation entry at this position.
         * Numbering starts at 1, so position 0 shows "1".
         */
        @Override
        public void bindView(String data, int position) {
            // A null row leaves both views as they were, so a reused holder would keep the text of
            // its earlier row.
            if (data != null) {
                tv_coursecard_fulia.setText(data);
                tv_id.setText((position + 1) + "");
            }

        }

        @Override
        public void bindView(String data, int position, List<Object> payloads) {
        }

    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.member_cart response) {
        // Replaces the rows, so a second successful response does not add them again.
        dataList.clear();
        // The rows come from the response's rotation introduction list, not from mMemberCart. For
        // a list of three entries the rows are numbered 1 to 3.
        dataList.addAll(response.getRotationIntroduceList());
        // The adapter is not null here as long as initData ran before the response, since it sets
        // the adapter before making the request.
        rv_coursecardnian.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String errMs) {
        // Throws if the fragment is no longer attached when the failure arrives. Otherwise it
        // shows the message through the application context.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errMs).show();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_card__nian;
    }

    @Override
    protected String countPaeName() {
        return "CourseCard_NianFragment";
    }
}
