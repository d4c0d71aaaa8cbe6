/*
 * Binds each stored keyword, in list order, to the text of the cell layout given to the
 * constructor. The library inflates one cell per item and calls convert for it.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The enterprise search's history: one keyword a cell.
 */
public class EpHistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EpHistorySearchAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_ep_text, item);
    }
}
