/*
 * Shows one category of engagement messages in a pull-to-refresh list: likes, comments or @
 * mentions, with any other value falling to the system request. The category comes from the
 * "infoType" argument set by newInstance. initData prepares the refresh layout and the list, then
 * requestData asks the presenter for that category. It asks again on every onResume, every
 * pull-down and every RESULT_OK return from the recommend detail screen. The presenter answers
 * through refreshGetEngageMsgSuccess, which refills the shared dataList the adapter reads, or
 * through refreshGetEngageMsgFail. A click on a row parses that message's action URL and opens the
 * matching detail screen through FragmentLoaderActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerOtherInfoComponent;
import coachview.ezon.com.ezoncoach.di.module.OtherInfoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.OtherInfoPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.DateUtils;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class OtherInfoFragment extends NewBaseFragment<OtherInfoPresenter> implements OtherInfoContract.View {


    private static final String EZON_RUNNER_MIEN = "EzonRunnerMien";
    private static final String EZON_COMMENT_DETAIL = "EzonCommentDetail";
    private static final String EZON_CHOICE_DETAIL = "EzonChoiceDetail";
    private static final String EZON_CONSULT_COACH_DETAIL = "EzonConsultCoachDetail";
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * Scroll container that checkCanDoRefresh tests to decide whether a pull-down may start.
     */
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.rv_common)
    RecyclerView mRvCommon;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    @BindView(R.id.iv_hint)
    ImageView mIvHint;
    @BindView(R.id.tv_hint)
    TextView mTvHint;


    private LastTimeUpdateView header;
    /**
     * Owned by the adapter created in initData; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps reading the current messages.
     */
    private List<EzonZld.EngageMsgInfo> dataList = new ArrayList<>();
    /**
     * Read from the arguments in initData; any value other than LIKE_PAGE, COMMENT_PAGE or MY_PAGE
     * is treated as the system category in both requestData and the empty-list hint.
     */
    private int mInfoType;
    /**
     * Optional and may stay null; when set, it is told on each pull-to-refresh to fetch the
     * message counts again.
     */
    private GetMsgNumListener getMsgNumListener;
    /**
     * Request code for the recommend detail screen; only a RESULT_OK coming back with it triggers
     * a reload in onActivityResult.
     */
    private static final int REQUEST_DELETE_CODE = 100;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view given to OtherInfoModule and injects
        // mPresenter, which every requestData call needs to be non-null.
        DaggerOtherInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .otherInfoModule(new OtherInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only checkCanDoRefresh and onRefreshBegin do anything; the start and complete hooks are
        // left empty.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mSvRotate rather than the content view passed in, so a pull-down can start
                // only while the outer scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the current category; the spinner stops when either presenter
                // callback calls refreshComplete.
                requestData();
                if (getMsgNumListener != null) {
                    getMsgNumListener.getMesNum();
                }
            }
        });
        // The list sits inside the scroll view, so its own nested scrolling is turned off and the
        // outer view does the scrolling.
        mRvCommon.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvCommon.setLayoutManager(layoutManager);
        mRvCommon.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL));
        // Every row uses the same layout and a LikeViewHolder, whatever the category.
        mRvCommon.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZld.EngageMsgInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_common_info;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EngageMsgInfo> createViewHolder(@NotNull View view, int type) {
                return new LikeViewHolder(view);
            }
        }));
        mRvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh stays on only while the first laid-out child's top is at or
                // below the list's top edge. After scrolling 40px that top is -40, so refresh
                // turns off. An empty list counts as top 0 and keeps refresh on.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View c = recyclerView.getChildAt(0);
                    top = c.getTop();
                }
                mPtr.setEnabled(top >= 0);//判断当前的top值，大于0可滑动，小于0，不可滑动
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // If the key is missing it defaults to LIKE_PAGE, but a missing arguments bundle throws,
        // so instances have to come from newInstance.
        mInfoType = Objects.requireNonNull(getArguments()).getInt("infoType", InformationFragment.LIKE_PAGE);
        // First load; onResume also calls requestData, so coming back to this screen refreshes the
        // list as well.
        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();

    }

    /**
     * Picks the presenter request that matches mInfoType; results come back through
     * refreshGetEngageMsgSuccess or refreshGetEngageMsgFail. It throws if the presenter has not
     * been injected.
     */
    private void requestData() {
        if (mInfoType == InformationFragment.LIKE_PAGE) {//赞
            Objects.requireNonNull(mPresenter).requestLike();
        } else if (mInfoType == InformationFragment.COMMENT_PAGE) {//评论
            Objects.requireNonNull(mPresenter).requestComment();
        } else if (mInfoType == InformationFragment.MY_PAGE) {//@
            Objects.requireNonNull(mPresenter).requestAt();
        } else {
            Objects.requireNonNull(mPresenter).requestSystem();
        }

    }

    /**
     * Same dispatch, but for a category the caller chooses; mInfoType is left unchanged, so the
     * empty-list hint still follows the fragment's own category.
     */
    public void requestData(int infoType) {
        if (infoType == InformationFragment.LIKE_PAGE) {//赞
            Objects.requireNonNull(mPresenter).requestLike();
        } else if (infoType == InformationFragment.COMMENT_PAGE) {//评论
            Objects.requireNonNull(mPresenter).requestComment();
        } else if (infoType == InformationFragment.MY_PAGE) {//@
            Objects.requireNonNull(mPresenter).requestAt();
        } else {
            Objects.requireNonNull(mPresenter).requestSystem();
        }

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_like;
    }

    @Override
    protected String countPaeName() {
        return "OtherInfoFragment";
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void refreshGetEngageMsgSuccess(List<EzonZld.EngageMsgInfo> msgInfo) {
        // A null mPtr means the views are already unbound, so a response that arrives after the
        // view is gone changes nothing.
        if (mPtr != null) {
            mPtr.refreshComplete();
            // The list is cleared before the branch, so a new result always replaces the old one
            // instead of being appended to it.
            dataList.clear();
            // msgInfo must be non-null. An empty result hides the list and shows the hint, with
            // the text chosen by mInfoType; the last branch covers every other category.
            if (!msgInfo.isEmpty()) {
                mRvCommon.setVisibility(View.VISIBLE);
                mLlHint.setVisibility(View.GONE);

                dataList.addAll(msgInfo);
                // dataList is the adapter's own list, so a full change notification is enough to
                // redraw the rows.
                mRvCommon.getAdapter().notifyDataSetChanged();
            } else {
                mRvCommon.setVisibility(View.GONE);
                mLlHint.setVisibility(View.VISIBLE);
                if (mInfoType ==InformationFragment.LIKE_PAGE){//赞
                    mTvHint.setText("还没有人点赞你哦");
                }else if (mInfoType ==InformationFragment.COMMENT_PAGE){//评论
                    mTvHint.setText("还没有人评论你哦");

                }else if (mInfoType ==InformationFragment.MY_PAGE){//@
                    mTvHint.setText("还没有人@你哦");
                }else {
                    mTvHint.setText("还没有订单哦");
                }

            }
        }
    }

    @Override
    public void refreshGetEngageMsgFail(String error) {
        // There is nothing to update once the views are unbound.
        if (mPtr == null) {
            return;
        }
        mPtr.refreshComplete();

        // Shows the presenter's error text as a toast on the application context; the rows already
        // on screen stay as they were.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), error).show();

    }

    /**
     * Views are found once when the holder is built and reused for every message it binds; every
     * view it shows is set again on each bind.
     */
    private class LikeViewHolder extends BaseRecycleViewHolder<EzonZld.EngageMsgInfo> {
        View mItemView;
        ImageView mIvExpert;
        TextView mTvTime;
        TextView mTvContentHeader;
        TextView mTvContent;
        TextView mTvUserName;
        TextView mTvContentFoot;
        ImageView mIvAvator;
        ImageView mIvRead;

        public LikeViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mIvAvator = itemView.findViewById(R.id.iv_avator);
            mIvExpert = itemView.findViewById(R.id.iv_expert);
            mIvRead = itemView.findViewById(R.id.iv_read);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvContentHeader = itemView.findViewById(R.id.tv_content_header);
            mTvContent = itemView.findViewById(R.id.tv_content_comment);
            mTvContentFoot = itemView.findViewById(R.id.tv_content_foot);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindView(EzonZld.EngageMsgInfo t, int pos, @NotNull List<Object> payloads) {

        }

        @Override
        public void bindView(final EzonZld.EngageMsgInfo t, int pos) {
            // Loads the sender's avatar with a circle crop; if the load fails, the app logo is
            // shown instead.
            Glide.with(getActivity()).asBitmap()
                    .load(DownloadUtil.getUserIcon(t.getFromUserIconPath()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.mipmap.logo1_zld_512)).into(mIvAvator);
            mTvUserName.setText(t.getFromUserName());
            // Rewrites the compact 14-digit praise time into a slash-and-colon date-time form.
            mTvTime.setText(DateUtils.formatTime("yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss", t.getPraiseTime()));
            // Splits the content so the quoted middle part sits in its own view, which also takes
            // the click listener.
            String[] contents = cropContent(t.getContent());
            mTvContentHeader.setText(contents[0]);
            mTvContent.setText(contents[1]);
            mTvContentFoot.setText(contents[2]);
            // Holds the screen key and the id string; it is final so the click lambda can read it.
            final String[] actions = cropAction(t.getActionUrl());
            // One listener serves both the whole row and the quoted text, and quick repeat clicks
            // are dropped. An id that is not a number is logged and replaced with 0. A key that
            // matches none of the four constants does nothing.
            View.OnClickListener onClickListener = v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (EZON_RUNNER_MIEN.equals(actions[0])) {
                    long uuid = 0;
                    try {
                        uuid = Long.parseLong(actions[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    showDetail(t.getId(), uuid);
                } else if (EZON_COMMENT_DETAIL.equals(actions[0])) {
                    long detailUid = 0;
                    try {
                        detailUid = Long.parseLong(actions[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    showCommentDetail(t.getId(), detailUid);
                } else if (EZON_CHOICE_DETAIL.equals(actions[0])) {
                    long uuid = 0;
                    try {
                        uuid = Long.parseLong(actions[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    showChoice(t.getId(), uuid);
                } else if (EZON_CONSULT_COACH_DETAIL.equals(actions[0])) {
                    long orderId = 0;
                    try {
                        orderId = Long.parseLong(actions[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    showSystemDetail(t.getId(), orderId);
                }
            };
            mItemView.setOnClickListener(onClickListener);
            mTvContent.setOnClickListener(onClickListener);
            // The unread dot is set on every bind, so a recycled row never keeps the read state of
            // the previous message.
            if (t.getIsRead()) {
                mIvRead.setVisibility(View.GONE);
            } else {
                mIvRead.setVisibility(View.VISIBLE);
            }
            // reset for recycled holders
            mIvExpert.setVisibility(View.GONE);
            // The badge shows if any of the sender's roles is APP_ZLD_EXPERT; later matches only
            // set it visible again.
            for (User.AppUserRole value : t.getFromUserRoleListList()) {
                if (value == User.AppUserRole.APP_ZLD_EXPERT) {
                    //专家
                    mIvExpert.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Splits at the first “ and the last ”, so "a “b” c" gives "a “", "b" and "” c". The first
     * part keeps the opening mark and the last part starts with the closing one. If either mark is
     * missing, all three parts are empty and the row shows no content text.
     */
    private String[] cropContent(String content) {
        int openQuote = content.indexOf("“");
        int closeQuote = content.lastIndexOf("”");
        if (openQuote != -1 && closeQuote != -1) {
            return new String[]{content.substring(0, openQuote + 1), content.substring(openQuote + 1, closeQuote), content.substring(closeQuote)};
        } else {
            return new String[]{"", "", ""};
        }

    }

    private String[] cropAction(String action_url) {
        String[] actions = new String[2];
        if (action_url.lastIndexOf("?") == -1) {
            Timber.e("action_url 没有找到?字段" + "  action_url = " + action_url);
            return new String[]{"", ""};
        }
        if (action_url.lastIndexOf("=") == -1) {
            Timber.e("action_url 没有找到=字段" + "  action_url = " + action_url);
            return new String[]{"", ""};
        }
        actions[0] = action_url.substring("ezon://".length(), action_url.lastIndexOf("?"));
        actions[1] = action_url.substring(action_url.lastIndexOf("=") + 1);
        return actions;
    }

    /**
     * Puts the category under "infoType", the key initData reads; this bundle is required, or
     * initData throws.
     */
    public static OtherInfoFragment newInstance(int infoType) {
        OtherInfoFragment fragment = new OtherInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("infoType", infoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The only screen opened for a result: a RESULT_OK return with REQUEST_DELETE_CODE reloads the
     * list in onActivityResult. The other show methods start their screens without waiting for a
     * result.
     */
    private void showDetail(long msgId, long runnerThought) {
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        bundle.putLong("runner_thought", runnerThought);
        FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, REQUEST_DELETE_CODE);
    }


    /**
     * Like the other show methods, it passes the message id as "msgId" along with an id under a
     * key of its own screen, here "choice".
     */
    private void showChoice(long msgId, long choiceId) {
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        bundle.putLong("choice", choiceId);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_CHOICE_DETAIL", bundle);
    }


    /**
     * The id parsed from the action URL is passed under "commendId".
     */
    private void showCommentDetail(long msgId, long uuid) {
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        bundle.putLong("commendId", uuid);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_COMMENT_DETAIL", bundle);
    }

    /**
     * The id parsed from the action URL is passed under "order_id" to the order detail screen.
     */
    private void showSystemDetail(long msgId, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        bundle.putLong("order_id", orderId);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
    }

    /**
     * Can be set at any time; the listener is checked for null on each pull-to-refresh.
     */
    public void setGetMsgNumListener(GetMsgNumListener getMsgNumListener) {
        this.getMsgNumListener = getMsgNumListener;
    }

    /**
     * Callback for the host: the fragment calls it on pull-to-refresh so the host can fetch
     * message counts again.
     */
    public interface GetMsgNumListener {
        void getMesNum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen opened by showDetail returns RESULT_OK; any other request
        // code or result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DELETE_CODE) {
            //删除成功
            requestData();
        }
    }

}
