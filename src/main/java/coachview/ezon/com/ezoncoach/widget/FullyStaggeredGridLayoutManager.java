/*
 * Measures a StaggeredGridLayoutManager's content so that a grid without a fixed size on both axes
 * can wrap its items. When either measure spec is not EXACTLY, onMeasure measures each adapter
 * item through measureChild, which takes a view from the recycler, measures it with margins and
 * decorations, and returns it. Vertical grids then replay the column-filling order to find the
 * tallest column, which sets the height. childDimensions is shared between measuring passes:
 * initChildDimensions seeds it, measureChild overwrites it, and setOrientation and setChildSize
 * clear it. Layout and scroll calls are wrapped so exceptions from the superclass are printed
 * instead of thrown.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
  private static final int CHILD_WIDTH = 0;
  private static final int CHILD_HEIGHT = 1;
  private static final int DEFAULT_CHILD_SIZE = 100;

  /**
   * Static, so one reflection failure turns the insets step off for every instance.
   */
  private static boolean canMakeInsetsDirty = true;
  private static Field insetsDirtyField = null;
  /**
   * 行数
   */
  private int spanCount = 0;
  /**
   * Last measured or seeded child size, width then height, including margins; when measuring a
   * position fails, the previous values carry over to it.
   */
  private final int[] childDimensions = new int[2];
  private int childSize = DEFAULT_CHILD_SIZE;
  /**
   * When true, children are not measured and every item takes the seeded size, for example
   * childSize pixels tall in a vertical grid.
   */
  private boolean hasChildSize;
  private final Rect tmpRect = new Rect();
  /**
   * Height per adapter position from the last measure; positions not reached before a size bound
   * stops the loop stay 0 and add nothing to the columns.
   */
  private int[] childHeights;

  public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
    super(spanCount, orientation);
    this.spanCount = spanCount;
  }

  public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.spanCount = getSpanCount();
  }

  /**
   * Size 0 with UNSPECIFIED mode lets a child take its natural size along that axis.
   */
  public static int makeUnspecifiedSpec() {
    return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
      int heightSpec) {
    int widthMode = View.MeasureSpec.getMode(widthSpec);
    int heightMode = View.MeasureSpec.getMode(heightSpec);
    int widthSize = View.MeasureSpec.getSize(widthSpec);
    int heightSize = View.MeasureSpec.getSize(heightSpec);
    int width = 0;
    int height = 0;
    boolean hasWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
    boolean hasHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
    // hasWidth and hasHeight mean a size bound exists.
    boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
    boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
    int unspecified = makeUnspecifiedSpec();
    // Both sizes are fixed, so nothing needs wrapping and the superclass measures as usual.
    if (exactWidth && exactHeight) {
      super.onMeasure(recycler, state, widthSpec, heightSpec);
    } else {
      boolean vertical = this.getOrientation() == VERTICAL;
      this.initChildDimensions(widthSize, heightSize, vertical);
      // Empties the recycler's scrap and cached views before views are fetched for measuring.
      recycler.clear();
      int stateItemCount = state.getItemCount();
      int adapterItemCount = this.getItemCount();
      childHeights = new int[adapterItemCount];
      for (int i = 0; i < adapterItemCount; ++i) {
        if (vertical) {
          if (!this.hasChildSize) {
            if (i < stateItemCount) {
              // Each vertical item is offered one span's share of the width inside the padding,
              // with the padding added back because measureChild subtracts it again; the height is
              // left unconstrained.
              this.measureChild(recycler, i,
                  (widthSize - this.getPaddingLeft() - this.getPaddingRight()) / spanCount
                      + this.getPaddingLeft() + this.getPaddingRight(), unspecified,
                  this.childDimensions);
            } else {
              logMeasureWarning(i);
            }
          }
          // Recorded even when measuring was skipped, so such a position repeats the previous
          // item's height.
          childHeights[i] = childDimensions[CHILD_HEIGHT];
          if (i == 0) {
            // The grid width comes from the first item only: its width times the span count.
            width = childDimensions[CHILD_WIDTH] * spanCount;
          }
          if (hasHeight) {
            if (height >= heightSize) {
              break;
            }
          }
        } else {
          if (!this.hasChildSize) {
            if (i < stateItemCount) {
              // Horizontal items get the full height and an unconstrained width; the widths add
              // up, and the loop stops once they reach a bounded width.
              this.measureChild(recycler, i, unspecified, heightSize, this.childDimensions);
            } else {
              logMeasureWarning(i);
            }
          }
          width += childDimensions[CHILD_WIDTH];
          if (i == 0) {
            height = childDimensions[CHILD_HEIGHT];
          }
          if (hasWidth) {
            if (width >= widthSize) {
              break;
            }
          }
        }
      }
      // Simulates staggered placement: the first
      // spanCount items fill columns in order, then each item goes to the shortest column. Ties go
      // to the lowest index. Example: 2 spans, heights 100, 50, 30, 40 give columns 100 and 120.
      int[] columnHeights = new int[spanCount];
      for (int i = 0; i < adapterItemCount; i++) {
        int position = i % spanCount;
        if (i < spanCount) {
          columnHeights[position] = columnHeights[position] + childHeights[i];
        } else {
          if (position < spanCount) {
            int columnH = columnHeights[0];
            int column = 0;
            for (int j = 0; j < spanCount; j++) {
              if (columnH > columnHeights[j]) {
                columnH = columnHeights[j];
                column = j;
              }
            }
            columnHeights[column] = columnHeights[column] + childHeights[i];
          }
        }
      }

      // Sorts descending so columnHeights[0] is the tallest column, which becomes the content
      // height.
      for (int i = 0; i < spanCount; i++) {
        for (int j = 0; j < spanCount - i - 1; j++) {
          if (columnHeights[j] < columnHeights[j + 1]) {
            int temp = columnHeights[j];
            columnHeights[j] = columnHeights[j + 1];
            columnHeights[j + 1] = temp;
          }
        }
      }
      // Only a vertical grid takes its height from the columns; a horizontal grid keeps the first
      // item's height.
      if (vertical) {
        height = columnHeights[0];
      }
      // Wrapped sizes add padding and are capped by an AT_MOST bound; EXACTLY sizes are used as
      // given.
      if (!exactWidth) {
        width += this.getPaddingLeft() + this.getPaddingRight();
        if (hasWidth) {
          width = Math.min(width, widthSize);
        }
      } else {
        width = widthSize;
      }

      if (!exactHeight) {
        height += this.getPaddingTop() + this.getPaddingBottom();
        if (hasHeight) {
          height = Math.min(height, heightSize);
        }
      } else {
        height = heightSize;
      }
      super.setMeasuredDimension(width, height);
    }
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Exceptions thrown during layout are printed and swallowed, which leaves whatever the
    // superclass had laid out so far.
    try {
      super.onLayoutChildren(recycler, state);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void logMeasureWarning(int child) {
  }

  /**
   * Seeds the sizes only when both are 0, that is, on first measure, after an orientation
   * change or after a child size is set.
   */
  private void initChildDimensions(int width, int height, boolean vertical) {
    if (this.childDimensions[CHILD_WIDTH] == 0 && this.childDimensions[CHILD_HEIGHT] == 0) {
      if (vertical) {
        this.childDimensions[CHILD_WIDTH] = width;
        this.childDimensions[CHILD_HEIGHT] = this.childSize;
      } else {
        this.childDimensions[CHILD_WIDTH] = this.childSize;
        this.childDimensions[CHILD_HEIGHT] = height;
      }
    }
  }

  @Override
  public void setOrientation(int orientation) {
    // childDimensions is a final field set only after the superclass constructor returns, so this
    // check covers a call that arrives while super(...) is still running.
    if (this.childDimensions != null) {
      if (this.getOrientation() != orientation) {
        // Zeroing makes initChildDimensions reseed with the axes of the new orientation.
        this.childDimensions[CHILD_WIDTH] = 0;
        this.childDimensions[CHILD_HEIGHT] = 0;
      }
    }
    super.setOrientation(orientation);
  }

  public void clearChildSize() {
    // setChildSize sets hasChildSize, so it has to be cleared afterwards and not before.
    this.setChildSize(DEFAULT_CHILD_SIZE);
    this.hasChildSize = false;
  }

  public void setChildSize(int childSize) {
    this.hasChildSize = true;
    // Zeroed so the next measure reseeds from the new size; layout is requested only when the size
    // actually changes.
    this.childDimensions[CHILD_WIDTH] = 0;
    this.childDimensions[CHILD_HEIGHT] = 0;
    if (this.childSize != childSize) {
      this.childSize = childSize;
      this.requestLayout();
    }
  }

  private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
      int heightSpec, int[] dimensions) {
    View child;
    try {
      // A position the recycler cannot supply leaves dimensions untouched.
      child = recycler.getViewForPosition(position);
    } catch (IndexOutOfBoundsException e) {
      return;
    }

    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
    int hPadding = this.getPaddingLeft() + this.getPaddingRight();
    int vPadding = this.getPaddingTop() + this.getPaddingBottom();
    int hMargin = p.leftMargin + p.rightMargin;
    int vMargin = p.topMargin + p.bottomMargin;
    // Marking the insets dirty before calculating decorations makes them be recomputed rather than
    // read from a cached value.
    makeInsetsDirty(p);
    calculateItemDecorationsForChild(child, this.tmpRect);
    int hDecoration = this.getRightDecorationWidth(child) + this.getLeftDecorationWidth(child);
    int vDecoration = this.getTopDecorationHeight(child) + this.getBottomDecorationHeight(child);
    int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, p.width,
        this.canScrollHorizontally());
    int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration,
        p.height, this.canScrollVertically());
    child.measure(childWidthSpec, childHeightSpec);
    // Stored sizes include decorations and margins, which is the space the item takes up in a
    // column.
    dimensions[CHILD_WIDTH] = this.getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
    dimensions[CHILD_HEIGHT] = this.getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;
    makeInsetsDirty(p);
    // The view goes back to the recycler so the real layout pass can reuse it.
    recycler.recycleView(child);
  }

  private static void makeInsetsDirty(RecyclerView.LayoutParams lp) {
    if (canMakeInsetsDirty) {
      try {
        if (insetsDirtyField == null) {
          // Private field of RecyclerView.LayoutParams, looked up once and cached for all
          // instances.
          insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
          insetsDirtyField.setAccessible(true);
        }

        insetsDirtyField.set(lp, true);
      } catch (NoSuchFieldException e) {
        // If the field is missing or can't be accessed, the static flag stops any further
        // attempts.
        onMakeInsertDirtyFailed();
      } catch (IllegalAccessException e) {
        onMakeInsertDirtyFailed();
      }
    }
  }

  private static void onMakeInsertDirtyFailed() {
    canMakeInsetsDirty = false;
  }

  @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    int scrollVerticallyBy = 0;
    // If the superclass throws, the exception is printed and 0 is returned as the distance
    // scrolled.
    try {
      scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return scrollVerticallyBy;
  }

  @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    int scrollHorizontallyBy = 0;
    // Same handling as vertical scrolling: if the superclass throws, 0 is returned.
    try {
      scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return scrollHorizontallyBy;
  }
}
