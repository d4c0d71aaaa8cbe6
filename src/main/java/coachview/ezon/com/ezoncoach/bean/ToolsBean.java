/*
 * Plain holder for three int values describing one tool entry, with a no-argument and a full
 * constructor, getters, setters and a readable toString.
 */
package coachview.ezon.com.ezoncoach.bean;

public class ToolsBean {
    private int imageViewType;
    private int toolsId;
    private int colorRes;

    /**
     * Leaves all three values at 0 until the setters are called.
     */
    public ToolsBean() {
    }

    public ToolsBean(int imageViewType, int toolsId, int colorRes) {
        this.imageViewType = imageViewType;
        this.toolsId = toolsId;
        this.colorRes = colorRes;
    }

    public int getImageViewType() {
        return imageViewType;
    }

    public void setImageViewType(int imageViewType) {
        this.imageViewType = imageViewType;
    }

    public int getToolsId() {
        return toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public String toString() {
        // Prints each field by name; for example 1, 2 and 3 give ToolsBean{imageViewType=1,
        // toolsId=2, colorRes=3}.
        return "ToolsBean{" +
                "imageViewType=" + imageViewType +
                ", toolsId=" + toolsId +
                ", colorRes=" + colorRes +
                '}';
    }
}
