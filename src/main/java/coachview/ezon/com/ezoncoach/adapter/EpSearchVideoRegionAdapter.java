/*
 * Binds each label, in list order, to the text of the cell layout given to the constructor; the
 * status and time filters reuse this binding. The library inflates one cell per item.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The region filter of the enterprise video search: one label a cell.
 */
public class EpSearchVideoRegionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EpSearchVideoRegionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_ep_text, item);
    }
}
