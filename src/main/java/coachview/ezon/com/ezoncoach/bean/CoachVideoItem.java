/*
 * Pairs a CoachFile with a mutable selection flag for list entries that can be picked.
 */
package coachview.ezon.com.ezoncoach.bean;

/**
 * 文件列表
 */

public class CoachVideoItem {
    /**
     * Holds the passed CoachFile reference itself, so changes made through either reference are
     * seen by both.
     */
    private CoachFile coachFile;
    private boolean isSelected;

    public CoachVideoItem(CoachFile coachFile, boolean isSelected) {
        this.coachFile = coachFile;
        this.isSelected = isSelected;
    }

    public CoachFile getCoachFile() {
        return coachFile;
    }

    public void setCoachFile(CoachFile coachFile) {
        this.coachFile = coachFile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
