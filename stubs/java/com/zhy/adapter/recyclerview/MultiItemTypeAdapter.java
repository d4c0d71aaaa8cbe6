// Stand-in for base-rvadapter (com.zhy.adapter.recyclerview): only its item click listener
// contract is used by the app.
package com.zhy.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class MultiItemTypeAdapter {
    private MultiItemTypeAdapter() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
