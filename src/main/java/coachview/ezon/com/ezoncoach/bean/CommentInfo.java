/*
 * Wraps a Race.CommentInfoModel together with a parent flag and a sub-comment count; all three can
 * be replaced after construction.
 */
package coachview.ezon.com.ezoncoach.bean;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class CommentInfo {
    private Race.CommentInfoModel commentData;
    /**
     * Marks whether this entry holds parent data; it is stored as given and not read from
     * commentData.
     */
    private boolean isParentData;
    /**
     * Stored as passed in, not counted from the model, so it must be kept in step by whoever
     * builds or updates the entry.
     */
    private int subCommentNum;

    public CommentInfo(Race.CommentInfoModel commentData, boolean isParentData, int subCommentNum) {
        this.commentData = commentData;
        this.isParentData = isParentData;
        this.subCommentNum = subCommentNum;
    }

    public Race.CommentInfoModel getCommentData() {
        return commentData;
    }

    public void setCommentData(Race.CommentInfoModel commentData) {
        this.commentData = commentData;
    }

    public boolean isParentData() {
        return isParentData;
    }

    public void setParentData(boolean parentData) {
        isParentData = parentData;
    }

    public int getSubCommentNum() {
        return subCommentNum;
    }

    public void setSubCommentNum(int subCommentNum) {
        this.subCommentNum = subCommentNum;
    }
}
