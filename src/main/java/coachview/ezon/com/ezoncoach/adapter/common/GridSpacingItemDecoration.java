/*
 * Gives every item of a RecyclerView the same inset of width pixels on all four sides.
 * Neighbouring items therefore end up 2*width apart, and the outer items sit width pixels from the
 * list's edges.
 */
package coachview.ezon.com.ezoncoach.adapter.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格RecyclerView设置项目间间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int width;
    private int colum;

    public GridSpacingItemDecoration(int colum,int width) {
        this.width = width;
        this.colum = colum;
    }
    /**
     * Builds the decoration with 0 as the column count. Offsets depend only on width.
     */
    public GridSpacingItemDecoration(int width) {
        this(0,width);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(width, width, width, width);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int totalCount = parent.getAdapter().getItemCount();
        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(width, width, width, width);
    }

}
