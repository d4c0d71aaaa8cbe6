/*
 * Shows the user's dialogue list in a pull-to-refresh list whose rows slide open a delete button
 * and a pin/unpin button, and keeps that list in step with the injected presenter. Loading is
 * paged by a cursor. onResume, pull-to-refresh and "mark all read" ask for the first page with
 * updateTime 0. Reaching the bottom asks for the next page with the updateTime from the last
 * response, until a response reports isEnd. The presenter answers through the refresh* callbacks,
 * which edit the shared dataLiat and notify ChatAdapter. Delete and pin results carry the row
 * index used in the request. The unread count decides whether the title bar's read-all action is
 * active.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.ChatAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerChatListComponent;
import coachview.ezon.com.ezoncoach.di.module.ChatListModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatListPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 聊天列表Fragment
 */

public class ChatListFragment extends NewBaseFragment<ChatListPresenter> implements ChatListContract.View
        , SlideAndDragListView.OnItemDeleteListener, SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnSlideListener
        , AdapterView.OnItemClickListener {

    /**
     * Menu view types: the menu built with TYPE_VIEW_TOP offers "置顶" (pin) and the one built with
     * TYPE_VIEW_NO_TOP offers "取消置顶" (unpin); the list matches them against the adapter's item
     * view type.
     */
    public static final int TYPE_VIEW_TOP = 0;
    public static final int TYPE_VIEW_NO_TOP = 1;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.sdlv)
    SlideAndDragListView mSdlvChat;

    /**
     * The two slide menus built by initMenu, one per view type; they must exist before they are
     * set on the list.
     */
    private List<Menu> menuList;
    private ChatAdapter chatAdapter;
    /**
     * Rows shown by ChatAdapter; every index coming back from the presenter (delete, pin) refers
     * to a position in this list, and each change is followed by notifyDataSetChanged.
     */
    private List<EzonZldDialogue.DialogueInfo> dataLiat;
    /**
     * Paging cursor: reset to 0 for a first-page load, overwritten from every query response, and
     * sent with the next-page request.
     */
    private long updateTime;//列表更新时间，首次为0
    /**
     * Set from each response; while true, scrolling to the bottom sends no further page request.
     */
    private boolean isEnd = false;//是否到底部了


    @Override
    protected String countPaeName() {
        return "ChatListFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_chat_list;
    }

    /**
     * Both menus have the same two right-side 70dp buttons in a fixed order, delete at position 0
     * and pin/unpin at position 1, which is the order onMenuItemClick switches on. It needs an
     * attached activity, because the widths and drawables come from getActivity().
     */
    private void initMenu() {
        menuList = new ArrayList<>();
        Menu menuTop = new Menu(true, TYPE_VIEW_TOP);
        menuTop.addItem(new MenuItem.Builder().setWidth(DeviceUtils.dip2px(getActivity(), 70))
                .setBackground(getActivity().getDrawable(R.drawable.bg_red))
                .setText("删除").setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextColor(Color.WHITE).setTextSize(15).build());
        menuTop.addItem(new MenuItem.Builder().setWidth(DeviceUtils.dip2px(getActivity(), 70))
                .setBackground(getActivity().getDrawable(R.drawable.bg_top))
                .setText("置顶").setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextColor(Color.WHITE).setTextSize(15).build());
        menuList.add(menuTop);

        Menu menuNoTop = new Menu(true, TYPE_VIEW_NO_TOP);
        menuNoTop.addItem(new MenuItem.Builder().setWidth(DeviceUtils.dip2px(getActivity(), 70))
                .setBackground(getActivity().getDrawable(R.drawable.bg_red))
                .setText("删除").setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextColor(Color.WHITE).setTextSize(15).build());
        menuNoTop.addItem(new MenuItem.Builder().setWidth(DeviceUtils.dip2px(getActivity(), 70))
                .setBackground(getActivity().getDrawable(R.drawable.bg_top))
                .setText("取消置顶").setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextColor(Color.WHITE).setTextSize(15).build());
        menuList.add(menuNoTop);

    }

    @Override
    protected void refreshTitleBar() {

        // Applies mTitleBarOptions as they stand; refreshGetUnreadMsgCountSuccess changes those
        // options later and calls the same method again.
        refreshTitleBarOptions();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The pull gesture is allowed only when the list itself can be pulled down, that is, when
        // it is scrolled to its top.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSdlvChat, header);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {


            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A pull restarts paging: the cursor goes back to 0 and isEnd is cleared, so that
                // load-more works again after the first page arrives, and the unread count is
                // fetched again.
                isEnd = false;
                updateTime = 0;
                Objects.requireNonNull(mPresenter).queryDialogueList(updateTime);
                mPresenter.getUnreadMsgCount();

            }

        });
        // Order matters: menuList must be built before setMenu, and dataLiat must exist before the
        // adapter is created over it.
        initMenu();
        dataLiat = new ArrayList<>();
        chatAdapter = new ChatAdapter(getActivity(), dataLiat);
        mSdlvChat.setMenu(menuList);
        mSdlvChat.setAdapter(chatAdapter);
        mSdlvChat.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //判断滚动到顶部
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = mSdlvChat.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {

                    }
                }
                //判断滚动到底部
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastVisibleItemView = mSdlvChat.getChildAt(mSdlvChat.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mSdlvChat.getHeight()) {
                        if (!isEnd) {
                            Objects.requireNonNull(mPresenter).queryDialogueList(updateTime);
                        }

                    }
                }
            }
        });
        mSdlvChat.setOnItemDeleteListener(this);
        mSdlvChat.setOnMenuItemClickListener(this);
        mSdlvChat.setOnSlideListener(this);
        mSdlvChat.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen is shown, the first page is reloaded with cursor 0 passed directly;
        // isEnd and updateTime are left for the response callback to overwrite.
        Objects.requireNonNull(mPresenter).queryDialogueList(0);
        mPresenter.getUnreadMsgCount();//获取未读数量
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects mPresenter;
        // every presenter call in this class depends on this having run.
        DaggerChatListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .chatListModule(new ChatListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Context getViewContext() {
        // Returns null while the fragment is detached from its activity.
        return getActivity();
    }

    @Override
    public void refreshQueryDialogSuccess(EzonZldDialogue.QueryDialogueListResponse value) {
        // First-page result: stops the pull-to-refresh animation, takes the new cursor and end
        // flag, and replaces the whole list content.
        mPtr.refreshComplete();
        isEnd = value.getIsEnd();
        updateTime = value.getUpdateTime();
        dataLiat.clear();
        dataLiat.addAll(value.getDialogueListList());
        chatAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshQueryDialogMoreSuccess(EzonZldDialogue.QueryDialogueListResponse value) {
        // Next-page result: the rows are appended after the existing ones; no refresh animation
        // runs for a scroll load, so none is stopped.
        isEnd = value.getIsEnd();
        updateTime = value.getUpdateTime();
        dataLiat.addAll(value.getDialogueListList());
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshQueryDialogFail(String msg) {
        // The refresh animation is stopped here too, otherwise a failed pull would leave the
        // header spinning.
        mPtr.refreshComplete();
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void refreshDialogueTopSuccess(int isTop, int index) {
        // isTop is the 1/0 sent by onMenuItemClick. Pinning removes the row and inserts a copy
        // with isTop true at the head. For example, pinning index 3 of 5 leaves the row at 0 and
        // shifts rows 0–2 down by one. Unpinning replaces the row in place with isTop false. The
        // rows are protobuf messages, so toBuilder builds a changed copy. The index must still
        // point at the same row the request was made for.
        EzonZldDialogue.DialogueInfo dialogueInfo = dataLiat.get(index);
        if (isTop == 1) {
            Toasty.success(getActivity().getApplicationContext(), "置顶成功").show();
            dataLiat.remove(index);
            if (dataLiat.isEmpty()) {
                dataLiat.add(dialogueInfo.toBuilder().setIsTop(true).build());
            } else {
                dataLiat.add(0, dialogueInfo.toBuilder().setIsTop(true).build());
            }
        } else {
            Toasty.success(getActivity().getApplicationContext(), "取消置顶成功").show();
            dataLiat.set(index, dialogueInfo.toBuilder().setIsTop(false).build());
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDialogueTopFail(String msg) {
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void refershDialogueDeleteSuccess(int index) {
        Toasty.success(getActivity().getApplicationContext(), "删除成功").show();
        // Removes by the index sent with the delete request; this relies on the list not having
        // been reloaded or reordered since that request.
        dataLiat.remove(index);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void refershDialogueDeleteFail(String msg) {
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void refreshGetUnreadMsgCountSuccess(EzonZldDialogue.GetUnreadMsgCountResponse value) {
        //刷新头部文字
        if (value.getUnreadMsgCount() > 0) {
            // With unread messages the active icon is shown and tapping it marks all dialogues
            // read; with none, a different icon is shown and the click listener is cleared, so
            // tapping does nothing.
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu_44)//全部已读图标
                    .setRightL(view -> Objects.requireNonNull(mPresenter).readDialogueMsg());
        } else {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)//全部已读图标
                    .setRightL(null);
        }
        // Needed so that the changed options reach the visible title bar.
        refreshTitleBarOptions();
    }

    @Override
    public void refreshGetUnreadMsgCountFail(String msg) {

    }

    @Override
    public void refreshReadDialogueMsgSuccess() {
        Toasty.success(Objects.requireNonNull(getActivity()), "消息全部已读").show();
        // After everything is read, paging restarts from the first page and the count is fetched
        // again; a count of 0 then turns the read-all action off.
        updateTime = 0;
        isEnd = false;
        Objects.requireNonNull(mPresenter).queryDialogueList(updateTime);
        mPresenter.getUnreadMsgCount();
    }

    @Override
    public void refreshReadDialogueMsgFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    public void onItemDeleteAnimationFinished(View view, int position) {

    }

    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        System.out.println("onMenuItemClick   itemPosition--->" + itemPosition + "  buttonPosition-->" + buttonPosition + "  direction-->" + direction);
        // itemPosition indexes dataLiat, and buttonPosition follows the button order set in
        // initMenu.
        EzonZldDialogue.DialogueInfo dialogueInfo = dataLiat.get(itemPosition);
        switch (buttonPosition) {
            case 0://删除
                Objects.requireNonNull(mPresenter).dialogueDelete(dialogueInfo.getDialogueId(), itemPosition);
                break;
            case 1://置顶or取消置顶
                if (dialogueInfo.getIsTop()) {//取消置顶
                    // The 0 (unpin) or 1 (pin) sent here, along with itemPosition, comes back
                    // unchanged as isTop and index in refreshDialogueTopSuccess.
                    Objects.requireNonNull(mPresenter).dialogueTop(dialogueInfo.getDialogueId(), 0, itemPosition);
                } else {//置顶
                    Objects.requireNonNull(mPresenter).dialogueTop(dialogueInfo.getDialogueId(), 1, itemPosition);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void onSlideOpen(View v, View parent, int itemPosition, int direction) {

    }

    @Override
    public void onSlideClose(View v, View parent, int itemPosition, int direction) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Opens the chat screen through FragmentLoaderActivity under the key "FRAGMENT_CHAT",
        // passing the tapped row's dialogue id as "dialogId".
        bundle.putLong("dialogId", dataLiat.get(position).getDialogueId());
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_CHAT", bundle);
    }
}
