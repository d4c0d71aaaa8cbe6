/*
 * Drives a search screen that first shows history and hot keywords and, once a search succeeds,
 * swaps to a five-tab result pager. initData wires up pull-to-refresh, the keyword labels, the
 * text watcher and the Enter key, then asks the presenter for history. The presenter answers
 * through the refresh* callbacks, which either fill the labels or build and refresh the result
 * fragments. Every search trigger shares keyWords and updateTime. mLists must hold six history
 * labels followed by six hot labels before any history response arrives.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.TitlePageAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchMainComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchMainModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchMainPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchAllFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchOrderFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchRaceFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchUserFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchWorksFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the view for the search presenter, and as the listener through which the combined tab
 * asks to jump to another tab.
 */
public class SearchMainActivity extends NewBaseActivity<SearchMainPresenter> implements SearchMainContract.View, SearchAllFragment.SwitchToOtherPageListener {

    /**
     * Pull-to-refresh wrapper around the keyword page; its visibility also marks which page is
     * showing: visible means keywords, gone means results.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * The scroll view that checkCanDoRefresh tests to decide whether a pull may start.
     */
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.no_history_serach)
    TextView mTvNoHistorySearch;
    @BindView(R.id.no_hot_serach)
    TextView mTvNoHotSearch;
    /**
     * Panel of keyword labels, shown only while the search box is empty.
     */
    @BindView(R.id.ll_search_label)
    LinearLayout mLlSearchLabel;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;

    @BindView(R.id.tv_history_search1)
    TextView mTvHistorySearch1;
    @BindView(R.id.tv_history_search2)
    TextView mTvHistorySearch2;
    @BindView(R.id.tv_history_search3)
    TextView mTvHistorySearch3;
    @BindView(R.id.tv_history_search4)
    TextView mTvHistorySearch4;
    @BindView(R.id.tv_history_search5)
    TextView mTvHistorySearch5;
    @BindView(R.id.tv_history_search6)
    TextView mTvHistorySearch6;
    @BindView(R.id.tv_hot_search1)
    TextView mTvHotSearch1;
    @BindView(R.id.tv_hot_search2)
    TextView mTvHotSearch2;
    @BindView(R.id.tv_hot_search3)
    TextView mTvHotSearch3;
    @BindView(R.id.tv_hot_search4)
    TextView mTvHotSearch4;
    @BindView(R.id.tv_hot_search5)
    TextView mTvHotSearch5;
    @BindView(R.id.tv_hot_search6)
    TextView mTvHotSearch6;
    /**
     * When the matching list in a response is empty, its container is hidden and a placeholder
     * text is shown instead.
     */
    @BindView(R.id.ll_history_search)
    LinearLayout mLlHistorySearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout mLlHotSearch;

    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.ll_search_keys)
    LinearLayout mLlSearchKeys;
    /**
     * Holds the tabs and pager; it is shown after a successful search and hidden again by cancel.
     */
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_history_clear)
    ImageView mIvHistoryClear;

    /**
     * Pages in the same order as mTitles, so tab index i shows fragment i; the list is filled only
     * once, on the first successful search.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; their count also sets the pager's offscreen limit.
     */
    private final String[] mTitles = {"综合", "用户", "作品", "点评", "赛事"};

    private TitlePageAdapter mAdapter;
    private SearchAllFragment mSearchAllFragment;
    private SearchUserFragment mSearchUserFragment;
    private SearchWorksFragment mSearchWorksFragment;
    private SearchOrderFragment mSearchOrderFragment;
    private SearchRaceFragment mSearchRaceFragment;

    /**
     * Keyword lists from the latest history response; at most the first six of each are shown.
     */
    private List<EzonZld.KeyWordsInfo> mHistoryKeys;
    private List<EzonZld.KeyWordsInfo> mHotKeys;

    /**
     * Paging value passed with each search; every search started here resets it to 0 first.
     */
    private long updateTime = 0;
    /**
     * Last keyword searched, read again when the result fragments are created or told to search.
     */
    private String keyWords = "";

    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Twelve keyword labels: indices 0 to 5 are history and 6 to 11 are hot, an order the response
     * handler relies on when it splits the list at size / 2.
     */
    private List<TextView> mLists = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchMainComponent.builder()
                .appComponent(appComponent)
                .searchMainModule(new SearchMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A pull may start only when the scroll view cannot scroll further up; a completed pull
        // reloads history and hot keywords.
        PtrLayoutUtils.createPtrLayout(this, mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Objects.requireNonNull(mPresenter).getHistorySearch();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
        // Registers the twelve labels in mLists before any history response can index into it.
        setTextClick();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the keyword labels only while the box is empty, so typing hides them and
                // clearing the box (for example by cancel) brings them back.
                if (TextUtils.isEmpty(s)) {
                    mLlSearchLabel.setVisibility(View.VISIBLE);
                } else {
                    mLlSearchLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-down of Enter, so one press starts one search, not two.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏键盘
                if (mInputManager.isActive()) {
                    mInputManager.hideSoftInputFromWindow(mEtSearch.getApplicationWindowToken(), 0);
                }
                // A keyword search started here always begins from paging value 0.
                updateTime = 0;
                keyWords = mEtSearch.getText().toString();
                Objects.requireNonNull(mPresenter).searchMain(keyWords, 0, updateTime);
            }
            // Returning false leaves the key event unconsumed, so the text field still handles it
            // as usual.
            return false;
        });
        // Initial load of history and hot keywords; the answer arrives in
        // refreshGetHistorySearchSuccess or refreshGetHistorySearchFail.
        Objects.requireNonNull(mPresenter).getHistorySearch();
    }

    /**
     * Collects the labels in history-then-hot order and gives them all one listener that searches
     * for the tapped label's text.
     */
    private void setTextClick() {
        mLists.add(mTvHistorySearch1);
        mLists.add(mTvHistorySearch2);
        mLists.add(mTvHistorySearch3);
        mLists.add(mTvHistorySearch4);
        mLists.add(mTvHistorySearch5);
        mLists.add(mTvHistorySearch6);
        mLists.add(mTvHotSearch1);
        mLists.add(mTvHotSearch2);
        mLists.add(mTvHotSearch3);
        mLists.add(mTvHotSearch4);
        mLists.add(mTvHotSearch5);
        mLists.add(mTvHotSearch6);
        View.OnClickListener onClickListener = v -> {
            keyWords = ((TextView) v).getText().toString();
            // Blank labels are empty slots left by the clearing in the response handler, so
            // tapping one does nothing.
            if (!TextUtils.isEmpty(keyWords)) {
                // Puts the keyword in the box with the cursor at its end; setting the text also
                // hides the label panel through the watcher.
                mEtSearch.setText(keyWords);
                mEtSearch.setSelection(keyWords.length());
                updateTime = 0;
                Objects.requireNonNull(mPresenter).searchMain(keyWords, 0, updateTime);
            }
        };
        for (int i = 0; i < mLists.size(); i++) {
            final View v = mLists.get(i);
            v.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_main;
    }

    @OnClick({R.id.iv_history_clear, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_history_clear:
                Objects.requireNonNull(mPresenter).clearHistory();
                break;
            case R.id.tv_search_cancel:
                if (mPtr.isShown()) {
                    finish();
                } else {
                    mPtr.setVisibility(View.VISIBLE);
                    mLlSearchResult.setVisibility(View.GONE);
                    // Clearing the box makes the watcher show the label panel again.
                    mEtSearch.setText("");
                }
                break;
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void refreshGetHistorySearchSuccess(EzonZld.GetHistorySearchkeyResponse response) {
        mPtr.refreshComplete();
        mHistoryKeys = response.getKeywordsListList();
        mHotKeys = response.getHotKeywordsList();
        if (mHistoryKeys.isEmpty()) {
            mLlHistorySearch.setVisibility(View.GONE);
            mTvNoHistorySearch.setVisibility(View.VISIBLE);
        } else {
            mTvNoHistorySearch.setVisibility(View.GONE);
            mLlHistorySearch.setVisibility(View.VISIBLE);
            // Blanks the six history labels before writing, so a shorter list leaves no stale
            // text. With 5 old keys and 3 new ones, labels 4 and 5 would otherwise keep the old
            // words. mLists.size() / 2 is 12 / 2 = 6.
            for (int i = 0; i < mLists.size() / 2; i++) {
                mLists.get(i).setText("");
            }
            // Indices past 5 match no branch, so at most six keywords are shown.
            for (int i = 0; i < mHistoryKeys.size(); i++) {
                if (i == 0) {
                    mTvHistorySearch1.setText(mHistoryKeys.get(i).getKeywords());
                } else if (i == 1) {
                    mTvHistorySearch2.setText(mHistoryKeys.get(i).getKeywords());
                } else if (i == 2) {
                    mTvHistorySearch3.setText(mHistoryKeys.get(i).getKeywords());
                } else if (i == 3) {
                    mTvHistorySearch4.setText(mHistoryKeys.get(i).getKeywords());
                } else if (i == 4) {
                    mTvHistorySearch5.setText(mHistoryKeys.get(i).getKeywords());
                } else if (i == 5) {
                    mTvHistorySearch6.setText(mHistoryKeys.get(i).getKeywords());
                }
            }
        }

        if (mHotKeys.isEmpty()) {
            mLlHotSearch.setVisibility(View.GONE);
            mTvNoHotSearch.setVisibility(View.VISIBLE);
        } else {
            mTvNoHotSearch.setVisibility(View.GONE);
            mLlHotSearch.setVisibility(View.VISIBLE);
            // Same clearing for the hot labels, indices 6 to 11.
            for (int i = mLists.size() / 2; i < mLists.size(); i++) {
                mLists.get(i).setText("");
            }
            for (int i = 0; i < mHotKeys.size(); i++) {
                if (i == 0) {
                    mTvHotSearch1.setText(mHotKeys.get(i).getKeywords());
                } else if (i == 1) {
                    mTvHotSearch2.setText(mHotKeys.get(i).getKeywords());
                } else if (i == 2) {
                    mTvHotSearch3.setText(mHotKeys.get(i).getKeywords());
                } else if (i == 3) {
                    mTvHotSearch4.setText(mHotKeys.get(i).getKeywords());
                } else if (i == 4) {
                    mTvHotSearch5.setText(mHotKeys.get(i).getKeywords());
                } else if (i == 5) {
                    mTvHotSearch6.setText(mHotKeys.get(i).getKeywords());
                }
            }
        }
    }

    @Override
    public void refreshGetHistorySearchFail(String errMsg) {
        mPtr.refreshComplete();
        Toasty.error(this, errMsg).show();
    }

    @Override
    public void refreshSearchMainSuccess(EzonZld.GloabalSearchResponse response) {
        mPtr.refreshComplete();
        mPtr.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.VISIBLE);
        if (null == mAdapter) {
            mSearchAllFragment = SearchAllFragment.newInstance(keyWords).setSwitchToOtherPageListener(this);
            mSearchUserFragment = SearchUserFragment.newInstance(keyWords);
            mSearchWorksFragment = SearchWorksFragment.newInstance(keyWords);
            mSearchOrderFragment = SearchOrderFragment.newInstance(keyWords);
            mSearchRaceFragment = SearchRaceFragment.newInstance(keyWords);

            mFragments.add(mSearchAllFragment);
            mFragments.add(mSearchUserFragment);
            mFragments.add(mSearchWorksFragment);
            mFragments.add(mSearchOrderFragment);
            mFragments.add(mSearchRaceFragment);

            mAdapter = new TitlePageAdapter(getSupportFragmentManager(), mFragments, mTitles);
            // An offscreen limit of 5 keeps all five pages created rather than destroying pages
            // far from the current one.
            mViewPager.setOffscreenPageLimit(mTitles.length);
            mViewPager.setAdapter(mAdapter);
            mStl.setViewPager(mViewPager);
        } else {
            mSearchAllFragment.requestSearch(keyWords);
            mSearchUserFragment.requestSearch(keyWords);
            mSearchWorksFragment.requestSearch(keyWords);
            mSearchOrderFragment.requestSearch(keyWords);
            mSearchRaceFragment.requestSearch(keyWords);
            mStl.setCurrentTab(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchMainFail(String errMsg) {
        mPtr.refreshComplete();
        Toasty.error(this, errMsg).show();
    }

    @Override
    public void refreshClearHistorySuccess() {
        Toasty.success(this, "清除历史数据成功").show();
        // Reloads history so the panels reflect the cleared list.
        Objects.requireNonNull(mPresenter).getHistorySearch();
    }

    @Override
    public void refreshClearHistoryFail(String errMsg) {
        Toasty.error(this, errMsg).show();
    }

    @Override
    public void switchToOtherPage(int position) {
        mStl.setCurrentTab(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    long currentProgress = data.getLongExtra("CURRENT_POSITION", 0);
                    String back_compent = data.getStringExtra("CURRENT_COMPENT");
                    if ("searchWorksFragment".equals(back_compent)) {
                        mSearchWorksFragment.startVideo(currentProgress);
                    }
                    break;
            }
        }
    }
}
