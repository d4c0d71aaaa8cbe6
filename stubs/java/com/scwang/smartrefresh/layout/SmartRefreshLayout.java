// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull-to-refresh, handed on
// to the support library's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (mListener != null) mListener.onRefresh(this);
        });
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the refresh spinner and runs the refresh listener. */
    public boolean autoRefresh() {
        if (isRefreshing()) return false;
        // The listener runs at once, without the delay and pull animation SmartRefreshLayout plays
        // before it starts refreshing.
        setRefreshing(true);
        if (mListener != null) mListener.onRefresh(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
