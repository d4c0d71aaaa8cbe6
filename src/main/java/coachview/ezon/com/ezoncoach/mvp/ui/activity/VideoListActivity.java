/*
 * Shows local videos and pictures through a pager that holds one LocalVideoListFragment, and
 * drives that fragment's edit mode from a title bar. The four buttons share one click handler:
 * manage toggles edit mode, select-all toggles the selection and delete removes what is selected.
 * The fragment reports selection changes back through onSelectCountChange, and that callback alone
 * sets the select-all label and the flag its button reads. Any successful result from a started
 * screen makes the fragment reload its data.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.VideoListPagerAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.LocalVideoListFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

/**
 * The local videos and pictures in a pager. "管理" switches the list into its edit mode, where items
 * are selected (one by one or all) and deleted; an edited picture coming back refreshes the list.
 */
public class VideoListActivity extends NewBaseActivity implements LocalVideoListFragment.OnSelectItemChangeListener, View.OnClickListener {
    private LocalVideoListFragment mLocalFragment;
    private TextView mTvManage;
    private TextView mTvSelectAll;
    private View mEditBar;
    /**
     * mIsEdit is flipped only by the manage button, and mIsAllSelect is set only from the
     * fragment's callback.
     */
    private boolean mIsEdit;
    private boolean mIsAllSelect;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTvManage = findViewById(R.id.tv_manage);
        mTvSelectAll = findViewById(R.id.tv_select_all);
        mEditBar = findViewById(R.id.ll_edit_bar);
        mLocalFragment = LocalVideoListFragment.newInstance(0);
        // The listener is set before the adapter attaches the fragment, so selection changes made
        // in the list reach this activity.
        mLocalFragment.setOnSelectItemChangeListener(this);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(mLocalFragment);
        VideoListPagerAdapter adapter = new VideoListPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ((ViewPager) findViewById(R.id.vp_video)).setAdapter(adapter);
        // All four buttons use this activity's onClick, which tells them apart by id.
        for (int id : new int[]{R.id.iv_back, R.id.tv_manage, R.id.tv_select_all, R.id.tv_delete}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage:
                // Leaving edit mode clears the selection before finishEdit, so no items remain
                // selected once the list leaves edit mode.
                mIsEdit = !mIsEdit;
                mTvManage.setText(mIsEdit ? R.string.str_finish_manage : R.string.str_manager_video);
                mEditBar.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
                if (mIsEdit) {
                    mLocalFragment.startEdit();
                } else {
                    mLocalFragment.setFileNoSelect();
                    mLocalFragment.finishEdit();
                }
                break;
            case R.id.tv_select_all:
                // The choice rests on the state the fragment last reported; this handler does not
                // change the flag or the label, and both wait for the next onSelectCountChange.
                if (mIsAllSelect) mLocalFragment.setFileNoSelect();
                else mLocalFragment.setFileAllSelect();
                break;
            case R.id.tv_delete:
                mLocalFragment.deleteSelectItem();
                break;
        }
    }

    @Override
    public void onSelectCountChange(int selectCount, boolean isAllSelect) {
        // Nothing selected never counts as all selected; for example selectCount 0 with
        // isAllSelect true gives false, so the button reads select-all.
        mIsAllSelect = isAllSelect && selectCount > 0;
        mTvSelectAll.setText(mIsAllSelect ? R.string.str_cancel_select_all : R.string.str_select_all);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen that returns RESULT_OK triggers a reload
        // of the list.
        if (resultCode == RESULT_OK) mLocalFragment.refreshUIData();
    }
}
