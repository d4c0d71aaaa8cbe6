/*
 * Shows one chat conversation as a vertical list of messages and lets the user reply. initData
 * reads dialogId from the arguments and attaches an adapter over the shared dataList. If dialogId
 * is not 0, it asks the presenter for messages with a cursor of 0. Responses arrive in
 * refreshReadDialogueMsgSuccess, which replaces the list, or in refreshReadDialogueMsgMoreSuccess,
 * which puts older messages in front. Scrolling to the top while isEnd is false asks for the next
 * page with the last updateTime. A successful send resets paging and reloads, and otherUserInfo,
 * taken from each response, gates both sending and opening the person detail screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.ChatUserInfoSaver;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerChatComponent;
import coachview.ezon.com.ezoncoach.di.module.ChatModule;
import coachview.ezon.com.ezoncoach.dialog.PushupInputDialog;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.SoftKeyBoardListener;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ChatFragment extends NewBaseFragment<ChatPresenter> implements ChatContract.View {
    @BindView(R.id.chatRecycleView)
    RecyclerView mChatRecyclerView;
    @BindView(R.id.etInput)
    EditText mEtInput;
    @BindView(R.id.parent_send)
    LinearLayout mParentSend;
    private PushupInputDialog pushupInputDialog;
    /**
     * Conversation id read from the arguments, defaulting to 0 when the key is absent; with 0,
     * initData makes no first request.
     */
    private long dialogId;
    /**
     * Paging cursor copied from every response and passed back when older messages are requested;
     * set to 0 after a successful send.
     */
    private long updateTime;
    /**
     * Set from each response; while true, reaching the top of the list no longer requests more
     * messages.
     */
    private boolean isEnd = false;
    /**
     * Taken only from first-page responses and only forwarded in the bundle to the person detail
     * screen.
     */
    private boolean isTop = false;
    /**
     * The first participant in a response whose id differs from the logged-in user's id. It stays
     * null until such a response arrives, and while null, sending and opening the detail screen
     * show an error toast instead.
     */
    private EzonZldDialogue.DialogueUserInfo otherUserInfo;


    /**
     * Shared by the adapter, both view holders and the response handlers; index 0 holds the
     * earliest message shown and the last index holds the latest.
     */
    private List<EzonZldDialogue.DialogueMsgInfo> dataList = new ArrayList<>();

    @Override
    protected void refreshTitleBar() {
        // The left icon closes the host activity, and the right icon opens the person detail
        // screen for otherUserInfo.
        mTitleBarOptions.setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setLeftImageResource(R.mipmap.left_icon)
                .setRightImageResource(R.mipmap.icon_oth_44)
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_phone_number_black))
                .setRightL(view -> {
                    // isFastClick drops rapid repeated taps so the detail screen is not opened
                    // twice.
                    if (CheckClickUtils.isFastClick()) return;
                    if (otherUserInfo != null) {
                        // The other user's info is stored through ChatUserInfoSaver, and isTop and
                        // dialogId travel in the bundle.
                        ChatUserInfoSaver.getInstance().saveChatUserInfo(otherUserInfo);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isTop", isTop);
                        bundle.putLong("dialogId", dialogId);
                        FragmentLoaderActivity.show(getActivity(),
                                "FRAGMENT_CHAT_PERSON_DETAIL", bundle);
                    } else {
                        Toasty.error(getActivity(), "无法得到对方信息").show();
                    }
                });
        // The builder calls above only set options; this applies them to the title bar.
        refreshTitleBarOptions();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        dialogId = getArguments().getLong("dialogId", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mChatRecyclerView.setLayoutManager(layoutManager);
        mChatRecyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL));
        mChatRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZldDialogue.DialogueMsgInfo>() {
            @Override
            public @NotNull
            BaseRecycleViewHolder<EzonZldDialogue.DialogueMsgInfo> createViewHolder(@NotNull View view, int viewType) {
                // The holder class must match the layout chosen in layoutId for the same viewType.
                if (viewType == MY_PAGE) {
                    return new MyPageViewHolder(view);
                } else {
                    return new OtherSidePageViewHolder(view);
                }
            }

            @Override
            public int viewType(int position) {
                // A row is the user's own when its sender id equals the logged-in user's id; for
                // example, sender 5 with logged-in user 5 gives MY_PAGE, and any other sender
                // gives OTHER_SIDE_PAGE.
                if (dataList.get(position).getFromUserId() == UserSaver.getInstance().getUserInfo().getId()) {
                    return MY_PAGE;
                } else {
                    return OTHER_SIDE_PAGE;
                }
            }

            @Override
            public int layoutId(int viewType) {
                if (viewType == MY_PAGE) {
                    return R.layout.item_my_page;
                } else {
                    return R.layout.item_other_side_page;
                }
            }
        }));

        // Showing the keyboard scrolls to the last message so it is not hidden by the input area.
        setSoftKeyBoardListener();
        mChatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 在RecyclerView滑动到顶部(无法再下滑时)做某些操作
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mChatRecyclerView != null) {
                    // canScrollVertically(-1) is false when the list cannot move further up, so
                    // the earliest loaded message is on screen.
                    if (!mChatRecyclerView.canScrollVertically(-1)) {
                        if (!isEnd) {
                            if (mPresenter != null) {
                                // Passes the cursor from the last response so the presenter can
                                // fetch the page before it.
                                mPresenter.readDialogueMsg(dialogId, updateTime);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (dialogId != 0) {
            // The first request uses a cursor of 0 rather than updateTime.
            Objects.requireNonNull(mPresenter).readDialogueMsg(dialogId, 0);
        }
    }

    @Override
    protected String countPaeName() {
        return "ChatFragment";
    }

    @OnClick(R.id.parent_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_send:
                // TextUtils.isEmpty only checks for zero length, so text made only of spaces is
                // still sent.
                String content = mEtInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toasty.info(getActivity(), "还没有回复内容哦").show();
                    return;
                }
                if (otherUserInfo != null) {
                    // The message goes to the other participant's user id within this dialog; the
                    // input is cleared only in refreshSendDialogueMsgSuccess.
                    Objects.requireNonNull(mPresenter).sendDialogueMsg(otherUserInfo.getUserId(), dialogId, content);
                } else {
                    Toasty.error(getActivity(), "无法得到对方信息").show();
                }
                break;
        }
    }

    private void setSoftKeyBoardListener() {
        new SoftKeyBoardListener(getActivity()).
                setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                    @Override
                    public void keyBoardShow(int height) {
                        mChatRecyclerView.scrollToPosition(dataList.size() - 1);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                    }
                });
    }

    /**
     * Creates the dialog on first use and reuses it afterwards, setting the hint, send label,
     * colour and listener again on every call.
     */
    private void showInputDialog(String hint, String text, PushupInputDialog.OnInputListener onInputListener) {
        if (pushupInputDialog == null) {
            pushupInputDialog = new PushupInputDialog(getActivity());
        }
        pushupInputDialog.setHintText(hint, text);
        pushupInputDialog.setSendText("发送");
        pushupInputDialog.setSendTextColor(ContextCompat.
                getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color)
        );
        pushupInputDialog.setOnInputListener(onInputListener);
        pushupInputDialog.show();
    }


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the chat component with this fragment as the view for ChatModule; inject then
        // fills mPresenter, which initData and the click handlers use.
        DaggerChatComponent
                .builder()
                .appComponent(appComponent)
                .chatModule(new ChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshReadDialogueMsgSuccess(EzonZldDialogue.QueryDialogueMsgResponse data) {
        // Handles a first-page response, which also sets isTop, unlike the more-messages handler.
        isEnd = data.getIsEnd();
        isTop = data.getIsTop();
        updateTime = data.getUpdateTime();
        List<EzonZldDialogue.DialogueUserInfo> userListList = data.getUserListList();
        // Stops at the first participant who is not the logged-in user and puts their name in the
        // title; if every entry is the user, otherUserInfo and the title keep their earlier
        // values.
        for (int i = 0; i < userListList.size(); i++) {
            if (userListList.get(i).getUserId() != UserSaver.getInstance().getUserInfo().getId()) {
                otherUserInfo = userListList.get(i);
                mTitleBarOptions.setTitle(userListList.get(i).getUserName());
                refreshTitleBarOptions();
                break;
            }
        }
        //刷新时倒序添加消息
        dataList.clear();
        for (int i = 0; i < data.getMsgListList().size(); i++) {
            // Inserting each item at index 0 reverses the response order: a response listing A, B,
            // C leaves dataList as C, B, A.
            dataList.add(0, data.getMsgList(i));
        }
        // Jumps to the last index, which holds the response's first message.
        mChatRecyclerView.scrollToPosition(dataList.size() - 1);
        mChatRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshReadDialogueMsgMoreSuccess(EzonZldDialogue.QueryDialogueMsgResponse data) {
        // Unlike the first-page handler, this keeps dataList and leaves isTop as it was.
        isEnd = data.getIsEnd();
        updateTime = data.getUpdateTime();
        List<EzonZldDialogue.DialogueUserInfo> userListList = data.getUserListList();
        for (int i = 0; i < userListList.size(); i++) {
            if (userListList.get(i).getUserId() != UserSaver.getInstance().getUserInfo().getId()) {
                otherUserInfo = userListList.get(i);
                mTitleBarOptions.setTitle(userListList.get(i).getUserName());
                refreshTitleBarOptions();
                break;
            }
        }
        //加载更多时倒序添加消息
        for (int i = 0; i < data.getMsgListList().size(); i++) {
            // Each item goes in front of what is already loaded. With dataList D, E and a page of
            // C, B, A, the list becomes A, B, C, D, E.
            dataList.add(0, data.getMsgList(i));
        }
        // Keeps the previous top message in view after each older page is loaded.
        mChatRecyclerView.scrollToPosition(data.getMsgListList().size());
        mChatRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshReadDialogueMsgFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    public void refreshSendDialogueMsgSuccess() {
        mEtInput.setText("");
        // A cursor of 0 and isEnd false make the reload start again from the first page, so the
        // sent message can appear.
        updateTime = 0;
        isEnd = false;
        Objects.requireNonNull(mPresenter).readDialogueMsg(dialogId, updateTime);
    }

    @Override
    public void refreshSendDialogueMsgFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    /**
     * View types returned by viewType and matched by createViewHolder and layoutId; any value
     * other than MY_PAGE is treated as the other side.
     */
    public static final int MY_PAGE = 1;
    public static final int OTHER_SIDE_PAGE = 2;

    /**
     * Renders a message sent by the logged-in user using item_my_page.
     */
    private class MyPageViewHolder extends BaseRecycleViewHolder<EzonZldDialogue.DialogueMsgInfo> {
        View mItemView;
        TextView mTvTime;
        TextView mTvContent;
        ImageView mIvAvator;

        public MyPageViewHolder(View view) {
            super(view);
            mItemView = view;
            mTvTime = view.findViewById(R.id.tv_time);
            mTvContent = view.findViewById(R.id.tv_content);
            mIvAvator = view.findViewById(R.id.iv_avator);
        }

        @Override
        public void bindView(EzonZldDialogue.DialogueMsgInfo data, int position) {
            // The time label always shows on the first row. For later rows it shows only when
            // isOverTenMin holds for the previous row's time and this row's time, both parsed with
            // the yyyyMMddHHmmss pattern.
            if (position > 0) {
                long oldTime = TimeUtils.string2Millis(dataList.get(position - 1).getMsgTime(), "yyyyMMddHHmmss");
                long mewTime = TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss");
                if (TimeUtils.isOverTenMin(oldTime, mewTime)) {
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNow3(TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss")));
                } else {
                    mTvTime.setVisibility(View.GONE);
                }
            } else {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNow3(TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss")));
            }
            // Loads the sender's icon as a centre-cropped circle, with img_xiazaibg as the
            // placeholder.
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getFromUserIcon()), R.mipmap.img_xiazaibg, mIvAvator);
            mTvContent.setText(data.getMsgContent());

        }

        /**
         * The payload overload does nothing, so a bind that uses it leaves the row as it was.
         */
        @Override
        public void bindView(EzonZldDialogue.DialogueMsgInfo data, int position, @NotNull List<Object> payloads) {
        }
    }

    /**
     * Renders a message from the other participant; the layout and time-label rules match
     * MyPageViewHolder, and the avatar is also clickable.
     */
    private class OtherSidePageViewHolder extends BaseRecycleViewHolder<EzonZldDialogue.DialogueMsgInfo> {
        View mItemView;
        TextView mTvTime;
        TextView mTvContent;
        ImageView mIvAvator;

        public OtherSidePageViewHolder(View view) {
            super(view);
            mItemView = view;
            mTvTime = view.findViewById(R.id.tv_time);
            mTvContent = view.findViewById(R.id.tv_content);
            mIvAvator = view.findViewById(R.id.iv_avator);
        }

        @Override
        public void bindView(EzonZldDialogue.DialogueMsgInfo data, int position) {
            if (position > 0) {
                long oldTime = TimeUtils.string2Millis(dataList.get(position - 1).getMsgTime(), "yyyyMMddHHmmss");
                long mewTime = TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss");
                if (TimeUtils.isOverTenMin(oldTime, mewTime)) {
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNow3(TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss")));
                } else {
                    mTvTime.setVisibility(View.GONE);
                }
            } else {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNow3(TimeUtils.string2Millis(data.getMsgTime(), "yyyyMMddHHmmss")));
            }
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getFromUserIcon()), R.mipmap.img_xiazaibg, mIvAvator);
            // Set again on every bind. It opens details for the fragment's otherUserInfo, not for
            // this row's sender, and uses the same fast-click guard and error toast as the title
            // bar icon.
            mIvAvator.setOnClickListener(view1 -> {
                if (CheckClickUtils.isFastClick()) return;
                if (otherUserInfo != null) {
                    ChatUserInfoSaver.getInstance().saveChatUserInfo(otherUserInfo);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTop", isTop);
                    bundle.putLong("dialogId", dialogId);
                    FragmentLoaderActivity.show(getActivity(),
                            "FRAGMENT_CHAT_PERSON_DETAIL", bundle);
                } else {
                    Toasty.error(getActivity(), "无法得到对方信息").show();
                }
            });
            mTvContent.setText(data.getMsgContent());

        }

        @Override
        public void bindView(EzonZldDialogue.DialogueMsgInfo data, int position, @NotNull List<Object> payloads) {
        }
    }
}
