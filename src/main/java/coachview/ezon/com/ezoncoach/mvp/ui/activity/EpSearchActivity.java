/*
 * Runs a search screen with two modes, a pull-to-refresh history panel (mPtr) and a tabbed result
 * panel (mLlSearchResult), and switches between them by making one visible and the other gone.
 * Pressing Enter in the search field or tapping a history entry stores the keyword in keyWords and
 * passes it to querySearchResult, which hides the history panel and shows the results. The four
 * result pages are built on the first query only and later queries are pushed into the same
 * fragments. getHistorySearch refills the history grid at start-up and on each pull refresh. The
 * cancel button reads which panel is showing: from history it closes the screen, and from results
 * it returns to history and empties the field.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.EpHistorySearchAdapter;
import coachview.ezon.com.ezoncoach.adapter.TitlePageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerEpSearchComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchAllFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchOrderFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchUserFragment;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class
EpSearchActivity extends NewBaseActivity<EpSearchPresenter> implements EpSearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_clear)
    ImageView btnClear;
    @BindView(R.id.ll_search_label)
    LinearLayout llSearchLabel;
    @BindView(R.id.btn_search_cancel)
    TextView btnSearchCancel;
    @BindView(R.id.no_history_serach)
    TextView noHistorySerach;
    @BindView(R.id.tv_history_search)
    TextView tvHistorySearch;
    @BindView(R.id.iv_history_clear)
    ImageView ivHistoryClear;
    @BindView(R.id.rv_history_result)
    RecyclerView rvHistoryResult;
    @BindView(R.id.ll_history_search)
    LinearLayout llHistorySearch;
    @BindView(R.id.ll_search_keys)
    LinearLayout llSearchKeys;
    /**
     * Scrolling content inside the refresh layout; checkCanDoRefresh allows a pull only when this
     * view can be pulled down, meaning it is scrolled to its top.
     */
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    /**
     * Its visibility doubles as the mode flag: shown means history mode, and onViewClicked reads
     * isShown to decide between finishing and returning to history.
     */
    @BindView(R.id.prt)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Visible only in result mode, always the opposite of mPtr.
     */
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;


    /**
     * Filled once, on the first query, with exactly four pages in a fixed order; the casts by
     * index in querySearchResult depend on that order, and the list is never cleared.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One tab title per fragment in mFragments, in the same order; its length also sets the
     * ViewPager's offscreen page limit.
     */
    private final String[] mTitles = {
            "全部",
            "用户",
            "视频",
            "通知"
    };
    /**
     * Stays null until the first query, and querySearchResult uses that null to tell the first
     * search from later ones.
     */
    private TitlePageAdapter mAdapter;
    /**
     * Same list object the history adapter holds, so clearing and refilling it in place changes
     * the adapter's data, and item clicks index straight into it by position.
     */
    private List<String> mSearchHistoryData = new ArrayList<>();
    private EpHistorySearchAdapter mSearchAdapter;
    private InputMethodManager mInputManager;
    /**
     * Last submitted keyword, set either from the field on Enter or from a tapped history entry.
     */
    private String keyWords;
    private int updateTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity bound as the contract view, then injects
        // the presenter into it.
        DaggerEpSearchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ep_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        // Pull-to-refresh on the history panel: a refresh can start only when mSvRotate is at its
        // top, and each refresh reloads history, which ends the refresh itself through
        // refreshComplete.
        PtrLayoutUtils.createPtrLayout(this, mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getHistorySearch();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text; this also runs for
                // setText("") in onViewClicked, so returning to history hides it again.
                if (TextUtils.isEmpty(s)) {
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fetched once here and used by the Enter handler to hide the keyboard.
        mInputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN event of Enter triggers a search, so one key press, which
            // delivers both a down and an up event, searches once. Empty text is not filtered
            // here, so an empty keyword still switches to results. Returning false lets the
            // EditText handle the key as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏输入法
                if (mInputManager.isActive()) {
                    mInputManager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                }
                updateTime = 0;
                keyWords = etSearch.getText().toString();
                querySearchResult(keyWords);
            }
            return false;
        });

        // Three-column vertical grid; the spacing decoration is given the dp5 dimension converted
        // to pixels.
        rvHistoryResult.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // The adapter receives mSearchHistoryData itself rather than a copy made here, which is
        // why getHistorySearch can refill it in place.
        mSearchAdapter = new EpHistorySearchAdapter(R.layout.item_ep_search_history_text, mSearchHistoryData);
        rvHistoryResult.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp5)));
        rvHistoryResult.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty entries are ignored; otherwise the keyword is put in the field with the
                // cursor at its end and goes through the same query path as Enter.
                keyWords = mSearchHistoryData.get(position);
                if (!TextUtils.isEmpty(keyWords)) {
                    etSearch.setText(keyWords);
                    etSearch.setSelection(keyWords.length());
                    updateTime = 0;
                    querySearchResult(keyWords);
                }
            }
        });
        // First fill of the history grid when the screen opens.
        getHistorySearch();
    }

    /**
     * Shows the history panel, hides the empty-history label, ends any running refresh, replaces
     * the list contents with six copies of one fixed string and hands the list to the adapter.
     */
    private void getHistorySearch() {
        noHistorySerach.setVisibility(View.GONE);
        llHistorySearch.setVisibility(View.VISIBLE);
        // Calling refreshComplete here ends the header animation both after a pull refresh and on
        // the initial load, when no refresh is running.
        mPtr.refreshComplete();
        mSearchHistoryData.clear();
        for (int i = 0; i < 6; i++) {
            mSearchHistoryData.add("阿拉丁");
        }
        // Passes the same list instance the adapter already holds, so the adapter redraws with the
        // new contents.
        mSearchAdapter.setNewData(mSearchHistoryData);
    }

    /**
     * Switches from history to the result pages. The first call builds the four pages with
     * keyWord. Later calls do not recreate the fragments: they hand each page the new keyWord,
     * return to the first tab and notify the adapter.
     */
    private void querySearchResult(String keyWord){
        // Ends any refresh still in progress before the history panel is hidden.
        mPtr.refreshComplete();
        // Flipping these two visibilities changes the mode that onViewClicked reads through
        // mPtr.isShown().
        mPtr.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            // On the first query each page receives the keyword through its factory method; later
            // keywords reach these same instances through requestSearch.
            EpSearchAllFragment fragmentEpSearchAll = EpSearchAllFragment.newInstance(keyWord);
            SearchUserFragment fragmentUser = SearchUserFragment.newInstance(keyWord);
            EpSearchVideoFragment fragmentEpSearchVideo = EpSearchVideoFragment.newInstance(keyWord);
            SearchOrderFragment fragmentOrder = SearchOrderFragment.newInstance(keyWord);
            mFragments.add(fragmentEpSearchAll);
            mFragments.add(fragmentUser);
            mFragments.add(fragmentEpSearchVideo);
            mFragments.add(fragmentOrder);
            mAdapter = new TitlePageAdapter(getSupportFragmentManager(), mFragments, mTitles);
            // A limit equal to the page count (4) keeps every page alive instead of destroying the
            // views of tabs far from the current one.
            viewpager.setOffscreenPageLimit(mTitles.length);
            viewpager.setAdapter(mAdapter);
            // The tab strip is bound after the ViewPager has its adapter, because it reads the
            // page titles from that adapter.
            stl.setViewPager(viewpager);
        } else {
            ((EpSearchAllFragment) mFragments.get(0)).requestSearch(keyWord);
            ((SearchUserFragment) mFragments.get(1)).requestSearch(keyWord);
            ((EpSearchVideoFragment) mFragments.get(2)).requestSearch(keyWord);
            ((SearchOrderFragment) mFragments.get(3)).requestSearch(keyWord);
            // After a new keyword the user lands on the first tab, which is the page at index 0.
            stl.setCurrentTab(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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

    /**
     * Cancel works as a two-step back: in result mode it restores the history panel and empties
     * the field, which hides the clear button through the watcher. In history mode it finishes the
     * activity. Fragments and adapter are kept, so the next query reuses them.
     */
    @OnClick({R.id.btn_clear, R.id.btn_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                break;
            case R.id.btn_search_cancel:
                if (mPtr.isShown()) {
                    finish();
                } else {
                    mPtr.setVisibility(View.VISIBLE);
                    mLlSearchResult.setVisibility(View.GONE);
                    etSearch.setText("");
                }
                break;
        }
    }
}
