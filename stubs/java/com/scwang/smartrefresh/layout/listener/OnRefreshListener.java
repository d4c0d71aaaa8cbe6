// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull-to-refresh callback.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
