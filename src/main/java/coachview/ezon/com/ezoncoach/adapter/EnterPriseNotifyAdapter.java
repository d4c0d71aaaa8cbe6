/*
 * Binds each string of the list, in order, to the text view of the row layout given to the
 * constructor. The library inflates one row per item and calls convert for it.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The enterprise zone's notices: one title a row.
 */
public class EnterPriseNotifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EnterPriseNotifyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_notify_text, item);
    }
}
