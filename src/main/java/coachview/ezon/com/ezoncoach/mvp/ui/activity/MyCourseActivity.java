/*
 * Shows a course list fetched through the presenter and opens a detail screen when a row is
 * tapped. initData builds the adapter over mDataList, attaches it to the RecyclerView and asks the
 * presenter for courses. The presenter answers through refreshGetMyCourseSuccess or
 * refreshGetMyCourseFail. On success the response items are appended to mDataList and the adapter
 * is notified, and the response list is also kept in data for item clicks. Dagger injection in
 * setupActivityComponent supplies mPresenter, which initData requires.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.MyCourseAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerMyCourseComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.MyCoursePresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCourseActivity extends NewBaseActivity<MyCoursePresenter> implements MyCourseContract.View, BaseQuickAdapter.OnItemClickListener {



    /**
     * MyCourseActivity_ViewBinding sets these fields from the layout and nulls them again in
     * unbind.
     */
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the list from the most recent successful response. Each response replaces it rather
     * than merging into it, and it is null until the first response arrives. Item clicks index
     * into this list, not mDataList.
     */
    private List<CoursePackage.my_course> data;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, with this activity as the
        // contract view, then injects mPresenter through MyCourseActivity_MembersInjector.
        DaggerMyCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id that MyCourseActivity_ViewBinding requires, because
        // findRequiredView throws when one is missing.
        return R.layout.activity_my_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        mTitleCenter.setText("我的课程");
        mBackImg.setColorFilter(getResources().getColor(R.color.white));
        // The adapter is handed mDataList itself, so new rows appear by filling that list and then
        // calling notifyDataSetChanged.
        MyCourseAdapter   myCourseAdapter = new MyCourseAdapter(R.layout.layout_item_coursepackagekecheng,mDataList);
        myCourseAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(myCourseAdapter);
        // Throws NullPointerException if injection did not set the presenter. The course list
        // comes back later through the refresh callbacks, not as a return value.
        Objects.requireNonNull(mPresenter).getMyCourse();

    }

    /**
     * Although declared below initData, this field is initialised at construction, so it is
     * already an empty non-null list when initData passes it to the adapter.
     */
    private List<CoursePackage.my_course> mDataList = new ArrayList<>();
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void refreshGetMyCourseSuccess(CoursePackage.get_my_course_response response) {
        data = response.getMyCourseList();
        // Appends without clearing, so each success adds its items after any rows already shown.
        mDataList.addAll(response.getMyCourseList());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetMyCourseFail(String errorStr) {
        Toasty.error(this, errorStr).show();
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped course's id under the key "msgId". The position is looked up in data,
        // the list from the latest response.
        Bundle data = new Bundle();
        data.putLong("msgId", this.data.get(position).getId());
        FragmentLoaderActivity.show(this, "FRAGMENT_COURSEDETAILCLASS", data);
    }

    @Override
    public Activity getViewContext() {
        return this;
    }
}
