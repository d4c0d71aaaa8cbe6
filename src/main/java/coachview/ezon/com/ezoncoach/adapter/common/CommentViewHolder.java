/*
 * Binds one row of a comment list, where each CommentInfo is either a top-level (parent) comment
 * or a reply. Parent rows get their dividers from the neighbouring rows. Reply rows are indented,
 * may start with a clickable "@name" prefix, and may show a show-all-replies button. Neighbour
 * rows and every click go through the OnCommentActionListener, which is held weakly. Because
 * bindView and onClick both dereference the listener, setOnCommentActionListener must be called
 * before the holder is bound or clicked.
 */
package coachview.ezon.com.ezoncoach.adapter.common;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.ResourceUtil;
import coachview.ezon.com.ezoncoach.utils.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommentViewHolder extends BaseRecycleViewHolder<CommentInfo> implements View.OnClickListener{

    /**
     * Stays -1 until the first bind. It is passed back through showAllReplay so the listener knows
     * which row asked.
     */
    private int mPosition =-1;
    private CommentInfo mData;
    private ImageView iv_photo;
    private TextView tv_nickname;
    private TextView tv_time;
    private TextView tv_comment_content;
    private ImageView iv_like;
    private View parentLike;
    private ImageView iv_reply;
    private TextView tv_like_num;
    private View view_offset;
    private View top_divider;
    private View bottom_divider;
    private TextView tvShowAllReply;
    /**
     * Fixed at construction. When false, checkNeedShowFullReplyBtn always hides the
     * show-all-replies button.
     */
    private boolean showAllCommentBtn;
    public CommentViewHolder(@NotNull View view,boolean showAllCommentBtn) {
        super(view);
        this.showAllCommentBtn=showAllCommentBtn;
        view_offset = view.findViewById(R.id.view_offset);
        top_divider = view.findViewById(R.id.top_divider);
        bottom_divider = view.findViewById(R.id.bottom_divider);
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        tv_time = view.findViewById(R.id.tv_time);
        tv_comment_content = view.findViewById(R.id.tv_comment_content);
        iv_like = view.findViewById(R.id.iv_like);
        parentLike = view.findViewById(R.id.parentLike);
        iv_reply = view.findViewById(R.id.iv_reply);
        tv_like_num = view.findViewById(R.id.tv_like_num);
        tvShowAllReply=view.findViewById(R.id.tvShowAllReply);
    }

    @Override
    public void bindView(CommentInfo data, int position) {
        // Kept in fields because onClick has no other access to the bound item or its position.
        this.mData=data;
        this.mPosition=position;
        Race.CommentInfoModel  comment =data.getCommentData();
        if(data.isParentData()){
            // The top divider appears only when the previous row is a reply. Two parents in a row,
            // or a parent at position 0, get none. For rows P, R, R, P, the last P shows its top
            // divider.
            if(position!=0){
                CommentInfo lastItem=actionListener.get().getCommentInfo(position-1);
                if(lastItem!=null&&lastItem.isParentData()) {
                    top_divider.setVisibility(View.GONE);
                }else{
                    top_divider.setVisibility(View.VISIBLE);
                }
            }else{
                top_divider.setVisibility(View.GONE);
            }
            // For the last row this asks for position+1, so the listener must return null for a
            // position past the end. A null or reply neighbour hides the bottom divider.
            CommentInfo nextItem=actionListener.get().getCommentInfo(position+1);
            if(nextItem!=null&&nextItem.isParentData()){
                bottom_divider.setVisibility(View.VISIBLE);
            }else{
                bottom_divider.setVisibility(View.GONE);
            }
            view_offset.setVisibility(View.GONE);
            tv_comment_content.setText(comment.getContent());
            tv_comment_content.setClickable(false);
            tvShowAllReply.setVisibility(View.GONE);
        }else{
            // Reply rows are always indented and always have a top divider, but never a bottom
            // divider.
            view_offset.setVisibility(View.VISIBLE);
            top_divider.setVisibility(View.VISIBLE);
            bottom_divider.setVisibility(View.GONE);
            // A reply whose parent is not the root comment is a reply to another reply, so it gets
            // an "@target" prefix.
            boolean isReplyUser=comment.getRootId()!=comment.getParentCommentId();
            if(isReplyUser){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("@"+comment.getTargetUserName() + " "+comment.getContent());
                CustomClickableSpan click = new CustomClickableSpan(ContextCompat.getColor(tv_comment_content.getContext(), R.color.main_login_color), this);
                // The span covers the '@' plus the name but not the following space. For the name
                // "Tom" and content "hi", the text is "@Tom hi" and the span runs over indexes 0
                // to 4, which is "@Tom".
                spannableStringBuilder.setSpan(click, 0, 1+comment.getTargetUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_comment_content.setText(spannableStringBuilder);
                // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
                tv_comment_content.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                tv_comment_content.setText(comment.getContent());
            }
            // Only reply rows reach this check. Parent rows hide the button directly.
            checkNeedShowFullReplyBtn(data,position);
        }

        ImageLoader.getInstance().displayImage(DownloadUtil.getUserIcon(comment.getUserIconPath()), iv_photo, ResourceUtil.getDefaultAvatarCirCleDisplayImageOptions());
        tv_nickname.setText(comment.getUserName());
        tv_nickname.setOnClickListener(this);
        // commentTime is parsed with the pattern yyyyMMddHHmm and shown as yy/MM/dd HH:mm.
        tv_time.setText(DateUtils.formatTime("yyyyMMddHHmm","yy/MM/dd HH:mm",comment.getCommentTime()));
        tv_like_num.setText(String.valueOf(comment.getThumbCount()));
        // A positive userThumbUpId selects the highlighted icon and colour for the like count.
        // Zero or a negative value selects the grey ones.
        if(comment.getUserThumbUpId()>0){
            iv_like.setImageResource(R.mipmap.icon_dianz_a);
            tv_like_num.setTextColor(ContextCompat.getColor(getAppContext(), R.color.main_login_color));
        }else{
            iv_like.setImageResource(R.mipmap.icon_dianz_b);
            tv_like_num.setTextColor(ContextCompat.getColor(getAppContext(),R.color.login_other_login_gray));
        }
        // Listeners are set again on every bind. Each one points at this holder, so onClick tells
        // the views apart by identity.
        itemView.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_reply.setOnClickListener(this);
        parentLike.setOnClickListener(this);
        // Parent avatars are 36dp square and reply avatars 24dp. The LayoutParams are replaced on
        // every bind, so a recycled view always gets the size that matches its current row type.
        if(data.isParentData()){
            iv_photo.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp36),getResources().getDimensionPixelSize(R.dimen.dp36)));
        }else{
            iv_photo.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp24),getResources().getDimensionPixelSize(R.dimen.dp24)));
        }
    }

    /**
     * The button goes only on a reply row that is followed by a parent row and whose thread has
     * more than 3 sub-comments. If the next row is null, the method hides the button and
     * returns.
     */
    private void checkNeedShowFullReplyBtn(CommentInfo data, int position) {
        if(showAllCommentBtn&&data.getSubCommentNum()>3){
            CommentInfo nextItem=actionListener.get().getCommentInfo(position+1);
            if(nextItem==null){tvShowAllReply.setVisibility(View.GONE);return;}
            if(nextItem.isParentData()&&data.getSubCommentNum()>3) {
                // The count shown comes from this reply row's own getSubCommentNum. For example, a
                // value of 5 with a parent row next shows the button with the number 5.
                tvShowAllReply.setText("查看全部"+data.getSubCommentNum()+"条回复");
                tvShowAllReply.setVisibility(View.VISIBLE);
                tvShowAllReply.setOnClickListener(this);
            }else{
                tvShowAllReply.setVisibility(View.GONE);
            }
        }else{
            tvShowAllReply.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindView(CommentInfo data, int position, @NotNull List<Object> payloads) {
        // Binds that carry payloads change nothing. Only a full rebind without payloads refreshes
        // the row.
        if(payloads.size()==0){
            bindView(data,position);
        }
    }

    /**
     * A weak reference, so the holder does not keep the listener alive. Once that object is
     * collected, get() returns null.
     */
    private WeakReference<OnCommentActionListener> actionListener;

    public void setOnCommentActionListener(OnCommentActionListener actionListener) {
        this.actionListener = new WeakReference<>(actionListener);
    }

    @Override
    public void onClick(View view) {
        if(view==itemView){
            actionListener.get().itemClick(mData);
        }else if(view==iv_reply){
            actionListener.get().replayComment(mData);
        }else if(view==parentLike){
            actionListener.get().likeComment(mData);
        }else if(view==tvShowAllReply){
            actionListener.get().showAllReplay(mData,mPosition);
        }else if(view==iv_photo||view==tv_nickname){
                // Tapping the avatar or the nickname reports the comment's author (getFromUserId).
                actionListener.get().onClickUser(mData.getCommentData().getUserName(),mData.getCommentData().getFromUserId());
        }else if(view==tv_comment_content){
                // Tapping the comment text reports the "@" target user rather than the author.
                actionListener.get().onClickUser(mData.getCommentData().getTargetUserName(),mData.getCommentData().getTargetUserId());
        }
    }

    public interface OnCommentActionListener{
        /**
         * bindView calls this with position-1 and position+1 and treats null as "no row there", so
         * an implementation must return null when the position is out of range.
         */
        CommentInfo getCommentInfo(int position);
        void itemClick(CommentInfo data);
        void replayComment(CommentInfo data);
        void likeComment(CommentInfo data);
        void showAllReplay(CommentInfo data,int position);
        void onClickUser(String name,long userId);
    }
}
