/*
 * Binds each string of the list, in order, to the name text of the cell layout given to the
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
 * The enterprise zone's staff grid: an avatar and the name under it.
 */
public class EnterPriseManageStaffAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EnterPriseManageStaffAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_staff_name, item);
    }
}
