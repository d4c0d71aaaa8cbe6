// Stand-in for sdlv (com.yydcdut.sdlv): a ListView whose rows slide left to show the menu set for
// their adapter view type; a tap on a menu button reports row and button.
package com.yydcdut.sdlv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * Rows here only slide to open a right-side menu, with no long-press drag to reorder rows as in
 * sdlv.
 */
public class SlideAndDragListView extends ListView {
    private List<Menu> mMenus;
    private OnMenuItemClickListener mMenuListener;
    private OnSlideListener mSlideListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private Row mTouched, mOpen;
    private boolean mSliding;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenu(List<Menu> menus) {
        mMenus = menus;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new RowAdapter(adapter));
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        // rows are removed by the owner's adapter; no delete animation to report
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mSlideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSliding = false;
            int pos = pointToPosition((int) mDownX, (int) mDownY);
            View child = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
            mTouched = child instanceof Row ? (Row) child : null;
            if (mOpen != null && mOpen != mTouched) {
                close(mOpen);
                return true;
            }
        } else if (startsSlide(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A horizontal drag over a row with a menu: from here on the row slides. */
    private boolean startsSlide(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || mTouched == null || mTouched.menuWidth() == 0) return false;
        float dx = ev.getX() - mDownX;
        return mSliding = Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // no row took the touch-down, so the moves come here without onInterceptTouchEvent: the list lets go of
        // the touch as a row would on an intercept
        if (!mSliding && startsSlide(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(ev);
            ev.setAction(MotionEvent.ACTION_MOVE);
        }
        if (!mSliding || mTouched == null) return super.onTouchEvent(ev);
        float base = mTouched == mOpen ? -mTouched.menuWidth() : 0;
        float x = Math.max(-mTouched.menuWidth(), Math.min(0, base + ev.getX() - mDownX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mTouched.slide(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                if (x < -mTouched.menuWidth() / 2f) open(mTouched);
                else close(mTouched);
                return true;
        }
        return true;
    }

    private void open(Row row) {
        row.slide(-row.menuWidth());
        mOpen = row;
        if (mSlideListener != null) mSlideListener.onSlideOpen(row.content, this, getPositionForView(row), MenuItem.DIRECTION_RIGHT);
    }

    private void close(Row row) {
        boolean wasOpen = row.content.getTranslationX() != 0;
        row.slide(0);
        if (mOpen == row) mOpen = null;
        if (wasOpen && mSlideListener != null) mSlideListener.onSlideClose(row.content, this, getPositionForView(row), MenuItem.DIRECTION_RIGHT);
    }

    /** A list row: the adapter's view over a right-aligned strip of menu buttons. */
    private final class Row extends FrameLayout {
        final LinearLayout menu;
        View content;

        Row(Context context) {
            super(context);
            menu = new LinearLayout(context);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        int menuWidth() {
            int w = 0;
            for (int i = 0; i < menu.getChildCount(); i++) w += menu.getChildAt(i).getLayoutParams().width;
            return w;
        }

        void slide(float x) {
            content.setTranslationX(x);
            menu.setVisibility(x == 0 ? INVISIBLE : VISIBLE);
        }

        void bind(View view, Menu m) {
            if (content != view) {
                if (content != null) removeView(content);
                content = view;
                addView(view);
            }
            menu.removeAllViews();
            if (m != null) {
                for (int i = 0; i < m.items.size(); i++) {
                    final int button = i;
                    MenuItem item = m.items.get(i);
                    TextView tv = new TextView(getContext());
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(item.text);
                    tv.setTextColor(item.textColor);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                    tv.setBackground(item.background);
                    tv.setOnClickListener(v -> {
                        int position = getPositionForView(this);
                        close(this);
                        if (mMenuListener != null && position != INVALID_POSITION) {
                            // The int that onMenuItemClick returns is ignored here, and the row
                            // has already been closed before the call; in sdlv that value chooses
                            // whether the row scrolls back, stays open or is removed with a delete
                            // animation.
                            mMenuListener.onMenuItemClick(v, position - getHeaderViewsCount(), button, item.direction);
                        }
                    });
                    menu.addView(tv, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            slide(0);
        }
    }

    private final class RowAdapter extends android.widget.BaseAdapter implements WrapperListAdapter {
        private final ListAdapter mInner;

        RowAdapter(ListAdapter inner) {
            mInner = inner;
            inner.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    mOpen = null;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override public ListAdapter getWrappedAdapter() { return mInner; }
        @Override public int getCount() { return mInner.getCount(); }
        @Override public Object getItem(int position) { return mInner.getItem(position); }
        @Override public long getItemId(int position) { return mInner.getItemId(position); }
        @Override public boolean hasStableIds() { return mInner.hasStableIds(); }
        @Override public int getItemViewType(int position) { return mInner.getItemViewType(position); }
        @Override public int getViewTypeCount() { return mInner.getViewTypeCount(); }
        @Override public boolean isEnabled(int position) { return mInner.isEnabled(position); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            View content = mInner.getView(position, row.content, row);
            int type = mInner.getItemViewType(position);
            Menu menu = null;
            if (mMenus != null) for (Menu m : mMenus) if (m.viewType == type) menu = m;
            if (menu == null && mMenus != null && mMenus.size() == 1) menu = mMenus.get(0);
            row.bind(content, menu);
            return row;
        }
    }

    public interface OnItemDeleteListener {
        void onItemDeleteAnimationFinished(View view, int position);
    }

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnSlideListener {
        void onSlideOpen(View view, View parentView, int position, int direction);

        void onSlideClose(View view, View parentView, int position, int direction);
    }
}
