/*
 * Serves a ListView from a list of dialogues looked up by position, with the dialogue id as the
 * item id. The pinned flag decides both the view type and the row's background. Rows are recycled
 * through convertView, so getView sets every field again on each call.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatListFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import java.util.List;

/**
 * Rows of the dialogue list: the other user, the last message and its time, the unread count.
 * The view type picks the slide menu: pinned rows offer "取消置顶", the others "置顶".
 */
public class ChatAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Kept as given rather than copied, so changes the caller makes to this list appear once the
     * list is redrawn.
     */
    private final List<EzonZldDialogue.DialogueInfo> mList;

    public ChatAdapter(Activity activity, List<EzonZldDialogue.DialogueInfo> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getDialogueId();
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep the recycled views of pinned and unpinned rows apart, and getItemViewType
        // must return only values below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getIsTop() ? ChatListFragment.TYPE_VIEW_NO_TOP : ChatListFragment.TYPE_VIEW_TOP;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent without attaching takes the list's layout params, and the
        // ListView adds the returned view itself.
        View view = convertView != null ? convertView : mActivity.getLayoutInflater().inflate(R.layout.item_chat_list, parent, false);
        EzonZldDialogue.DialogueInfo info = mList.get(position);
        GlideUtil.showCenterCircleCrop(mActivity, DownloadUtil.getUserIcon(info.getUserIcon()), R.mipmap.img_xiazaibg, (ImageView) view.findViewById(R.id.iv_avator));
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getUserName());
        ((TextView) view.findViewById(R.id.tv_content)).setText(info.getLastMsg());
        ((TextView) view.findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(info.getLastMsgTime()) ? ""
                : TimeUtils.getFriendlyTimeSpanByNow3(TimeUtils.string2Millis(info.getLastMsgTime(), "yyyyMMddHHmmss")));
        TextView unread = view.findViewById(R.id.tv_unread);
        // Visibility and text are both set on every bind because a recycled row may still show
        // another dialogue's count. For example, 0 hides the badge and 150 shows "99+".
        unread.setVisibility(info.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(info.getUnreadCount() > 99 ? "99+" : String.valueOf(info.getUnreadCount()));
        // Both branches set a colour so that a recycled pinned row does not keep its grey when it
        // shows an unpinned dialogue.
        view.setBackgroundColor(info.getIsTop() ? Color.parseColor("#FFF2F2F2") : Color.WHITE);
        return view;
    }
}
